package app.monitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Hands on the trackers' state changes; a repeat of the last one within two seconds is dropped. */
class EventHub private constructor() {
    private val events = MutableLiveData<StateEvent>()
    private var last: StateEvent? = null

    fun getEvents(): LiveData<StateEvent> = events

    @Synchronized
    fun dispatchEvent(event: StateEvent) {
        val previous = last
        if (previous != null && previous.isRepeatOf(event)) return
        last = event
        events.postValue(event)
    }

    companion object {
        private val instance by lazy { EventHub() }

        @JvmStatic
        fun getLazyInstance(): EventHub = instance
    }
}
