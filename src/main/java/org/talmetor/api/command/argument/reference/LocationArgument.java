package org.talmetor.api.command.argument.reference;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The location argument, used to indicate that a parameter should be parsed and matched with this
 * argument instead of the default parsing behavior of classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface LocationArgument {}
