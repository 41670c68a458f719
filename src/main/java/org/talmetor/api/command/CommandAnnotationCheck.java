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
     * command's builder. A reflective failure is printed and the scan goes on with the next
     * class.
     */
    public static void initializeCommandAnnotations() {
        for (Class<?> clazz : ReflectionUtil.findValidClasses()) {
            if (ReflectionUtil.isAssignable(TalmetorCommand.class, clazz)) {
                try {
                    // The command class needs a no-argument constructor; without one,
                    // NoSuchMethodException skips it.
                    TalmetorCommand talmetorCommand = (TalmetorCommand) clazz.getDeclaredConstructor().newInstance();

                    talmetorCommand.setBuilder(getModifiedBuilder(clazz, talmetorCommand));
                    modifiedCommands.add(talmetorCommand);
                } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only methods declared on the class itself are handled, not inherited ones. The builder is
     * changed in place and the same object is returned.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> getModifiedBuilder(Class<?> clazz, TalmetorCommand talmetorCommand) {
        LiteralArgumentBuilder<CommandSourceStack> builder = talmetorCommand.getBuilder();

        for (Method method : clazz.getDeclaredMethods()) {
            new CommandAnnotationHandler(method).handle(builder, talmetorCommand);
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
