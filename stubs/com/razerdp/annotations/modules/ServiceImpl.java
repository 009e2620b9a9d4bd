package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for a module library's service annotation (com.razerdp.annotations.modules, not served by the registry
 * here): marks a class as the implementation of the module service interface it implements. Its annotation
 * processor, which would list such classes, is not run in this build.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
