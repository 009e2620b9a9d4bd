/*
 * Base ViewModel that gives subclasses a lazily created LifecycleDisposable, registered through
 * bindRxLifecycleTrigger inside a DisposeOnClose wrapper, plus access to the Application through
 * AppContext.
 */
package app.viewmodel.rx

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.base.core.AppContext
import app.lifecycle.disposable.LifecycleDisposable

abstract class BaseViewModel : ViewModel() {
    /**
     * 首次访问时创建，并通过 [DisposeOnClose] 绑定到当前 ViewModel。
     */
    private val lazyLoader: LifecycleDisposable by lazy {
        LifecycleDisposable().also { loader ->
            bindRxLifecycleTrigger(DisposeOnClose(loader))
        }
    }

    val loader: LifecycleDisposable
        get() = lazyLoader

    val application: Application
        get() = AppContext.instance.application

    /**
     * The reified cast is checked at run time, so a wrong T throws ClassCastException at the call
     * site.
     */
    inline fun <reified T> getApplicationAs(): T = application as T
}
