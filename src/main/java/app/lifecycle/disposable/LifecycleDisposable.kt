/*
 * LifecycleDisposable keeps a disposed flag in an AtomicBoolean and mirrors every change into an
 * ObservableBoolean. An optional lifecycle observer sets the flag on ON_DESTROY and clears it on
 * ON_CREATE. untilDisposed wraps the ObservableBoolean in LifecycleBooleanObservable, which emits
 * true and completes once the flag is or becomes true. TakeUntilTransformer uses that stream as
 * the trigger that cuts off Observable, Flowable, Single, Maybe or Completable chains. Each
 * subscription registers its own callback, so streams subscribed after a reset wait for the next
 * dispose.
 */
package app.lifecycle.disposable

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import app.arch.lifecycle.LifecycleEventListener
import app.arch.lifecycle.LifecycleEventListenerAdapter
import app.text.codec.strings.runtime.StringDecoder
import org.reactivestreams.Publisher
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

 /**
 * RxJava [Disposable] that also observes lifecycle state changes; once the lifecycle switches to
 * `Lifecycle.Event#ON_DESTROY`, this disposable will be disposed automatically.
 */
class LifecycleDisposable : Disposable {
    constructor(owner: LifecycleOwner) {
        observeOwner(owner)
    }

    constructor() {
        // Create lifecycle-less LifecycleDisposable
    }

    /**
     * The atomic flag decides state; compareAndSet in dispose and reset lets only the call that
     * really flips it touch disposedState, so callbacks see one change per transition.
     */
    private val disposed = AtomicBoolean(false)
    private val disposedState = ObservableBoolean(false)

    private fun observeOwner(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        observeLifecycle(lifecycle)
    }

    /**
     * The adapter is registered and never removed here, so this instance keeps reacting to every
     * later event of that lifecycle.
     */
    private fun observeLifecycle(lifecycle: Lifecycle) {
        val observer = OwnerStateObserver()
        lifecycle.addObserver(LifecycleEventListenerAdapter(observer))
    }

    fun reset() {
        if (disposed.compareAndSet(true, false)) {
            disposedState.set(false)
        }
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            disposedState.set(true)
        }
    }

    override fun isDisposed(): Boolean = disposed.get()

    /**
     * Transformer that sinks left observable values to a right observer until this disposable is
     * disposed.
     */
    fun <T : Any> untilDisposed(): TakeUntilTransformer<T> = TakeUntilTransformer(
            LifecycleBooleanObservable(disposedState))

    inner class OwnerStateObserver : LifecycleEventListener {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // The isDisposed checks skip events that would not change state, for example
                // ON_CREATE on a fresh instance.
                Lifecycle.Event.ON_DESTROY -> if (!isDisposed) dispose()
                Lifecycle.Event.ON_CREATE -> if (isDisposed) reset()
                else -> { }
            }
        }
    }

    class LifecycleBooleanObservable(
        private val source: ObservableBoolean
    ) : Observable<Boolean>() {
        public override fun subscribeActual(observer: Observer<in Boolean>) {
            val disposable = BooleanObserverDisposable(observer)
            observer.onSubscribe(disposable)
            // Runs after onSubscribe so downstream holds the disposable before any onNext. A flag
            // that is already true is delivered at once.
            disposable.run()
        }

        inner class BooleanObserverDisposable(
            val downstream: Observer<in Boolean>
        ) : MainThreadDisposable(), Runnable {

            private val callback = ValueChangedCallback()

            /**
             * MainThreadDisposable calls this on the main thread, detaching the callback if the
             * subscriber disposes before the flag turns true.
             */
            public override fun onDispose() {
                source.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                source.addOnPropertyChangedCallback(callback)
                // The property id passed here is ignored by the callback, which only reads the
                // value.
                if (source.get()) callback.onPropertyChanged(source, 0)
            }

            inner class ValueChangedCallback : androidx.databinding.Observable.OnPropertyChangedCallback() {
                /**
                 * False values are ignored, so a reset never emits. The first true removes the
                 * callback, sends true and completes, which makes the stream at most one item
                 * long.
                 */
                override fun onPropertyChanged(observable: androidx.databinding.Observable?, i: Int) {
                    val ob = observable as? ObservableBoolean ?: return
                    if (ob.get()) {
                        source.removeOnPropertyChangedCallback(this) // one-shot
                        if (!isDisposed) {
                            downstream.onNext(true)
                            downstream.onComplete()
                        }
                    }
                }

            }

        }

    }

    class TakeUntilTransformer<T : Any> internal constructor(
        private val trigger: Observable<*>
    ) : ObservableTransformer<T, T>,
        FlowableTransformer<T, T>,
        SingleTransformer<T, T>,
        MaybeTransformer<T, T>,
        CompletableTransformer {

        /**
         * For Observable, Flowable and Maybe the trigger's first item ends the upstream with a
         * plain completion.
         */
        override fun apply(observable: Observable<T>): ObservableSource<T> =
                observable.takeUntil(trigger)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return if (other == null || TakeUntilTransformer::class.java != other::class.java) {
                false
            } else trigger == (other as TakeUntilTransformer<*>).trigger
        }

        override fun hashCode(): Int = trigger.hashCode()

        override fun toString(): String = StringDecoder.decode(byteArrayOf(), 254) + trigger + "}"

        /**
         * LATEST is enough because the trigger emits at most one item.
         */
        override fun apply(flowable: Flowable<T>): Publisher<T> =
                flowable.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))

        /**
         * RxJava's Single.takeUntil fails with CancellationException when the trigger's first item
         * arrives first.
         */
        override fun apply(single: Single<T>): SingleSource<T> =
                single.takeUntil(trigger.firstOrError())

        override fun apply(maybe: Maybe<T>): MaybeSource<T> =
                maybe.takeUntil(trigger.firstElement())

        /**
         * Whichever source terminates first wins the amb. The trigger's true becomes a
         * CancellationException error, so a completable cut off by dispose ends in an error rather
         * than completing.
         */
        override fun apply(completable: Completable): CompletableSource =
                Completable.ambArray(completable, trigger.flatMapCompletable {
                    Completable.error(CancellationException())
                })

    }

}
