/*
 * Carries every part of an item as plain mutable state, to be read back when a stack is built.
 * Apart from name and enchantments, each field starts as null or zero, so readers must treat an
 * unset lore, key, model data, colour or owner as absent.
 */
package org.talmetor.api.util.builder.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.enchantments.Enchantment;

/**
 * An item's description, filled in by {@link ItemBuilder}. The name starts empty and the enchantments map is never
 * null.
 */
public class Item {

	private Material material;
	private int amount;
	private String name = "";
	private List<String> lore;
	/**
	 * Insertion-ordered, so enchantments come back in the order they were added. There is no
	 * setter: callers add to the map the getter returns, which is this same instance.
	 */
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private NamespacedKey namespacedKey;
	/**
	 * Boxed so that null can mean no custom model data, apart from any int value.
	 */
	private Integer modelData;
	private Color color;
	private OfflinePlayer owner;

	public Material getMaterial() {
		return material;
	}

	public void setMaterial(Material material) {
		this.material = material;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}

	public NamespacedKey getNamespacedKey() {
		return namespacedKey;
	}

	public void setNamespacedKey(NamespacedKey namespacedKey) {
		this.namespacedKey = namespacedKey;
	}

	public Integer getModelData() {
		return modelData;
	}

	public void setModelData(Integer modelData) {
		this.modelData = modelData;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public OfflinePlayer getOwner() {
		return owner;
	}

	public void setOwner(OfflinePlayer owner) {
		this.owner = owner;
	}
}
