package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for DRouter's service annotation (io.github.didi:drouter-api, not served by the registry here): marks a
 * class as an implementation of the service interfaces in function; cache 2 keeps one instance. Kept at run time so
 * that the app's service table (app.router.core.registry.ClassInfoRegistry) can read it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    Class<?>[] function();

    int cache() default 0;
}
