/*
 * Collects item settings in an Item object through chained calls, then build() turns them into a
 * Bukkit ItemStack. build() copies the enchantments, and converts the name and lore through
 * AdventureUtil. It tags persistent data with a boolean when a key was set and sets custom model
 * data. Color is applied only to leather armor meta and the owner only to skull meta. The Item is
 * kept between builds and build() writes some fixes back into it, so a later build() reflects both
 * those fixes and any new calls.
 */
package org.talmetor.api.util.builder.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataType;
import org.talmetor.api.util.AdventureUtil;
import org.talmetor.api.util.Keyer;
import org.talmetor.api.util.PluginUtil;
import org.talmetor.api.util.TalmetorColor;

/**
 * ItemBuilder class used to create custom minecraft items.
 * Can be used with the {@link ItemStack} class.
 *
 * @see Item
 */
public final class ItemBuilder {

	private final Item item;

	public ItemBuilder() {
		item = new Item();
	}

	public ItemBuilder material(Material material) {
		item.setMaterial(material);
		return this;
	}

	public ItemBuilder amount(int amount) {
		item.setAmount(amount);
		return this;
	}

	public ItemBuilder name(String name) {
		item.setName(name);
		return this;
	}

	/**
	 * Replaces any earlier lore with a new mutable copy of the given lines, so calling this twice
	 * keeps only the second set.
	 */
	public ItemBuilder lore(String... lore) {
		if (item.getLore() == null) {
			item.setLore(new ArrayList<>());
		}

		item.setLore(new ArrayList<>(Arrays.asList(lore)));
		return this;
	}

	public ItemBuilder addEnchantment(Enchantment enchantment, int level) {
		// Writes into the map returned by getEnchantments(), which build() reads back when it
		// applies the enchantments.
		item.getEnchantments().put(enchantment, level);
		return this;
	}

	public ItemBuilder addEnchantment(Enchantment enchantment) {
		// Shorthand that always uses level 1.
		item.getEnchantments().put(enchantment, 1);
		return this;
	}

	public ItemBuilder key(String key) {
		// Only the key is stored here; build() later uses it as a boolean flag in persistent data.
		item.setNamespacedKey(Keyer.createKey(key));
		return this;
	}

	public ItemBuilder modelData(int modelData) {
		item.setModelData(modelData);
		return this;
	}

	public ItemBuilder color(String hex) {
		item.setColor(TalmetorColor.fromHex(hex));
		return this;
	}

	@SuppressWarnings("deprecation")
	public ItemBuilder owner(UUID uuid) {
		item.setOwner(PluginUtil.getOfflinePlayerFromUuid(uuid));
		return this;
	}

	public ItemStack build() {
		// An amount of zero is treated as unset and becomes 1, and that value is also stored back
		// in the Item. Other amounts are passed on unchanged.
		if (item.getAmount() == 0) {
			item.setAmount(1);
		}
		ItemStack bukkitItem = ItemStack.of(item.getMaterial(), item.getAmount());
		ItemMeta bukkitItemMeta = bukkitItem.getItemMeta();
		List<Component> componentLore = new ArrayList<>();

		for (Enchantment enchantment : item.getEnchantments().keySet()) {
			// Passing true as the third argument lets a level above the enchantment's normal
			// maximum be applied, for example level 10 on an enchantment that normally stops at 5.
			bukkitItemMeta.addEnchant(enchantment, item.getEnchantments().get(enchantment), true);
		}

		bukkitItemMeta.displayName(AdventureUtil.createComponent(item.getName()));

		// Making lore non-null here keeps the isEmpty check below from throwing. With no lore, an
		// empty component list is still set on the meta.
		if (item.getLore() == null) {
			item.setLore(new ArrayList<>());
		}

		if (!item.getLore().isEmpty()) {
			for (String loreLine : item.getLore()) {
				componentLore.add(AdventureUtil.createComponent(loreLine));
			}
		}

		bukkitItemMeta.lore(componentLore);

		// When a key was set, the boolean true is stored under it in the persistent data
		// container; with no key, nothing is stored.
		Optional.ofNullable(item.getNamespacedKey()).ifPresent(namespacedKey -> bukkitItemMeta.getPersistentDataContainer().set(namespacedKey, PersistentDataType.BOOLEAN, true));
		bukkitItemMeta.setCustomModelData(item.getModelData());

		// Color and owner are applied only when the material's meta has that type; for any other
		// material they are ignored without error.
		if (bukkitItemMeta instanceof LeatherArmorMeta leatherArmorMeta) {
			leatherArmorMeta.setColor(item.getColor());
		}

		if (bukkitItemMeta instanceof SkullMeta skullMeta) {
			skullMeta.setOwningPlayer(item.getOwner());
		}

		// getItemMeta() returns a copy, so none of the changes above reach the ItemStack until the
		// meta is written back here.
		bukkitItem.setItemMeta(bukkitItemMeta);

		return bukkitItem;
	}
}
