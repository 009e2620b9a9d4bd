/*
 * Builds a table of Identifiable entries keyed by their id once, when the object is first used,
 * and turns a key into a Fragment by starting the entry's label as a URI. The fragment comes back
 * through a RouteCallback that writes into a shared reference, so createFragment sees it only if
 * the callback ran before start returned.
 */
package app.web.route

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.facade2.AppFacade
import app.state.FragmentUtil
import app.state.Logger2
import app.strings.decode.core.impl.Decoder
import app.typed.Identifiable
import com.shield.text.codec.StringDecoder
import kotlin.jvm.internal.Ref

object PageRouter {

    @JvmField
    val routes = ArrayMap<Any, Identifiable>()

    init {
        val raw = AppFacade.wrapClass(Identifiable::class.java).invokeAll()
        raw.forEach {
            val key = it.id
            routes[key] = it
            Logger2.logError(StringDecoder.decode(byteArrayOf(), 159), Decoder.decode(byteArrayOf(), 121) + key)
        }
        StringDecoder.decode(byteArrayOf(), 199)
    }

    /**
     * Returns null when the key has no entry or an empty label (after logging), or when any
     * Exception is thrown.
     */
    fun createFragment(key: Any): Fragment? {
        val route = routes[key]
        val url = route?.label
        val fragRef = Ref.ObjectRef<Fragment?>()
        return try {
            if (url.isNullOrEmpty()) Logger2.logTagged(StringDecoder.decode(byteArrayOf(), 255), Decoder.decode(byteArrayOf(), 201) + key)
            else AppFacade.parseUri(url).start(FragmentUtil.getApplication(), RouteCallback(key, url, fragRef))
            fragRef.element
        } catch (e: Exception) {
            Logger2.logTagged(Decoder.decode(byteArrayOf(), 4), Decoder.decode(byteArrayOf(), 93) + e.message)
            null
        }
    }
}
