/*
 * Hosts one fragment chosen by a string extra of the launching intent. On a fresh start the key is
 * turned into a fragment by createFragment and added through AppStackManager. If no fragment
 * results, the back stack is popped or the activity finishes. A private helper can register a
 * TransitionCallback with the logger facade so that a callback runs on hidden or clicked reports.
 */
package com.app.host

import android.os.Bundle
import app.analytics.events.AnalyticsLogger
import app.logging.lifecycle.LoggerFacade as AdManager
import app.ads.nativead.data.RequestConfig
import app.base.page.common.loader.AsyncLoader
import app.state.FragmentUtil.createFragment
import app.feature.dialog.ViewBindingMarker
import app.dialog.BaseActivity
import app.dialog.BaseViewModel
import app.activitystack.AppStackManager
import app.text.codec.strings.impl.StringDecoder
import com.guard.text.cipher.StringCipher
import com.qq.e.base.IBase

class HostActivity : BaseActivity<AsyncLoader, BaseViewModel>(), IBase, ViewBindingMarker {

    companion object {
        @JvmField
        val STRING_KEY_A = StringDecoder.decode(byteArrayOf(),98)
        @JvmField
        val STRING_KEY_B = StringCipher.decode(byteArrayOf(),244)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance returns here because the fragment manager brings back its own
        // fragments; adding again would stack a duplicate.
        if (savedInstanceState != null) return

        val targetFragmentKey = intent.getStringExtra(StringCipher.decode(byteArrayOf(),57))

        // A missing extra and a key that createFragment cannot resolve both give null, so both
        // take the else branch.
        val fragment = targetFragmentKey?.let { createFragment(this, it) }
        if (fragment != null) {
            AppStackManager.addFragment(this, fragment)
        } else {
            popFragmentOrFinish()
        }
    }

    private fun popFragmentOrFinish() {
        // Only the top entry is removed when one exists. On a first launch the back stack is
        // empty, so an unresolved key finishes the activity instead of leaving an empty screen.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * The callback fires on every hidden or clicked report for the observed key, so it can run
     * more than once.
     */
    private fun registerTransitionListener(callback: () -> Unit) {
        AdManager.getInstance()
            .observeBasic(
                this,
                StringCipher.decode(byteArrayOf(),115),
                TransitionCallback(callback)
            )
    }

    // Runs the callback once the ad is hidden or clicked
    private class TransitionCallback(
        private val callback: () -> Unit
    ) : AnalyticsLogger() {

        override fun logHidden(requestConfig: RequestConfig) {
            super.logHidden(requestConfig)
            // super runs first, so the base logging happens before the callback.
            callback()
        }

        override fun logClicked(requestConfig: RequestConfig) {
            super.logClicked(requestConfig)
            callback()
        }
    }
}
