package com.mckj.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the marker annotation com.mckj.annotations.IAARouter (its library is not served by a registry):
 * it marks the tab items the app's router tables list; it has no members.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IAARouter {
}
