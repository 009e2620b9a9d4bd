/*
 * Context extensions that open screens through AppFacade: most parse a decoded route, put the
 * caller's values into the request bundle, then start it with a callback that logs the returned
 * timeout. createFragment takes the route from its argument and keeps the callback's fragment
 * instead, and openPackageIntent starts a plain Intent.
 */
package app.ui.navigation

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.activityresult.LoadRequest as CacheEntry
import app.activityresult.ViewRequestBuilder as CacheStore
import app.facade2.AppFacade
import app.base.core.util.log.impl.Logger2 as Logger
import app.strings.builder.codec.BuilderDecoder
import app.strings.primary.codec.core.Decoder
import com.app.text.codec.StringDecoder

fun Context.openWithArg(arg: String) {
    AppFacade.parseUri(Decoder.decode(byteArrayOf(),8)).apply {
        bundle.putString(StringDecoder.decode(byteArrayOf(), 228),arg)
    }.start(this) { logNavigationResult(it) }
}
fun Context.openWithConfig(value: String, configure: CacheEntry.() -> Unit = {}) {
    AppFacade.parseUri(StringDecoder.decode(byteArrayOf(), 230)).apply {
        bundle.putString(StringDecoder.decode(byteArrayOf(), 47),value)
        // Runs after the bundle is filled, so the caller's block can overwrite those entries or
        // add more.
        configure()
    }.start(this) { logFragmentResult(it) }
}
fun Context.openStyled(
    value: String, label: String = "",@ColorInt textColor: Int? = null, @ColorInt backgroundColor: Int? = null,configure: CacheEntry.() -> Unit = {}) {
    AppFacade.parseUri(StringDecoder.decode(byteArrayOf(), 253)).apply {
        bundle.putString(StringDecoder.decode(byteArrayOf(), 82),value)
        bundle.putString(StringDecoder.decode(byteArrayOf(), 26),label)
        // Colors are stored as nullable Serializable values, so a null color is put as null rather
        // than left out.
        bundle.putSerializable(StringDecoder.decode(byteArrayOf(), 253),textColor)
        bundle.putSerializable(StringDecoder.decode(byteArrayOf(), 17),backgroundColor)
        configure()
    }.start(this) { logConfigResult(it) }
}
fun Context.openPackageIntent() {
    // The action string is built by BuilderDecoder from a StringBuilder seeded with this app's
    // package name.
    val action = BuilderDecoder.appendBytesOnly(byteArrayOf(), 221, StringBuilder().append(packageName))
    Intent(action).apply {
        addCategory(StringDecoder.decode(byteArrayOf(), 227))
    }.also { startActivity(it) }
}
fun Context.createFragment(arg: String): Fragment? = try {
    var fragment: Fragment? = null
    // The result is only what the callback stored before start returns; any exception yields null.
    AppFacade.parseUri(arg).start(this) { fragment = it.fragment }
    fragment
} catch (e: Exception) { null }
private fun logNavigationResult(cache: CacheStore) =
    Logger.log(Decoder.decode(byteArrayOf(),188), Decoder.decode(byteArrayOf(),104)+cache.timeout)
private fun logFragmentResult(cache: CacheStore) =
    Logger.log(Decoder.decode(byteArrayOf(),159), StringDecoder.decode(byteArrayOf(), 169)+cache.timeout)
private fun logConfigResult(cache: CacheStore) =
    Logger.log(Decoder.decode(byteArrayOf(),221), Decoder.decode(byteArrayOf(),165)+cache.timeout)
/**
 * Null for any Context that is not a FragmentActivity, including wrappers around one.
 */
fun Context.asLifecycleOwner(): LifecycleOwner? = this as? FragmentActivity
