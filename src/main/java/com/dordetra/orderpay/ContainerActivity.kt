/*
 * Hosts a single fragment chosen at launch. loadFragment first takes one from DelayedCache. If
 * there is none, it creates the class named in this activity's manifest meta-data through its
 * no-argument constructor and logs how long that took. isValidLaunch reports whether a fragment
 * was obtained, and onCreate, when isValid holds, places that fragment into containerId. The
 * toolbar's navigation button and the back button both call popOrFinish.
 */
package com.dordetra.orderpay

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dlsj.app.R
import com.text.codec.runtime.StringDecoder
import lib.app.base.core.log.logger.Logger
import app.base.core.StateActivity
import app.cache.delayed.DelayedCache
import lib.text.codec.core.impl.Decoder
import ad.text.format.TextHelper

/**
 * Registered with ARouter under this path so it can be opened by route.
 */
@Route(path = "/base/page/container")
open class ContainerActivity : StateActivity() {



    companion object {
        @JvmField
        val KEY_ARG: String = Decoder.decode(byteArrayOf(

        ), 139)
        @JvmField
        val KEY_META: String = StringDecoder.decode(byteArrayOf(

        ), 78)
    }

    /**
     * View id the fragment replaces, defaulting to the window content area; it only takes effect
     * if changed before onCreate commits the transaction.
     */
    var containerId: Int = android.R.id.content
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Set only by loadFragment; null means no fragment could be obtained.
     */
    var fragment: Fragment? = null
        get() {
            return field
        }
        private set

    private fun loadFragment() {
        DelayedCache.getInstance()
        val cached = DelayedCache.getInstance().get(Decoder.decode(byteArrayOf(

        ), 231))
        // A cached object that is not a Fragment is treated as absent.
        fragment = cached as? Fragment
        if (fragment == null) {
            val tag = StringDecoder.decode(byteArrayOf(

            ), 54)
            var startTime = System.currentTimeMillis()
            // Any failure to look up this activity's info gives null meta-data instead of
            // throwing.
            val info = try {
                packageManager.getActivityInfo(
                    ComponentName(this, javaClass),
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
                null
            }
            val meta = info?.metaData
            val mainFragment = meta?.getString(StringDecoder.decode(byteArrayOf(

            ), 14))
            // A missing class, a missing public no-argument constructor or a non-Fragment instance
            // leaves fragment null, because the exception is swallowed.
            if (!mainFragment.isNullOrEmpty()) {
                try {
                    val clazz = Class.forName(mainFragment)
                    val instance = clazz?.getConstructor()?.newInstance()
                    if (instance is Fragment) {
                        fragment = instance
                    }
                } catch (e: Exception) {
                }
            }
            // Elapsed milliseconds cover the meta-data lookup and reflection, and they are logged
            // only on this fallback path.
            val costTime = System.currentTimeMillis() - startTime
            val logger = Logger.tag(StringDecoder.decode(byteArrayOf(

            ), 204))
            val builder = StringBuilder()
            builder.append('[')
            builder.append(tag)
            TextHelper.appendBytesLong(byteArrayOf(

            ), 39, builder, costTime)
            logger.log(builder.append(StringDecoder.decode(byteArrayOf(

            ), 33)).toString())
        }
    }

    private fun popOrFinish() {
        // The initial replace is not added to the back stack, so once added entries are popped the
        // next back press closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Loads the fragment as a side effect, so fragment is set whenever this returns true.
     */
    override fun isValidLaunch(): Boolean {
        loadFragment()
        return fragment != null
    }

    override fun setupContent() {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup returns null when the layout lacks this toolbar; the back callback below
        // still handles navigation.
        findViewById<Toolbar>(R.id.n9p)?.setNavigationOnClickListener {
            popOrFinish()
        }
        // The callback is always enabled, so back presses go to popOrFinish instead of the default
        // handling.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popOrFinish()
            }
        })
        // On an invalid launch the fragment is never attached.
        if (!isValid) {
            onExit()
            return
        }
        fragment?.let {
            // The fragment's class name serves as its tag, so the fragment can later be found by
            // that name.
            supportFragmentManager.beginTransaction()
                .replace(containerId, it, it::class.java.name)
                .commit()
        }
    }
}
