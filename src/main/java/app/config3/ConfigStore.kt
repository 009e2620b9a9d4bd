package app.config3

import app.facade2.AppFacade
import app.state.Logger2
import com.text.codec.util.StringDecoder

object ConfigStore {

    @JvmField
    val config = HashMap<String, Any>()

    // Merges the config of every registered provider.
    init {
        val iterator = (AppFacade.wrapClass(ConfigProvider::class.java).invokeAll() as ArrayList<ConfigProvider>).iterator()
        while (iterator.hasNext()) {
            for (entry in iterator.next().config) {
                config[entry.key] = entry.value
            }
        }
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 50) + config)
    }

    /** The flag that the providers give under [key], or null when none gives it. */
    operator fun get(key: String): Boolean? = config[key] as? Boolean
}
