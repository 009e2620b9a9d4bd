package app.network.logging

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import ad.manager.BridgeHost
import app.control.analytics.impl.core.window.FloatingWindow

/** Where an ad task shows its ad: the floating window that the task was attached to. */
class FloatingHost : BridgeHost {
    private var window: FloatingWindow? = null

    val context: Context? get() = window?.context

    fun setWindow(window: FloatingWindow) {
        this.window = window
    }

    fun currentBanner(): FloatingWindow? = window

    fun getLifecycleOwner(): LifecycleOwner? = window?.lifecycleOwner

    fun dismiss() {
        window?.dismiss()
    }

    override fun getActivity(): Activity? = context as? Activity

    override fun showView(view: View, fragId: String) {
        window?.show(view)
    }
}
