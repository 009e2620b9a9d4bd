/*
 * Shows a header whose text, text and back-button tint, and background colour come from the launch
 * extras, and hosts a fragment that createFragment builds from a name in the extras. The fragment
 * is added only on a fresh start, because on recreation the fragment manager restores it. If
 * createFragment returns null, popOrFinish pops the back stack or closes the activity.
 * findCachedView and clearViewCache share viewCache33 as a cache of views keyed by id.
 */
package com.fenmelin.view.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.analytics.events.AnalyticsLogger as ActionCallback
import app.logging.lifecycle.LoggerFacade as ActionGate
import app.feature.dialog.ViewBindingMarker
import app.dialog.BaseActivity
import app.dialog.BaseViewModel
import app.ads.nativead.data.RequestConfig as ActionResult
import app.strings.cipher.StringCipher
import app.ui.binding.DetailBinding
import app.state.FragmentUtil.createFragment
import com.dlsj.hojjdt.R
import com.util.strings.codec.StringDecoder

class DetailActivity: BaseActivity<DetailBinding, BaseViewModel>(), ViewBindingMarker {
    /**
     * Exposed as static fields so Java callers can use these extra keys.
     */
    companion object {
        @JvmField
        val TEXT_KEY = StringCipher.decode(byteArrayOf(), 153)
        @JvmField
        val COLOR_KEY = StringCipher.decode(byteArrayOf(), 135)
        @JvmField
        val TITLE_KEY = StringDecoder.decode(byteArrayOf(), 30)
        @JvmField
        val SUBTITLE_KEY = StringDecoder.decode(byteArrayOf(), 90)
        @JvmField
        val FRAGMENT_KEY = StringCipher.decode(byteArrayOf(), 21)
    }
    private fun popOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    // Runs the action once the gate reports either outcome.
    private fun runAfterAction(action: () -> Unit) {
        ActionGate.getInstance().observeBasic(this, StringCipher.decode(byteArrayOf(), 172), object : ActionCallback() {
            override fun logHidden(result: ActionResult) {
                super.logHidden(result)
                action()
            }

            override fun logError(result: ActionResult) {
                super.logError(result)
                action()
            }
        })
    }

    // Same as runAfterAction, but through the gate's other entry.
    private fun runAfterSecondaryAction(action: () -> Unit) {
        ActionGate.getInstance().observeBasic(this, StringCipher.decode(byteArrayOf(), 10), object : ActionCallback() {
            override fun logHidden(result: ActionResult) {
                super.logHidden(result)
                action()
            }

            override fun logError(result: ActionResult) {
                super.logError(result)
                action()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key, or no extras at all, leaves the text empty instead of null.
        binding.textView.text = intent.extras?.getString(StringDecoder.decode(byteArrayOf(), 67), "") ?: ""
        // When extras exist, getInt always returns a value, so this block runs even without the
        // key and applies the fallback -1, which as an ARGB int is opaque white. With no extras,
        // the safe call skips the block.
        intent.extras?.getInt(StringDecoder.decode(byteArrayOf(), 238), -1)?.let {
            color ->
            binding.textView.setTextColor(color)
            binding.backButton.imageTintList = ColorStateList.valueOf(color)
        }
        // The colour goes to the first child of the window's content frame. When the key is absent
        // it falls back to the ex2 colour resource.
        intent.extras?.getInt(StringCipher.decode(byteArrayOf(), 101), getColor(R.color.ex2))?.let {
            color ->
            findViewById<View>(android.R.id.content).let {
                (it as? ViewGroup)?.getChildAt(0)?.setBackgroundColor(color)
            }
        }
        // The back button goes through onBackPressed, so it acts like the system back key.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would put a second copy into ax7.
        if (savedInstanceState == null) {
            // The fragment name is required: if the extra is absent, !! throws
            // NullPointerException during creation.
            val fragmentName = intent.getStringExtra(StringCipher.decode(byteArrayOf(), 184))!!
            val fragment = createFragment(this, fragmentName)
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                        .add(R.id.ax7, fragment)
                        .commit()
            } else {
                // With no fragment to show, the screen is left instead of keeping an empty
                // container.
                popOrFinish()
            }
        }
    }

    override fun findCachedView(id: Int): View? {
        // Views that are found stay in viewCache33 until clearViewCache runs; an id with no view
        // is never cached and is looked up again next time.
        val cachedView = viewCache33[id]
        if (cachedView != null) return cachedView
        val view = findViewById<View>(id)
        if (view != null) {
            viewCache33[id] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache33.clear()
    }

    val viewCache33: MutableMap<Int, View> = mutableMapOf()
}
