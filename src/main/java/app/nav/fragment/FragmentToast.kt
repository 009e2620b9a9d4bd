/*
 * Shows short toasts from a Context or Fragment, using the nearest AppCompatActivity found by
 * walking ContextWrapper base contexts and falling back to the application context. The Fragment
 * overloads do nothing when the fragment has no activity. All four overloads share the JVM name
 * showToast and stay distinct through their parameter types.
 */
package app.nav.fragment

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util.log.Logger2
import app.security.strings.codec.runtime.Decoder

@JvmName("showToast")
fun showThisToast(context: Context, text: CharSequence) {
    val activity = context.findActivityOrNull() ?: context.applicationContext

    Toast.makeText(activity,  text, Toast.LENGTH_SHORT).show()
}

@JvmName("showToast")
fun Fragment.showThisToast(@StringRes textId: Int) {
    val activity = this.activity ?: return
    // With a non-null preferred argument the walk starts there and the receiver is ignored.
    val target = activity.findActivityOrNull(activity) ?: activity.applicationContext

    Toast.makeText(target,  textId, Toast.LENGTH_SHORT).show()
}

@JvmName("showToast")
fun Context.showThisToast(@StringRes textId: Int) {
    val activity = this.findActivityOrNull() ?: this.applicationContext

    Toast.makeText(activity,  textId, Toast.LENGTH_SHORT).show()
}

@JvmName("showToast")
fun Fragment.showThisToast(text: CharSequence) {
    val activity = this.activity ?: return
    val target = activity.findActivityOrNull(activity) ?: activity.applicationContext

    Toast.makeText(target,  text, Toast.LENGTH_SHORT).show()
}

fun Context.findActivityOrNull(preferred: Context? = null): AppCompatActivity? {
    var ctx: Context = preferred ?: this

    while (ctx !is AppCompatActivity) {
        // Application and Service are ContextWrappers too, so this branch must precede the
        // ContextWrapper one to stop the walk early.
        when (ctx) {
            is Application, is Service -> {
                // Application 和 Service 上下文无法取得 Activity
                return null
            }

            is ContextWrapper -> {
                // A wrapper with no base attached ends the search with null.
                ctx = ctx.baseContext ?: return null
            }

            else -> {
                // Any other context type is logged by class name before giving up.
                Logger2.error("${Decoder.decode(byteArrayOf(), 160)}${ctx.javaClass.simpleName}")
                return null
            }
        }
    }

    return ctx as AppCompatActivity
}
