package app.wallpaper.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.service.wallpaper.WallpaperService
import app.activitystack.AppStackManager
import app.common.util.log.core.impl.Logger
import app.image.loader.ImageLoader
import app.wallpaper.ResourceProvider
import app.wallpaper.resource.WallpaperResourceProvider

/**
 * Draws the wallpaper the app saved (its image and its text) onto a live wallpaper engine's canvas: the loading
 * picture until the image is in (the error picture if it can't be had), then the image, cropped to fill, with the text.
 */
class WallpaperOverlay private constructor() {

    private val logger get() = Logger.forClass(WallpaperOverlay::class.java.simpleName)
    private val context: Context get() = AppStackManager.appContext
    private val resources: ResourceProvider by lazy { WallpaperResourceProvider().apply { init(context) } }
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    private var engine: WallpaperService.Engine? = null
    private var imageUrl = ""
    private var text = ""
    private var image: Bitmap? = null
    private var loadingUrl = ""
    private var failed = false

    /** The engine now showing, with the saved wallpaper's image address and text. */
    fun updateEngine(engine: WallpaperService.Engine, imageUrl: String, text: String) {
        this.engine = engine
        this.text = text
        if (imageUrl != this.imageUrl) {
            this.imageUrl = imageUrl
            image = null
            failed = false
        }
        load()
    }

    fun drawWithReport(canvas: Canvas, preview: Boolean) {
        drawFallback(canvas)
        drawCachedWallpaper(canvas)
        logger.log("drawn [preview=$preview, image=${image != null}, failed=$failed]")
    }

    fun logVisibility(preview: Boolean) {
        logger.log("surface gone [preview=$preview, visible=${engine?.isVisible}]")
    }

    fun drawFallback(canvas: Canvas) {
        val drawable = if (failed) resources.getErrorDrawable() else resources.getLoadingDrawable()
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }

    fun drawCachedWallpaper(canvas: Canvas) {
        val bitmap = image ?: return
        val scale = maxOf(canvas.width.toFloat() / bitmap.width, canvas.height.toFloat() / bitmap.height)
        val left = (canvas.width - bitmap.width * scale) / 2
        val top = (canvas.height - bitmap.height * scale) / 2
        canvas.drawBitmap(bitmap, null, RectF(left, top, left + bitmap.width * scale, top + bitmap.height * scale), imagePaint)
        if (text.isNotEmpty()) {
            textPaint.textSize = canvas.width / 16f
            canvas.drawText(text, canvas.width / 2f, canvas.height * 0.8f, textPaint)
        }
    }

    fun drawIfVisible(canvas: Canvas) {
        if (engine?.isVisible == true) drawCachedWallpaper(canvas)
    }

    fun drawOrLoad(canvas: Canvas) {
        if (image != null) drawCachedWallpaper(canvas) else load()
    }

    private fun load() {
        val url = imageUrl
        if (url.isEmpty() || image != null || failed || url == loadingUrl) return
        loadingUrl = url
        ImageLoader.getInstance().loadBitmap(context, url, 0, 0) { result ->
            if (url != imageUrl) return@loadBitmap
            loadingUrl = ""
            image = result.value
            failed = image == null
            redraw()
        }
    }

    private fun redraw() {
        val holder = engine?.surfaceHolder ?: return
        val canvas = holder.lockCanvas() ?: return
        try {
            drawFallback(canvas)
            drawCachedWallpaper(canvas)
        } finally {
            holder.unlockCanvasAndPost(canvas)
        }
    }

    companion object {
        private val overlay by lazy { WallpaperOverlay() }

        @JvmStatic
        fun getInstance(): WallpaperOverlay = overlay
    }
}
