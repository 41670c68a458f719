package org.talmetor.api.command.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The command main annotation, used to designate the method to run at the end of a command tree */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Main {}
