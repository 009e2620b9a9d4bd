package app.crypto.aes

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.support.text.codec.internal.Decoder
import kotlin.math.roundToInt
import android.content.res.Resources

object SystemBarHelper {

    /** Hace transparente la barra de estado y extiende el contenido bajo ella. */
    fun setTransparentBars(window: Window) {
        applyTransparentStatusBar(window)
        enableDisplayCutout(window)
    }

    /** Establece solo el color de la barra de estado. */
    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    /** Establece solo el color de la barra de navegación. */
    fun setNavigationBarColor(window: Window, color: Int) {
        window.navigationBarColor = color
    }

    /** Establece el mismo color en ambas barras (status + navigation). */
    fun setSystemBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    /** Extiende el contenido bajo ambas barras del sistema sin ocultarlas. */
    @Suppress("DEPRECATION")
    fun setImmersive(window: Window) {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        enableDisplayCutout(window)
    }

    /** Activa el modo inmersivo sticky (vuelve a ocultarse al interactuar). */
    @Suppress("DEPRECATION")
    fun setImmersiveSticky(window: Window) {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        enableDisplayCutout(window)
    }

    /**
     * Lee una dimensión del sistema en píxeles. Si la del contexto es mayor,
     * la reescala con la densidad del sistema. Devuelve 0 si no existe.
     */
    fun getSystemDimensionPixelSize(context: Context): Int {
        return try {
            val resId = Resources.getSystem().getIdentifier(
                Decoder.decode(byteArrayOf(), 86),
                Decoder.decode(byteArrayOf(), 188),
                Decoder.decode(byteArrayOf(), 25)
            )
            if (resId > 0) {
                val contextSize = context.resources.getDimensionPixelSize(resId)
                val systemSize  = Resources.getSystem().getDimensionPixelSize(resId)
                val size = if (systemSize >= contextSize) systemSize else {
                    val density   = context.resources.displayMetrics.density
                    val sysDensity = Resources.getSystem().displayMetrics.density
                    (contextSize * sysDensity / density).roundToInt()
                }
                size
            } else 0
        } catch (e: Resources.NotFoundException) {
            0
        }
    }

    // ─── Helpers privados ────────────────────────────────────────────────────

    @Suppress("DEPRECATION")
    private fun applyTransparentStatusBar(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
    }

    private fun enableDisplayCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }
}
