package com.app.screen.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.activity.flow.LaunchGate
import app.ads.proxy.SettingsBuilder
import app.binding.shape.ItemBinding
import app.core.AdSdk
import app.core.LaunchRecorder
import app.dialog.BaseActivity
import app.dialog.BaseViewModel
import app.guide.model.PrivacyDialog

class InfoActivity : BaseActivity<ItemBinding, BaseViewModel>() {
    override fun isFullScreen(): Boolean = true

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
    override fun clearViewCache() { viewCache.clear() }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding.titleText.text = AdSdk.getSdkVersion()
        binding.subtitleText.text = AdSdk.appVersion
        binding.actionButton.setOnClickListener { this.closeScreen() }
    }

    // Leaving the page goes on to the main Activity that the app's RequestConfig names; before the privacy terms are
    // agreed the consent dialog asks first: agree (-1) runs the deferred SDK start through LaunchGate, decline (-2) leaves.
    private fun closeScreen() {
        if (LaunchRecorder.INSTANCE.loadState().isConfirmed()) return openHome()
        PrivacyDialog.newInstance().observe(supportFragmentManager, null).subscribe { code ->
            LaunchRecorder.INSTANCE.saveConsent(code)
            if (code == -1) LaunchGate.instance.start(this) { openHome() } else finish()
        }
    }

    private fun openHome() {
        SettingsBuilder.instance.classValue?.let { startActivity(Intent(this, it)) }
        finish()
    }
}
