/*
 * Builds Adventure text, titles, boss bars, sounds and resource-pack requests from plain strings
 * and numbers. Every string that becomes displayed text goes through createComponent, which parses
 * MiniMessage tags with the standard set plus a custom variable tag. The plain-text serializer
 * handles the other direction: it turns text into components without parsing tags, and components
 * back into unstyled strings.
 */
package org.talmetor.api.util;

import java.net.URI;
import java.time.Duration;
import java.util.function.BiFunction;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.key.Key;
import net.kyori.adventure.resource.ResourcePackInfo;
import net.kyori.adventure.resource.ResourcePackRequest;
import net.kyori.adventure.sound.Sound;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;
import net.kyori.adventure.text.format.TextDecoration;
import net.kyori.adventure.text.minimessage.Context;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.minimessage.tag.Tag;
import net.kyori.adventure.text.minimessage.tag.resolver.ArgumentQueue;
import net.kyori.adventure.text.minimessage.tag.resolver.TagResolver;
import net.kyori.adventure.text.minimessage.tag.standard.StandardTags;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import net.kyori.adventure.title.Title;

import org.talmetor.api.TalmetorPlugin;

public final class AdventureUtil {

    private AdventureUtil() {}

    /**
     * A new instance is built on each call, so parsing and serializing always use the same tag
     * set: the defaults plus variable.
     */
    private static MiniMessage getModifiedMiniMessageInstance() {
        return MiniMessage.builder().editTags(builder -> {
            builder.resolver(StandardTags.defaults());
            builder.tag("variable", AdventureUtil::createVariableTag);
        }).build();
    }

    /**
     * Ignores its arguments and context, so <variable>x</variable> always colours x with one fixed
     * hex colour.
     */
    private static Tag createVariableTag(ArgumentQueue arguments, Context context) {
        return Tag.styling(builder -> builder.color(textColorFromHexString("#edbd2b")));
    }

    public static Component createComponent(String text) {
        Component deserializedComponent = getModifiedMiniMessageInstance().deserialize(text);
        // Only an explicit italic on the root is kept. Otherwise the root's italic is set to
        // false, and child parts tagged <i> still render italic because their own style overrides
        // the root.
        if (deserializedComponent.hasDecoration(TextDecoration.ITALIC)) {
            return deserializedComponent;
        } else {
            return deserializedComponent.decoration(TextDecoration.ITALIC, false);
        }
    }

    public static String createMiniMessageString(Component component) {
        return getModifiedMiniMessageInstance().serialize(component);
    }

    public static Component createStrippedComponent(String text) {
        // Tags are not parsed, so "<red>hi" becomes the literal text "<red>hi".
        return PlainTextComponentSerializer.plainText().deserialize(text);
    }

    public static Component createComponent(String text, boolean withPrefix) {
        String prefix = TalmetorPlugin.getInstance().getPrefix();
        // Prefix and text are parsed separately, so an unclosed tag in the prefix does not style
        // the text. The prefix is read even when withPrefix is false.
        return withPrefix ? createComponent(prefix)
                .append(createComponent(text)) : createComponent(text);
    }

    private static TextColor textColorFromHexString(String hexString) {
        return TextColor.fromHexString(hexString);
    }

    private static TagResolver resolver(String name, BiFunction<ArgumentQueue, Context, Tag> handler) {
        return TagResolver.resolver(name, handler);
    }

    public static String serializeComponent(Component component) {
        // Drops all styling and keeps only the text content.
        return PlainTextComponentSerializer.plainText().serialize(component);
    }

    public static BossBar createBossBar(String title, float progress, BossBar.Color color, BossBar.Overlay overlay) {
        return BossBar.bossBar(createComponent(title), progress, color, overlay);
    }

    public static Title createTitle(String title, String subTitle, Title.Times times) {
        return Title.title(createComponent(title), createComponent(subTitle), times);
    }

    public static Title.Times createTimes(long fadeInSeconds, long staySeconds, long fadeOutSeconds) {
        // Whole seconds only: createTimes(1, 3, 1) fades in over 1 s, stays 3 s and fades out over
        // 1 s.
        return Title.Times.times(createDuration(fadeInSeconds), createDuration(staySeconds), createDuration(fadeOutSeconds));
    }

    public static Duration createDuration(long seconds) {
        return Duration.ofSeconds(seconds);
    }

    public static Sound createSound(org.bukkit.Sound sound, float volume, float pitch) {
        return Sound.sound(sound, Sound.Source.MASTER, volume, pitch);
    }

    public static Sound createSound(String sound, float volume, float pitch) {
        // Key.key without a namespace uses minecraft, so "entity.player.levelup" becomes
        // minecraft:entity.player.levelup.
        return Sound.sound(Key.key(sound), Sound.Source.MASTER, volume, pitch);
    }

    public static ResourcePackInfo createResourcePackInfo(String link, String hash) {
        // URI.create throws IllegalArgumentException on a malformed link.
        return ResourcePackInfo.resourcePackInfo()
                .uri(URI.create(link))
                .hash(hash)
                .build();
    }

    public static ResourcePackRequest createResourcePackRequest(ResourcePackInfo resourcePackInfo, String prompt, boolean required) {
        // The prompt is parsed as MiniMessage, like the other displayed text.
        return ResourcePackRequest.resourcePackRequest()
                .packs(resourcePackInfo)
                .prompt(createComponent(prompt))
                .required(required)
                .build();
    }

}
