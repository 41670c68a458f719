package org.talmetor.api.command.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the parent command in which it is associated with, this is essentially the tree the sub
 * command is placed in.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Parent {
  /**
   * The value of the parent literal. e.g. within the command /talmetor init, the parent command
   * would be talmetor and its child 'init'.
   *
   * @return the parent command literal.
   */
  String value();
}
