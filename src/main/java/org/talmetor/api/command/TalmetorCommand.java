package org.talmetor.api.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.Commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CommandAnnotationCheck creates subclasses reflectively, so each one needs a no-argument
 * constructor.
 */
public abstract class TalmetorCommand {
	private final String name;
	private final String description;
	private final List<String> aliases = new ArrayList<>();
	private LiteralArgumentBuilder<CommandSourceStack> builder;
	
	public TalmetorCommand(String name, String description, String... aliases) {
		this.name = name;
		this.description = description;
		// Aliases are copied into a list this object owns. getAliases exposes that list, so
		// changes made through it alter the command's aliases.
		this.aliases.addAll(Arrays.asList(aliases));
		// The builder starts as a bare literal of the name. CommandAnnotationCheck adds the
		// annotated behaviour to it and stores it back with setBuilder.
		this.builder = Commands.literal(name);
	}
	
	/**
	 * Get the command name
	 * 
	 * @return command name
	 */
	public String getName() { return name; }
	
	/**
	 * Get the command description
	 * 
	 * @return command description
	 */
	public String getDescription() { return description; }

	/**
	 * Get the command aliases
	 * 
	 * @return command aliases
	 */
	public List<String> getAliases() { return aliases; }
	
	/**
	 * Get the command builder
	 * 
	 * @return command builder
	 */
	public LiteralArgumentBuilder<CommandSourceStack> getBuilder() { return builder; }

	/**
	 * Set the command builder
	 * 
	 * @param builder new command builder
	 */
	public void setBuilder(LiteralArgumentBuilder<CommandSourceStack> builder) { this.builder = builder; }
}
