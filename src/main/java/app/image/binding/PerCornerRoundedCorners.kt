/*
 * Rounds each corner of a bitmap by its own radius as a Glide BitmapTransformation. The
 * constructor takes radii in dp and converts them once to pixels with the context's display
 * density. transform then paints the source through a shader into a pooled ARGB_8888 bitmap,
 * clipped by a rounded-rect path. equals compares the pixel radii, hashCode mixes the key string
 * with them, and updateDiskCacheKey feeds Glide the key bytes built from the dp values.
 */
package app.image.binding

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.stringcodec.runtime.impl.StringDecoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import java.security.MessageDigest

/**
 * 图片四个角分别设置圆角半径（dp）的变换。
 */
class PerCornerRoundedCorners(
    context: Context,
    topLeftDp: Float = 0f,
    bottomLeftDp: Float = 0f,
    topRightDp: Float = 0f,
    bottomRightDp: Float = 0f
) : BitmapTransformation() {

    /**
     * The four dp values are appended in the order top-left, top-right, bottom-left, bottom-right,
     * so different radii give different disk cache keys.
     */
    private val cacheKey = StringDecoder.decode(byteArrayOf(), 185) + topLeftDp + topRightDp + bottomLeftDp + bottomRightDp

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example 5dp at density 2.75
     * is 13.75, plus 0.5 is 14.25, which becomes 14.
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scaleDensity = context.resources.displayMetrics.density
        return (dpValue * scaleDensity + 0.5f).toInt()
    }

    /**
     * These initializers run after cacheKey in declaration order; calling dpToPx here works
     * because it reads only its parameters.
     */
    private val topLeft = dpToPx(context, topLeftDp).toFloat()
    private val topRight = dpToPx(context, topRightDp).toFloat()
    private val bottomLeft = dpToPx(context, bottomLeftDp).toFloat()
    private val bottomRight = dpToPx(context, bottomRightDp).toFloat()

    /**
     * Encoded once with Glide's key charset so updateDiskCacheKey does not re-encode on every
     * call.
     */
    private val cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)

    override fun equals(other: Any?): Boolean {
        return other is PerCornerRoundedCorners &&
                topLeft == other.topLeft &&
                topRight == other.topRight &&
                bottomLeft == other.bottomLeft &&
                bottomRight == other.bottomRight
    }

    /**
     * Summing makes the hash ignore which corner holds which radius; swapped radii collide, and
     * equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = cacheKey.hashCode()
        result += topLeft.hashCode()
        result += topRight.hashCode()
        result += bottomLeft.hashCode()
        result += bottomRight.hashCode()
        return result
    }

    public override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // The output keeps the source size, and pixels outside the rounded path are never painted,
        // so setHasAlpha lets them show as transparent.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // addRoundRect reads x/y pairs clockwise from top-left (top-left, top-right, bottom-right,
        // bottom-left); equal x and y radii make each corner a circular arc.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )

        val path = Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }

        // With the bitmap shader, drawing the path copies source pixels only inside the rounded
        // outline.
        canvas.drawPath(path, paint)

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }
}
