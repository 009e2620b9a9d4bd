package app.flow.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Observes forever until [predicate] returns true, then removes the observer. */
fun <T> LiveData<T>.observeForeverUntil(predicate: (T) -> Boolean) {
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            if (predicate(t)) {
                removeObserver(this)
            }
        }
    })
}

/** Observes with [lifecycleOwner] until [predicate] returns true, then removes all observers of that owner. */
fun <T> LiveData<T>.observeUntil(lifecycleOwner: LifecycleOwner, predicate: (T) -> Boolean) {
    observe(lifecycleOwner) { t ->
        if (predicate(t)) {
            removeObservers(lifecycleOwner)
        }
    }
}

fun Disposable?.disposeIfActive() {
    if (this != null && !isDisposed) {
        dispose()
    }
}
