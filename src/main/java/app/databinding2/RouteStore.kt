/*
 * Process-wide singleton offering a path joiner, a lazily created key-value map that any caller
 * can fill and read back with an unchecked cast, a router lookup by key, and string constants
 * decoded once when the object first initializes.
 */
package app.databinding2

import com.text.codec.runtime.StringDecoder
import app.strings.codec.core.runtime.TextDecoder
import app.navigation.router.launcher.core.NavigationRouter

object RouteStore {

    // Joins the non-empty parts, trimming one trailing marker from each part longer than one character.
    fun joinPaths(vararg paths: String?) = buildString {
        paths.forEach {
            if (!it.isNullOrEmpty()) {
                // Only the last character is dropped, and a part of length one is kept whole even
                // when it matches; no separator is ever inserted, so parts must carry their own.
                if (it.endsWith(TextDecoder.decode(byteArrayOf(), 249)) && it.length > 1) {
                    append(it.subSequence(0, it.length - 1))
                } else {
                    append(it)
                }
            }
        }
    }

    /**
     * Created on first access; putValue overwrites an existing key, and the map keeps insertion
     * order.
     */
    val store by lazy { mutableMapOf<String, Any>() }
    fun putValue(key: String, obj: Any) = store.set(key, obj)
    /**
     * The cast to T is unchecked, so a missing key yields null and a wrong type fails only where
     * the caller uses the value.
     */
    fun <T> getValue(key: String) = store[key] as T
    fun <T> getRoute(key: String) =
        NavigationRouter.getInstance().route(key).navigation() as T

    @JvmField val label01 = TextDecoder.decode(byteArrayOf(),146);
    @JvmField val label02 = StringDecoder.decode(byteArrayOf(),115);
    @JvmField val label03 = StringDecoder.decode(byteArrayOf(),221);
    @JvmField val label04 = StringDecoder.decode(byteArrayOf(),206);
    @JvmField val label05 = StringDecoder.decode(byteArrayOf(),40);
    @JvmField val label06 = TextDecoder.decode(byteArrayOf(),203);
    @JvmField val label07 = TextDecoder.decode(byteArrayOf(),73);
    @JvmField val label08 = TextDecoder.decode(byteArrayOf(),244);
    @JvmField val label09 = StringDecoder.decode(byteArrayOf(),126);
    @JvmField val label10 = StringDecoder.decode(byteArrayOf(),128);
    @JvmField val label11 = TextDecoder.decode(byteArrayOf(),1);
    @JvmField val label12 = TextDecoder.decode(byteArrayOf(),87);
    @JvmField val label13 = StringDecoder.decode(byteArrayOf(),63);
    @JvmField val label14 = TextDecoder.decode(byteArrayOf(),158);
    @JvmField val label15 = StringDecoder.decode(byteArrayOf(),193);
    @JvmField val label16 = TextDecoder.decode(byteArrayOf(),20);
    @JvmField val label17 = StringDecoder.decode(byteArrayOf(),0);
    @JvmField val label18 = TextDecoder.decode(byteArrayOf(),55);
    @JvmField val label19 = StringDecoder.decode(byteArrayOf(),244);
    @JvmField val label20 = StringDecoder.decode(byteArrayOf(),182);
    @JvmField val label21 = StringDecoder.decode(byteArrayOf(),226);
    @JvmField val label22 = StringDecoder.decode(byteArrayOf(),42);
    @JvmField val label23 = TextDecoder.decode(byteArrayOf(),5);
    @JvmField val label24 = TextDecoder.decode(byteArrayOf(),134);
    @JvmField val label25 = TextDecoder.decode(byteArrayOf(),159);
    @JvmField val label26 = TextDecoder.decode(byteArrayOf(),89);
    @JvmField val label27 = StringDecoder.decode(byteArrayOf(),65);
    @JvmField val label28 = TextDecoder.decode(byteArrayOf(),28);
    @JvmField val label29 = StringDecoder.decode(byteArrayOf(),51);
    /**
     * Like every label above, this value never changes after initialization and is read directly
     * rather than through a getter.
     */
    @JvmField val label30 = StringDecoder.decode(byteArrayOf(),238);

}
