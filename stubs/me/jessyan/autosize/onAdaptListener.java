package me.jessyan.autosize;

import android.app.Activity;

/** Stand-in for AndroidAutoSize's listener around each adapt. */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
