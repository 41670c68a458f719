package org.talmetor.api;

import io.papermc.paper.plugin.bootstrap.BootstrapContext;
import io.papermc.paper.plugin.bootstrap.PluginBootstrap;
import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.TypedKey;
import io.papermc.paper.registry.data.EnchantmentRegistryEntry;
import io.papermc.paper.registry.event.RegistryEvents;
import io.papermc.paper.registry.tag.TagKey;
import io.papermc.paper.tag.TagEntry;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.key.Key;

import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemType;
import org.talmetor.api.util.AdventureUtil;
import org.talmetor.api.util.Keyer;
import org.talmetor.api.util.builder.enchantment.CustomEnchantment;

/**
 * Base for Paper bootstrappers. It stores the context and lifecycle manager before calling
 * onBootstrap, so subclasses can register registry handlers from there.
 */
@SuppressWarnings("UnstableApiUsage")
public abstract class TalmetorBootstrapper implements PluginBootstrap {
    private BootstrapContext context;
    private LifecycleEventManager<BootstrapContext> manager;

    @Override
    public void bootstrap(BootstrapContext context) {
        // Both fields are set before onBootstrap runs. Before bootstrap is called, getContext and
        // getManager return null.
        this.context = context;
        this.manager = this.context.getLifecycleManager();

        onBootstrap();
    }

    /**
     * The main bootstrap method
     */
    public abstract void onBootstrap();

    /**
     * Register a {@link CustomEnchantment}
     *
     * @param customEnchantment the enchantment to register
     */
    public void registerEnchantment(CustomEnchantment customEnchantment) {
        // The supported item tags are joined in one item tag, named like the enchantment, that is
        // set before the tags are flattened; the enchantment supports that tag.
        TagKey<ItemType> supportedItems = TagKey.create(RegistryKey.ITEM, Key.key(getContext().getPluginMeta().getName().toLowerCase() + ":" + Keyer.formatKey(customEnchantment.getName())));
        getManager().registerEventHandler(LifecycleEvents.TAGS.preFlatten(RegistryKey.ITEM), event -> {
            List<TagEntry<ItemType>> entries = new ArrayList<>();
            for (TagKey<ItemType> tagKey : customEnchantment.getSupportedItems()) {
                entries.add(TagEntry.tagEntry(tagKey));
            }
            event.registrar().setTag(supportedItems, entries);
        });
        // Each call adds its own handler for the enchantment registry freeze event. The entry is
        // registered when that event fires, not when this method returns.
        getManager().registerEventHandler(RegistryEvents.ENCHANTMENT.freeze()
                .newHandler(event -> {
                    // The key namespace is the plugin name in lower case and the path comes from
                    // Keyer.formatKey. For example, plugin "Talmetor" gives "talmetor:"
                    // followed by the formatted name.
                    event.registry().register(TypedKey.create(RegistryKey.ENCHANTMENT, Key.key(getContext().getPluginMeta().getName().toLowerCase() + ":" + Keyer.formatKey(customEnchantment.getName()))), builder -> {
                        builder.description(AdventureUtil.createComponent(customEnchantment.getName()));
                        builder.supportedItems(event.getOrCreateTag(supportedItems));
                        // Minimum and maximum cost use the same per-level increase; only their
                        // base values differ.
                        builder.anvilCost(customEnchantment.getAnvilCost())
                                .maxLevel(customEnchantment.getMaxLevel())
                                .weight(customEnchantment.getWeight())
                                .minimumCost(EnchantmentRegistryEntry.EnchantmentCost.of(customEnchantment.getMinimumCost(), customEnchantment.getCostIncreasePerLevel()))
                                .maximumCost(EnchantmentRegistryEntry.EnchantmentCost.of(customEnchantment.getMaximumCost(), customEnchantment.getCostIncreasePerLevel()))
                                .activeSlots(customEnchantment.getActiveSlots().toArray(EquipmentSlotGroup[]::new));
                    });
                }));
    }

    /**
     * Get the {@link BootstrapContext} for the running plugin
     *
     * @return context
     */
    public BootstrapContext getContext() { return context; }

    /**
     * Get the bootstrap {@link LifecycleEventManager}
     *
     * @return lifecycle manager
     */
    public LifecycleEventManager<BootstrapContext> getManager() { return manager; }
}
