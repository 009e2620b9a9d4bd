/*
 * Registers one dynamic launcher shortcut that opens SplashActivity, doing nothing below API 25
 * (N_MR1), where dynamic shortcuts are unavailable. The shortcut id, short label and intent action
 * are decoded at each call and combined with a drawable resource for the icon.
 */
package app.databinding4

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.util.strings.codec.impl.StringDecoder
import com.dlsj.app.R
import com.daldavel.ui.SplashActivity
import com.text.decode.util.TextDecoder

// Dynamic shortcut helper
object ShortcutHelper {
    @JvmStatic
    fun addDynamicShortcut(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutID = StringDecoder.decode(byteArrayOf(), 36)
            val shortcutShortLabel = StringDecoder.decode(byteArrayOf(), 69)
            val shortcut: ShortcutInfoCompat = ShortcutInfoCompat.Builder(context, shortcutID)
                .setShortLabel(shortcutShortLabel)
                .setIcon(IconCompat.createWithResource(context, R.drawable.uqz))
                .setIntent(Intent(TextDecoder.decode(byteArrayOf(), 208), null, context, SplashActivity::class.java))
                .build()
            // Each call registers the same id again rather than a new shortcut.
            ShortcutManagerCompat.addDynamicShortcuts(context, mutableListOf(shortcut))
        }
    }
}
