/*
 * Renders Paper chat through a string hook. The message is flattened to plain text with its
 * MiniMessage tags escaped, the subclass returns a MiniMessage string for each viewer, and
 * createComponent parses that string. The display name is unused.
 */
package org.talmetor.api.util;

import io.papermc.paper.chat.ChatRenderer;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.minimessage.tag.Tag;
import net.kyori.adventure.text.minimessage.tag.resolver.TagResolver;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public abstract class TalmetorChatRenderer implements ChatRenderer {

    public abstract String render(Player source, String message, Audience viewer);

    @Override
    public @NotNull Component render(@NotNull Player source, @NotNull Component sourceDisplayName,
                                     @NotNull Component message, @NotNull Audience viewer) {
        // The variable resolver is passed so the custom tag's name is escaped too; its inserted
        // content does not matter here.
        String plainMessage = MiniMessage.miniMessage().escapeTags(AdventureUtil.serializeComponent(message),
                TagResolver.resolver("variable", Tag.inserting(Component.empty())));
        return AdventureUtil.createComponent(render(source, plainMessage, viewer));
    }
    
}
