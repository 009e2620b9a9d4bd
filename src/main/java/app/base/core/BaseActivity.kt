package app.base.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Base activity.
 * - Runs a one-shot callback via ensureInit() when the activity finishes.
 * - Provides valid launch check hooks.
 * - Caches findViewById by ID.
 */
abstract class BaseActivity : AppCompatActivity(), IBase {
    private var initDone = false
    private var listenerRef = AtomicReference<Any>()
    var isValid = true
        private set

    private fun ensureInit() {
        if (!initDone) {
            initDone = true
            onFirstShow()
        }
    }

    /** Called once on first onDestroy or onPause-finishing. */
    open fun onFirstShow() {
    }


    fun setListenerRef(ref: AtomicReference<Any>) {
        listenerRef = ref
    }

    fun getListenerRef(): AtomicReference<Any> {
        return listenerRef
    }

    /** Called when launch is invalid; default finishes activity. */
    open fun onLaunchFailed() {
        finish()
    }

    /** Exit path; default finishes activity. */
    open fun onExit() {
        finish()
    }

    open fun getTagName(): String = ""

    open fun onPreCreate(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState)
        isValid = isValidLaunch()
        if (!isValid) {
            onLaunchFailed()
            return
        }
        setupContent()
    }

    open fun isValidLaunch(): Boolean {
        return true
    }

    /** Called from onCreate after a valid launch check. */
    abstract fun setupContent()

    /** Caches findViewById results. */
    open fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        } as T
    }

    val activityScope: CoroutineScope
        get() = lifecycleScope

    open fun clearViewCache() {
        viewCache.clear()
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()


    override fun onDestroy() {
        super.onDestroy()
        ensureInit()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            ensureInit()
        }
    }


}
