/*
 * Web page activity whose launch data comes from DelayedCache. onCreate takes a
 * WebRouter.WebParams entry, passes itself to copyToRequest, and stores the entry again under a
 * second key. It then gets two LazyFragment instances from NavigationRouter and places each into
 * its own container with a fade transition. Activity results are forwarded to WebViewModel.
 */
package com.fenlatra

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.codec.text.crypt.strings.Decoder
import app.feature.config.WebRouter
import app.feature.config.WebViewModel
import app.cache.delayed.DelayedCache
import app.base.core.LazyFragment
import app.base.core.StateActivity
import app.navigation.router.launcher.core.NavigationRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.text.codec.StringDecoder
import com.dlsj.hojjdt.R

@Route(path = "/pipe/page/web")
class WebActivity : StateActivity() {
    @JvmField var closeOnBack = false

    private val redImgId = R.id.wju
    private val redRecordId = R.id.mbw

    @JvmField var url: String = ""
    @JvmField var title: String = ""
    @JvmField var pageTag: String = ""
    @JvmField var pageKey: String = Decoder.decode(byteArrayOf(), 208)

    /**
     * NewInstanceFactory builds WebViewModel through its no-argument constructor. The lazy
     * delegate waits to do this until onActivityResult first needs it.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    /**
     * Each call commits its own transaction, so the two fragments in onCreate are placed
     * independently. replace removes whatever the container held before.
     */
    private fun replaceFragment(lazyFragment: LazyFragment, resId: Int) {
        supportFragmentManager.beginTransaction().apply {
            replace(resId, lazyFragment)
            val animation = FragmentTransaction.TRANSIT_FRAGMENT_FADE
            setTransition(animation)
            commit()
        }

    }

    override fun setupContent() {
        setContentView(R.layout.sml)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DelayedCache.getInstance()
        val key = Decoder.decode(byteArrayOf(), 165)
        val cached = DelayedCache.getInstance().get(key)
        val cache = cached as? WebRouter.WebParams
        // Without cached params there is nothing to show, so the activity closes. The return keeps
        // the fragment setup below from running.
        if (cache == null) {
            finish()
            return
        }
        cache.copyToRequest(this)


        DelayedCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 131), cache)

        val lazyFragment1 = NavigationRouter.getInstance().route(StringDecoder.decode(byteArrayOf(), 52)).navigation() as LazyFragment
        val lazyFragment2 = NavigationRouter.getInstance().route(Decoder.decode(byteArrayOf(), 27)).navigation() as LazyFragment

        replaceFragment(lazyFragment1, redImgId)
        replaceFragment(lazyFragment2, redRecordId)
    }
}
