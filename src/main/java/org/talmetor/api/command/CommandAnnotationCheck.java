package org.talmetor.api.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import io.papermc.paper.command.brigadier.CommandSourceStack;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.talmetor.api.util.ReflectionUtil;

/**
 * Check for command annotations of class commands
 */
public final class CommandAnnotationCheck {
    private static final Set<TalmetorCommand> modifiedCommands = new HashSet<>();

    private CommandAnnotationCheck() { }

    /**
     * Creates each scanned TalmetorCommand subclass and applies its method annotations to that
     * command's builder. The first reflective failure ends the whole loop, so later classes are
     * not processed.
     */
    public static void initializeCommandAnnotations() {
        try {
            for (Class<?> clazz : ReflectionUtil.findValidClasses()) {
                if (ReflectionUtil.isAssignable(TalmetorCommand.class, clazz)) {
                    // The command class needs a no-argument constructor; without one,
                    // NoSuchMethodException stops the scan.
                    TalmetorCommand talmetorCommand = (TalmetorCommand) clazz.getDeclaredConstructor().newInstance();

                    LiteralArgumentBuilder<CommandSourceStack> builder = getModifiedBuilder(clazz, talmetorCommand);

                    talmetorCommand.setBuilder(builder);
                    modifiedCommands.add(talmetorCommand);
                }
            }
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only methods declared on the class itself are handled, not inherited ones. The builder is
     * changed in place and the same object is returned.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> getModifiedBuilder(Class<?> clazz, TalmetorCommand talmetorCommand) {
        LiteralArgumentBuilder<CommandSourceStack> builder = talmetorCommand.getBuilder();

        for (Method method : clazz.getDeclaredMethods()) {
            CommandAnnotationHandler commandAnnotationHandler = new CommandAnnotationHandler(method);

            commandAnnotationHandler.handle(builder, talmetorCommand);
        }

        return builder;
    }

    /**
     * Get the set of commands whose builders were filled in from their annotations.
     *
     * @return modified commands
     */
    public static Set<TalmetorCommand> getModifiedCommands() { return modifiedCommands; }
}
