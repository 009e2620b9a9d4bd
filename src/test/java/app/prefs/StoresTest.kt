package app.prefs

import android.app.Application
import app.base.core.AppInitializer
import app.cache.db.CacheStore
import app.crypto.aes.AppContextHolder
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefs
import app.prefs.store2.PreferencesProxy
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoresTest {

    @Before
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        object : AppInitializer(app) {
            override fun onSdkInit() {}
            override fun getSdkTag(): String = ""
        }.attachContext(app)
        AppContextHolder.init(app)
        MMKV.initialize(app)
    }

    @Test
    fun sharedPreferencesFrontKeepsValues() {
        SharedPrefs.putString("name", "value")
        SharedPrefs.putInt("count", 3)
        SharedPrefs.putBoolean("flag", true)
        assertEquals("value", SharedPrefs.getString("name", ""))
        assertEquals(3, SharedPrefs.getInt("count", 0))
        assertTrue(SharedPrefs.getBoolean("flag", false))
        assertEquals(2.5, SharedPrefs.getDouble("missing", 2.5), 0.0)

        PreferenceStore.instance.putObject("obj", mapOf("a" to 1))
        assertEquals("{\"a\":1}", PreferenceStore.instance.getString("obj", ""))
    }

    /** Bytes that are no UTF-8 text (a hash, a cipher) read back as they were stored. */
    @Test
    fun sharedPreferencesFrontKeepsBinaryBytes() {
        val bytes = byteArrayOf(-1, -128, 0x41, -61)
        SharedPrefs.putBytes("raw", bytes)
        assertArrayEquals(bytes, SharedPrefs.getBytes("raw"))
    }

    @Test
    fun mmkvFrontKeepsValues() {
        val store = PreferencesProxy.instance
        store.putInt("state", 7)
        store.putString("city", "x")
        assertEquals(7, store.getInt("state", 0))
        assertEquals("x", store.getString("city", ""))
        assertEquals("none", store.getString("absent", "none"))
    }

    @Test
    fun roomKvliteKeepsValues() {
        val rx = CacheStore.rx()
        rx.putStringAsync("name", "value").blockingGet()
        rx.putLongAsync("time", 5L).blockingGet()
        assertEquals("value", rx.getStringAsync("name").blockingGet())
        assertEquals(5L, rx.getLongAsync("time").blockingGet())
        assertTrue(rx.delete("name").blockingGet())
        assertEquals("", rx.getStringAsync("name").blockingGet())
    }
}
