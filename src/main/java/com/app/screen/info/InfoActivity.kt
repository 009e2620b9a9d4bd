package com.app.screen.info

import android.os.Bundle
import android.view.View
import app.binding.shape.ItemBinding
import app.core.AdSdk
import app.dialog.BaseActivity
import app.dialog.BaseViewModel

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

    private fun closeScreen() {
        finish()
    }
}
