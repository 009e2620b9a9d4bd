package app.core

import android.app.Activity
import androidx.lifecycle.LiveData

/** What the SDK's activity tracker tells: the current activity and the counts of open ones. */
interface AdSdkTracker {
    fun getActivity(): Activity?
    fun getCode(): Int
    fun getMode(): Int
    fun getLastTimeMillis(): Long
    fun getProgressLiveData(): LiveData<Int>
    fun getRetryCount(): Int
    fun isEnabled(): Boolean
}
