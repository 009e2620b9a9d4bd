/*
 * Hosts one fragment picked at runtime from a route string in the launch extras. setupContent
 * reads that string and removes one entry from the extras. It then has the router build the route
 * with the remaining extras and puts the result into the container given by getContainerId. With
 * no extras, no route, or a result that is not a Fragment, popOrFinish pops the back stack or
 * closes the activity. findCachedView and clearViewCache share viewCache28 as a cache of views
 * keyed by id.
 */
package com.fenlatra

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.core.StateActivity
import app.crash2.AppLog
import app.crypto.aes.FragmentNavigator
import app.binding.mapper3.crash2.AdRequest as WindowStyler
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.strings.cipher.StringCipher
import com.alibaba.android.arouter.facade.annotation.Route
import com.dlsj.hojjdt.R
import com.util.strings.codec.StringDecoder

@Route(path = "/open/activity/container")
open class FragmentContainerActivity : StateActivity() {
    /**
     * Pops one back-stack entry when there is one, so a failed load returns to the previous
     * fragment; with an empty stack the activity closes.
     */
    fun popOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    // Resolves the requested route to a fragment and shows it; closes when nothing can be shown.
    override fun setupContent() {
        val extras = intent.extras
        var fragment: Fragment? = null
        if (extras == null) {
            AppLog.logError(StringDecoder.decode(byteArrayOf(), 205), StringDecoder.decode(byteArrayOf(), 16))
        } else {
            val target = extras.getString(StringDecoder.decode(byteArrayOf(), 140))
            if (target == null) {
                AppLog.logError(StringCipher.decode(byteArrayOf(), 64), StringDecoder.decode(byteArrayOf(), 162))
            } else {
                AppLog.logInfo(StringCipher.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 92) + target)


                // The entry is removed from the same Bundle that the next line forwards, so the
                // built route never receives it.
                extras.remove(StringCipher.decode(byteArrayOf(), 207))

                val navigation = NavigationRouter.getInstance().build(target).with(extras).navigation()
                // A safe cast: null or any result that is not a Fragment leaves fragment null,
                // which leads to popOrFinish below.
                fragment = navigation as? Fragment
            }
        }
        AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 231), StringCipher.decode(byteArrayOf(), 184) + fragment)
        if (fragment != null) {
            FragmentNavigator.replaceFragment(supportFragmentManager, fragment, getContainerId())
        } else {
            popOrFinish()
        }
    }


    override fun onPreCreate(savedInstanceState: Bundle?) {
        val window: Window = window
        WindowStyler.applyTransparentBars(window)
        val toolbar = findViewById<Toolbar>(R.id.n9p)
    }
    /**
     * Subclasses can override this to put the fragment inside their own layout; the default is the
     * window's content frame.
     */
    open fun getContainerId(): Int {
        return android.R.id.content
    }
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findCachedView(id: Int): T? {
        // Only lookups that find a view are cached, so an id with no view is searched again on
        // every call.
        val cachedView = viewCache28[id]
        if (cachedView != null) return cachedView as T
        val view = findViewById<View>(id)
        if (view != null) {
            viewCache28[id] = view
        }
        return view as T?
    }

    override fun clearViewCache() {
        viewCache28.clear()
    }

    val viewCache28: MutableMap<Int, View> = mutableMapOf()

    companion object {
        // Exposed as a static field for Java callers.
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 252)
    }
}
