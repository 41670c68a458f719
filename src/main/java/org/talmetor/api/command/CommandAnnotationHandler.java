/*
 * Turns one reflected method of a TalmetorCommand into brigadier execution logic on that command's
 * literal builder; CommandAnnotationCheck creates one handler per declared method and passes the
 * same builder to each. handle only acts on methods annotated Main: checkForArguments first checks
 * the annotations on the parameters after the first, then execute attaches an executor. That
 * executor invokes the method reflectively, passing the command sender, the Player executor, or
 * nothing, depending on the type of the method's first parameter.
 */
package org.talmetor.api.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import io.papermc.paper.command.brigadier.CommandSourceStack;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.talmetor.api.command.argument.primitive.DoubleArgument;
import org.talmetor.api.command.argument.primitive.FloatArgument;
import org.talmetor.api.command.argument.primitive.IntArgument;
import org.talmetor.api.command.argument.primitive.LongArgument;
import org.talmetor.api.command.argument.primitive.StringArgument;
import org.talmetor.api.command.argument.reference.EntityArgument;
import org.talmetor.api.command.argument.reference.LocationArgument;
import org.talmetor.api.command.argument.reference.PlayerArgument;
import org.talmetor.api.command.argument.reference.WorldArgument;
import org.talmetor.api.command.core.Help;
import org.talmetor.api.command.core.Literal;
import org.talmetor.api.command.core.Main;
import org.talmetor.api.command.core.Parent;
import org.talmetor.api.command.core.Permission;
import org.talmetor.api.util.ReflectionUtil;

public class CommandAnnotationHandler {
    private final Method method;
    /**
     * The parameter annotations that count as argument types; getAllowedAnnotations joins them
     * with the five core command annotations.
     */
    private final static Class<?>[] ARGUMENT_ANNOTATIONS = {
            DoubleArgument.class, FloatArgument.class, IntArgument.class,
            LongArgument.class, StringArgument.class, PlayerArgument.class,
            LocationArgument.class, WorldArgument.class, EntityArgument.class
    };

    /**
     * Builds a new set on every call, holding the canonical names of fourteen annotation types
     * (five core plus nine argument types), so that parameter annotations are matched by name
     * string rather than by Class identity.
     */
    public Set<String> getAllowedAnnotations() {
        return Stream.concat(
                Arrays.stream(new Class[]{Help.class, Literal.class, Main.class, Parent.class, Permission.class}),
                Arrays.stream(ARGUMENT_ANNOTATIONS))
                .map(Class::getCanonicalName)
                .collect(Collectors.toSet());
    }

    public CommandAnnotationHandler(Method method) { this.method = method; }

    public void handle(LiteralArgumentBuilder<CommandSourceStack> builder, TalmetorCommand talmetorCommand) {
        handleMainAnnotation(builder, talmetorCommand);
    }

    private void handleMainAnnotation(LiteralArgumentBuilder<CommandSourceStack> builder, TalmetorCommand talmetorCommand) {
        // Methods without Main add nothing to the builder.
        if (ReflectionUtil.hasAnnotation(method, Main.class)) {
            // Runs while the command is being built, so a RuntimeException thrown here escapes the
            // reflective exceptions that CommandAnnotationCheck catches and propagates out of the
            // scan.
            checkForArguments();

            // builder.executes sets the single command on this brigadier node, so if a class has a
            // second Main method, the executor attached last replaces the earlier one.
            execute(builder, context -> {
                try {
                    // A CommandSender first parameter receives the source's sender, whatever kind
                    // of sender it is.
                    if (ReflectionUtil.hasFirstParameterOfType(method, CommandSender.class)) {
                        method.invoke(talmetorCommand, getSender(context));
                    } else if (ReflectionUtil.hasFirstParameterOfType(method, Player.class)) {
                        // For a Player first parameter, the source's executor is passed, not its
                        // sender. When the executor is not a Player, the method is never invoked,
                        // yet the command still reports 1.
                        denyNonPlayerExecutor(context, playerContext -> {
                            try {
                                method.invoke(talmetorCommand, getPlayerExecutor(playerContext));
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    } else {
                        // Any other first parameter, or none at all, leads to a call with no
                        // arguments.
                        method.invoke(talmetorCommand);
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Reflective failures are rethrown unchecked, so the command fails as it does
                    // for a Player executor.
                    throw new RuntimeException(e);
                }
            });
        }
    }

    private void checkForArguments() {
        if (method.getParameters().length > 1) {
            ReflectionUtil.forEachParameter(method, 1, parameter -> {
                Annotation[] parameterAnnotations = parameter.getAnnotations();

                // A parameter after the first must carry at least one annotation.
                if (parameterAnnotations.length == 0)
                    throw new RuntimeException("You cannot have a command argument without a type! Please annotate the parameter with an argument type!");

                if (parameter.getAnnotations().length >= 1) {
                    // Only a parameter's first annotation is compared against the allowed set; any
                    // other annotation there throws, at build time too.
                    if (getAllowedAnnotations().contains(parameterAnnotations[0].annotationType().getCanonicalName())) {
                        System.out.println("TALMETOR DEBUG CHECKPOINT 1");
                    } else {
                        throw new RuntimeException("You cannot have a command argument without a type! Please annotate the parameter with an argument type!");
                    }
                } else {
                    System.out.println("TALMETOR DEBUG CHECKPOINT 2");
                }
            });
        }
    }

    private void handleArgumentAnnotation(LiteralArgumentBuilder<CommandSourceStack> builder, TalmetorCommand talmetorCommand) {
        if (ReflectionUtil.hasParameterWithAnnotationFromMethod(method, StringArgument.class)) {

        }
    }

    private void execute(LiteralArgumentBuilder<CommandSourceStack> builder, Consumer<CommandContext<CommandSourceStack>> contextConsumer) {
        // The consumer has no result, so every execution that does not throw returns 1 as
        // brigadier's success count.
        builder.executes(context -> {
            contextConsumer.accept(context);

            return 1;
        });
    }

    private CommandSourceStack getSource(CommandContext<CommandSourceStack> context) { return context.getSource(); }

    private CommandSender getSender(CommandContext<CommandSourceStack> context) { return getSource(context).getSender(); }

    private Entity getExecutor(CommandContext<CommandSourceStack> context) { return getSource(context).getExecutor(); }

    private void denyNonPlayerExecutor(CommandContext<CommandSourceStack> context, Consumer<CommandContext<CommandSourceStack>> contextConsumer) {
        // instanceof is false for a null executor, so a source with no executor also skips the
        // call.
        if (getExecutor(context) instanceof Player) contextConsumer.accept(context);
    }

    /**
     * The cast depends on denyNonPlayerExecutor having already confirmed that the executor is a
     * Player.
     */
    private Player getPlayerExecutor(CommandContext<CommandSourceStack> context) { return (Player) getExecutor(context); }
}
