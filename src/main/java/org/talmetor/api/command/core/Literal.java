package org.talmetor.api.command.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the literal of the command (or sub-command) that must be used to invoke the specific
 * method that its annotated to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Literal {
  /**
   * The value of the literal.
   *
   * @return the value
   */
  String value();
}
