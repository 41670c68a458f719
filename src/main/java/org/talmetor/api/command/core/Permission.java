package org.talmetor.api.command.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The command permission annotation, used to designate the permission of the command. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {
  /**
   * The value of the permission, must be a string.
   *
   * @return the permission
   */
  String value();
}
