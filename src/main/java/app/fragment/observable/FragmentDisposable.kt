/*
 * Wraps fragment replace, add and dialog show calls in an RxJava Observable that hands values of
 * type R to the latest subscriber. Each of the three calls disposes the previous subscriber, makes
 * a new FragmentObservable the current one, and then either commits the fragment and returns that
 * observable or, when the tag is already present, returns Observable.just(result). emit pushes
 * values to the current subscriber, and dispose completes it and then disposes it. The
 * LifecycleOwner constructor makes dispose run on ON_DESTROY.
 */
package app.fragment.observable

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.core.BaseFragment
import app.util.log.Logger
import ad.text.format.TextHelper
import com.util.text.codec.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class FragmentDisposable<R : Any> : Disposable, LifecycleObserver {
    inner class FragmentObservable : Observable<R>() {

        /**
         * Set only when a subscriber arrives, so until then emit, complete and dispose through it
         * do nothing; a later subscription overwrites it.
         */
        var disposable: ObserverDisposable? = null

        public override fun subscribeActual(observer: Observer<in R>) {
            val disposable = ObserverDisposable(observer)
            this.disposable = disposable
            // Gives the observer the handle through which it can cancel delivery.
            observer.onSubscribe(disposable)
        }

        inner class ObserverDisposable(val downstream: Observer<in R>) :
            MainThreadDisposable() {
            /**
             * Guard flag for complete.
             */
            private val completed = AtomicBoolean()

            fun emitValue(value: R) {
                // Values sent after disposal are dropped.
                if (!isDisposed) {
                    downstream.onNext(value)
                }
            }

            // Completes the downstream at most once.
            fun complete() {
                // dispose calls this before disposing, so on that first call the isDisposed check
                // still passes.
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    downstream.onComplete()
                }
            }

            /**
             * Nothing to release; the base class's disposed flag alone gates emitValue and
             * complete.
             */
            override fun onDispose() {
            }
        }
    }

    /**
     * Observable from the most recent replaceFragment, showDialog or addFragment call.
     */
    private var currentSubscription: FragmentObservable? = null

    fun emit(value: R) {
        currentSubscription?.disposable?.emitValue(value)
    }

    /**
     * Value delivered when the requested tag already exists in the manager.
     */
    abstract val result: R

    constructor() {}

    constructor(target: LifecycleOwner) : this() {
        target.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                // Ties disposal to the owner's destruction.
                if (event === Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    fun replaceFragment(
        manager: FragmentManager, @IdRes id: Int,
        tag: String?, fragment: BaseFragment
    ): Observable<R> {
        val fragmentObservable = FragmentObservable()

        // Stops the earlier subscriber without sending onComplete, so later emit calls reach only
        // the new one.
        currentSubscription?.disposable?.dispose()
        currentSubscription = fragmentObservable

        // The tag is already in use: deliver the current result and finish.
        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            TextHelper.appendDecoded(byteArrayOf(), 210, builder, tag)
            val message = TextHelper.finishDecoded(byteArrayOf(), 40, builder)
            Logger.d(message?.toString())
            // The fresh observable has no subscriber yet, so the caller gets the value through the
            // Observable.just returned below, which emits it once and completes.
            emit(result)
            dispose()
            return Observable.just(result)
        }

        val transaction = manager.beginTransaction()
        // Replaces whatever fragments sit in container id with this one, registered under tag.
        transaction.replace(id, fragment, tag)
        // commit only schedules the transaction, so findFragmentByTag may not see the fragment
        // until it executes.
        transaction.commit()

        return fragmentObservable
    }

    fun showDialog(
        manager: FragmentManager,
        tag: String?,
        fragment: AppCompatDialogFragment
    ): Observable<R> {
        val fragmentObservable: FragmentObservable = FragmentObservable()

        currentSubscription?.disposable?.dispose()
        currentSubscription = fragmentObservable

        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            TextHelper.appendDecodedText(byteArrayOf(), 10, builder, tag)
            val message = TextHelper.finishDecoded(byteArrayOf(), 147, builder)
            Logger.d(message?.toString())
            emit(result)
            dispose()
            return Observable.just(result)
        }

        // The dialog fragment commits its own transaction under tag.
        fragment.show(manager, tag)
        return fragmentObservable
    }

    fun addFragment(
        manager: FragmentManager, tag: String?,
        fragment: BaseFragment
    ): Observable<R> {
        val fragmentObservable: FragmentObservable = FragmentObservable()

        currentSubscription?.disposable?.dispose()
        currentSubscription = fragmentObservable

        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            TextHelper.appendDecodedText(byteArrayOf(), 231, builder, tag)
            val message = TextHelper.finishDecoded(byteArrayOf(), 58, builder)
            Logger.d(message?.toString())
            emit(result)
            dispose()
            return Observable.just(result)
        }

        val transaction = manager.beginTransaction()
        // Adds the fragment with no container id, so it gets no place in the view hierarchy.
        transaction.add(fragment, tag)
        transaction.commit()

        return fragmentObservable
    }

    override fun dispose() {
        // Must run before dispose, because complete skips a disposed subscriber; the subscriber
        // therefore gets onComplete and is then disposed.
        currentSubscription?.disposable?.complete()
        currentSubscription?.disposable?.dispose()
        Logger.d(StringDecoder.decode(byteArrayOf(), 243).toString())
    }

    override fun isDisposed(): Boolean {
        // Reports disposed when no subscriber has arrived yet.
        if (currentSubscription?.disposable != null) {
            return currentSubscription!!.disposable!!.isDisposed
        }
        return true
    }
}
