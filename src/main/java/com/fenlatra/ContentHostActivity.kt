/*
 * Hosts one fragment under a configurable header. Display parameters are read lazily from the
 * launching intent and applied to the bound title, header, close button and root background. The
 * fragment built from params.message is added only on a fresh start.
 */
package com.fenlatra

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.codec.text.crypt.strings.Decoder
import app.dialog.BaseActivity
import app.dialog.BaseViewModel
import app.ui.container.host.binding.AppComponent
import app.state.FragmentUtil.createFragment
import app.ui.config.readFromIntent
import com.dlsj.hojjdt.R

class ContentHostActivity : BaseActivity<AppComponent, BaseViewModel>() {

    companion object {
        @JvmField
        val TAG: String = Decoder.decode(byteArrayOf(), 23)
    }

    private val paramsLazy = lazy { readFromIntent() }
    private val params get() = paramsLazy.value

    /**
     * Runs when no fragment could be created. It pops a back-stack entry if there is one, and
     * otherwise closes the activity so an empty host is not left showing.
     */
    private fun popBackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        else finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        with(binding) {
            titleText.text = params.label
            header.visibility = if (params.visible) View.VISIBLE else View.GONE
            closeButton.visibility = if (params.enabled) View.VISIBLE else View.GONE
            closeButton.imageTintList = ColorStateList.valueOf(params.primaryColor)
            closeButton.setOnClickListener { onBackPressed() }
            (findViewById<View>(android.R.id.content) as? ViewGroup)
                ?.getChildAt(0)
                ?.setBackgroundColor(params.secondaryColor)
        }
        // A null bundle means a fresh start. After recreation the fragment manager restores the
        // earlier fragment, so adding it again would duplicate it.
        if (bundle == null) {
            val fragment = createFragment(this, params.message)
            if (fragment != null) {
                supportFragmentManager.beginTransaction().add(R.id.ax7, fragment).commit()
            } else {
                popBackOrFinish()
            }
        }
    }
}
