/*
 * Contract giving callers an Activity, a LiveData<Integer> of progress, and several number and
 * flag getters.
 */
package app.core;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface ViewModelHost {
    Activity getActivity();

    int getCode();

    long getLastTimeMillis();

    LiveData<Integer> getProgressLiveData();

    int getRetryCount();

    boolean isEnabled();

    int getMode();
}
