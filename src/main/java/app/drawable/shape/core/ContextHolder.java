package app.drawable.shape.core;

import android.app.Application;

/** The application that shape drawables read their resources from; found by reflection when unset. */
public class ContextHolder {
    public static Application application;
}
