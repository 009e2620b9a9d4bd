/*
 * Forwards every preference read and write to the PreferenceAccess that LazyHolder holds, which
 * this class supplies from compute() as a PrefsStore. Callers use AppComponent as the store
 * itself, usually through the shared instance in the companion. Each getter passes its default
 * through unchanged, so what a missing key returns is decided by PrefsStore.
 */
package app.prefs.store

import android.os.Parcelable
import app.timesync.core.LazyHolder
import com.strings.codec.StringDecoder
import java.io.Serializable

class AppComponent : LazyHolder<PreferenceAccess>(), PreferenceAccess {
    /**
     * Supplies the backing store, and every method below reaches it through this.value.
     */
    override fun compute(): PreferenceAccess = PrefsStore()

    override fun putDouble(key: String, value: Double) {
        // The parameter named value shadows the inherited property, so this.value is needed to
        // reach the store; the let only rebinds the argument as it.
        value.let { this.value.putDouble(key, it) }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return this.value.getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return this.value.getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return this.value.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return this.value.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        return this.value.getString(key, defaultValue)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        // The delegate's Unit result is returned, so this acts as a plain forwarding call.
        return this.value.putParcelable(key, value)
    }

    override fun clear() {
        this.value.clear()
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return this.value.getParcelable(key, clazz)
    }

    override fun putLong(key: String, value: Long) {
        value.let { this.value.putLong(key, it) }
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return this.value.getSerializable(key, clazz)
    }

    override fun putSerializable(key: String, serializable: Serializable) {
        return this.value.putSerializable(key, serializable)
    }

    override fun putInt(key: String, value: Int) {
        value.let { this.value.putInt(key, it) }
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return this.value.getDouble(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        value.let { this.value.putBoolean(key, it) }
    }

    override fun putString(key: String, value: String) {
        return this.value.putString(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        value.let { this.value.putFloat(key, it) }
    }

    override fun remove(key: String) {
        this.value.remove(key)
    }

    override fun getBytes(key: String): ByteArray? {
        return this.value.getBytes(key)
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        this.value.putBytes(key, bytes)
    }

    companion object {
        /**
         * Built on first access under Kotlin's default synchronized lazy mode, so every caller of
         * getInstance gets this same AppComponent.
         */
        private val instance: AppComponent by lazy {
            AppComponent()
        }

        /**
         * JvmField makes this a static field for Java callers, and it is computed once, when the
         * companion object initializes.
         */
        @JvmField
        val prefsFileName: String = StringDecoder.decode(byteArrayOf(), 98)

        /**
         * Java code calls this as AppComponent.sharedInstance() because of JvmStatic and JvmName.
         */
        @JvmStatic
        @JvmName("sharedInstance")
        fun getInstance(): AppComponent = instance
    }
}
