package app.startup

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.AccountRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's start once the app info is initialised: loads the account's attribution (cached or asked of the
 * server), which the app info observes, and then tells that the start is ready.
 */
class AppInitializer private constructor() {
    private val started = AtomicBoolean(false)
    private val ready = MutableLiveData<Boolean>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val readyLiveData: LiveData<Boolean> get() = ready

    /** Starts once: a later call finds it started. */
    fun initIfNeeded(app: Application) = start(app)

    /** Nothing is kept at attach time: the start takes its context from [initIfNeeded] or [start]. */
    fun attachBase(app: Application, base: Context) {}

    fun start(context: Context) {
        if (!started.compareAndSet(false, true)) return
        scope.launch {
            AccountRepository.instance.loadAccount()
            ready.value = true
        }
    }

    /** The setting stored under [key] in the app's key-value store ("" when none). */
    fun decodeString(key: String): String = MMKV.defaultMMKV().decodeString(key, "") ?: ""

    companion object {
        @get:JvmName("sharedInstance")
        val instance: AppInitializer by lazy { AppInitializer() }

        @JvmStatic
        fun getInstanceLazy(): AppInitializer = instance

        @JvmStatic
        fun getInstance(): AppInitializer = instance
    }
}
