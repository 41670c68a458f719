// Stand-in for Paper's io.papermc.paper.command.brigadier.Commands: the registrar of brigadier commands, by name and alias.
package io.papermc.paper.command.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Commands {
    private final Map<String, LiteralCommandNode<CommandSourceStack>> nodes = new HashMap<>();

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String literal) { return LiteralArgumentBuilder.literal(literal); }

    public void register(LiteralCommandNode<CommandSourceStack> node, String description, Collection<String> aliases) {
        nodes.put(node.getLiteral(), node);
        for (String alias : aliases) nodes.put(alias, node);
    }

    /** The host's part: the command registered under a label, or null. */
    public LiteralCommandNode<CommandSourceStack> get(String label) { return nodes.get(label); }
}
