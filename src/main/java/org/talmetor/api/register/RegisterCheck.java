/*
 * Scans the classes from ReflectionUtil.findValidClasses and registers each one marked @Register
 * by its kind: Listener, TalmetorCommand, CommandAPI command, then command tree. The checks run in
 * that order, so a class matching several kinds is registered only as the first. Listeners and
 * CommandAPI types are built with their no-argument constructor; TalmetorCommand objects are taken
 * from CommandAnnotationCheck.getModifiedCommands() as it stands when register runs.
 */
package org.talmetor.api.register;

import dev.jorel.commandapi.CommandAPICommand;
import dev.jorel.commandapi.CommandTree;

import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.talmetor.api.TalmetorPlugin;
import org.talmetor.api.command.CommandAnnotationCheck;
import org.talmetor.api.command.TalmetorCommand;
import org.talmetor.api.exception.TalmetorException;
import org.talmetor.api.util.PluginUtil;
import org.talmetor.api.util.ReflectionUtil;

public final class RegisterCheck {
    private RegisterCheck() {
    }

    public static void register() {
        try {
            // Fetched once and shared by every COMMANDS handler added below.
            LifecycleEventManager<Plugin> manager = TalmetorPlugin.getInstance().getLifecycleManager();

            for (Class<?> clazz : ReflectionUtil.findValidClasses()) {
                if (ReflectionUtil.hasAnnotation(clazz, Register.class)) {
                    try {
                        if (ReflectionUtil.isAssignable(Listener.class, clazz)) {
                            // Needs an accessible no-argument constructor; otherwise the exception
                            // is caught below and this class is skipped.
                            Listener listener = (Listener) clazz.getDeclaredConstructor().newInstance();
                            PluginUtil.registerListener(listener);
                        } else if (ReflectionUtil.isAssignable(TalmetorCommand.class, clazz)) {
                            // The command is clazz's instance from CommandAnnotationCheck; it is
                            // registered later, when the COMMANDS lifecycle event fires.
                            for (TalmetorCommand talmetorCommand : CommandAnnotationCheck.getModifiedCommands()) {
                                // Exact class match, so instances of subclasses are ignored, and
                                // each matching instance gets its own handler.
                                if (talmetorCommand.getClass() != clazz) continue;
                                // The command node is built inside the handler, each time COMMANDS
                                // fires, from the builder's state at that moment.
                                manager.registerEventHandler(LifecycleEvents.COMMANDS, event -> {
                                    Commands commands = event.registrar();
                                    commands.register(talmetorCommand.getBuilder().build(), talmetorCommand.getDescription(), talmetorCommand.getAliases());
                                });
                            }
                        } else if (ReflectionUtil.isAssignable(CommandAPICommand.class, clazz)) {
                            // Built the same way as listeners, then registered right away for this
                            // plugin.
                            CommandAPICommand commandAPICommand = (CommandAPICommand) clazz.getDeclaredConstructor().newInstance();
                            commandAPICommand.register(TalmetorPlugin.getInstance());
                        } else if (ReflectionUtil.isAssignable(CommandTree.class, clazz)) {
                            CommandTree commandTree = (CommandTree) clazz.getDeclaredConstructor().newInstance();
                            commandTree.register(TalmetorPlugin.getInstance());
                        }
                    } catch (NoSuchMethodException | IllegalAccessException | InstantiationException |
                             InvocationTargetException e) {
                        // Only this class fails; the loop goes on with the next one.
                        e.printStackTrace();
                    }
                }
            }
        } catch (TalmetorException e) {
            // A TalmetorException ends the whole scan, so classes not yet reached stay
            // unregistered.
            e.printStackTrace();
        }
    }
}
