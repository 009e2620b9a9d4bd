/*
 * An ARouter provider exposing a running flag as MutableLiveData, tick listeners, an interval and
 * delay setter, and elapsed time fetched as a Kotlin suspend call.
 */
package app.service.api.timer;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

public interface TimerService extends IProvider {
    MutableLiveData<Boolean> getRunning();

    void addListener(TimerListener listener);

    Object  fetchElapsed(Continuation<? super Long> continuation);

    void setInterval(int intervalMs, int delayMs);
}
