package org.talmetor.api.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for any classes that require auto-registration.
 * All classes with this annotation will be managed by the Register and RegisterCheck classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Register {
    /**
     * Retention must stay RUNTIME for the annotation to be found by reflection; force defaults to
     * false.
     */
    boolean force() default false;
}
