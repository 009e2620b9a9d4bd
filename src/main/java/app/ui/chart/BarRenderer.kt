/*
 * Draws one calendar cell as a vertically centered rounded square: drawBackground paints the faint
 * fill and outline, or the filled frame when selected, and drawItem then adds an optional
 * selection fill, a colored status dot with its text near the top-right corner, and the value and
 * label text centered on the cell. The paints are fields shared by every cell, so drawItem resets
 * their colors from resources on each call before applying the highlight, text and focus rules.
 * updateTextSize sizes the count paint from the app's scaled density, and every dp size passes
 * through dpToPx, which rounds to the nearest pixel.
 */
package app.ui.chart

import app.calendar.month.BarItem
import app.calendar.month.BaseBarRenderer
import app.support.strings.crypto.codec.Decoder
import com.common.text.codec.StringDecoder
import app.state.FragmentUtil
import app.state.Logger2
import com.dlsj.hojjdt.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils

import androidx.core.content.ContextCompat

/**
 * barWidth, barHeight, resources and the bar, track, title, subtitle and selected paints are not
 * declared in this class; it reads them as members of BaseBarRenderer.
 */
class BarRenderer(context: Context) : BaseBarRenderer(context) {
    /**
     * This holds a color resource id, not a color, so each use resolves it with getColor.
     */
    val accentColorRes = R.color.accent

    /**
     * This is the paint for the status mark text, 8dp and bold; drawItem sets its color from
     * mark_text on every mark it draws.
     */
    val labelPaint = Paint().apply {
        textSize = dpToPx(context, 8f).toFloat()
        color = Color.WHITE
        isAntiAlias = true
        isFakeBoldText = true
    }

    val countPaint = Paint().apply {
        color = 0xFF489DFF.toInt()
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    /**
     * This fills the status dot, and drawItem replaces its color on every mark, using the item's
     * custom color or a status-based resource.
     */
    val markPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
        color = Color.WHITE
    }
    val badgePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = 0xFFEAEAEA.toInt()
    }
    /**
     * These are the dot radius and its inset from the cell edges; at density 2 they are 14px and
     * 4px.
     */
    var dotRadius = dpToPx(context, 7f).toFloat()
    var dotMargin = dpToPx(context, 2f)

    init {
        dpToPx(context, 2f)
    }

    /**
     * This must stay below markPaint and dotRadius because Kotlin runs property initializers top
     * to bottom. It is the offset from the cell top to the mark text baseline: the dot radius
     * minus the font descent, plus half the font height, plus 1dp.
     */
    var textBaseline = dotRadius - markPaint.fontMetrics.descent +
            (markPaint.fontMetrics.bottom - markPaint.fontMetrics.top) / 2 +
            dpToPx(context, 1f)

    /**
     * This maps a fraction from 0 to 1 onto alpha 0 to 255; 0.5 gives 127 because toInt truncates.
     */
    fun setPaintAlpha(paint: Paint, alpha: Float) {
        paint.alpha = (255 * alpha).toInt()
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 7dp at density 2.75 is 19.25 + 0.5
     * = 19.75, which gives 19.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    override fun drawItem(
        canvas: Canvas,
        item: BarItem,
        leftPosition: Int,
        topPosition: Int,
        showIndex: Boolean,
        isFocused: Boolean
    ) {
        // The selection square uses barWidth for both sides and is centered vertically: with width
        // 100 and height 120 at top 0, it spans x 0 to 100 and y 10 to 110.
        val barSize = barWidth
        val half = barSize / 2
        val barCenterX = leftPosition + half
        val barCenterY = topPosition + barHeight / 2

        // Value text sits a sixth of the height above the cell top and label text a tenth below
        // it, so a height of 120 puts them 20px above and 12px below.
        val valueY = topPosition - barHeight / 6
        val labelY = topPosition + barHeight / 10

        if (item.isSelected) {
            val top = (barCenterY - half).toFloat()
            val bottom = (top + barSize)
            val selectRect = RectF(
                leftPosition.toFloat(),
                top,
                (leftPosition + barSize).toFloat(),
                bottom,
            )
            val backgroundPaint = Paint().apply {
                style = Paint.Style.FILL
                if (isFocused) {
                    color = ContextCompat.getColor(context, accentColorRes)
                } else {
                    color = ContextCompat.getColor(context, accentColorRes)
                }

                setPaintAlpha(this, 0.5f)
            }
            canvas.drawRoundRect(selectRect,
                dpToPx(context, 8f).toFloat(),
                dpToPx(context, 8f).toFloat(),
                backgroundPaint)
        }

        // 绘制右上角状态理由标记（小圆点 + 文字）
        if (showIndex) {

            // This logs the item's status, index, value and custom-color flag each time a mark is
            // drawn.
            Logger2.logInfo("${Decoder.decode(byteArrayOf(), 226)}${item.status}${Decoder.decode(byteArrayOf(), 116)}${item.index}${item.value}${Decoder.decode(byteArrayOf(), 205)}${item.hasCustomColor}")
            labelPaint.color = resources.getColor(R.color.mark_text)

            // A custom color takes priority. Otherwise the status is compared with two decoded
            // constants, and any other status gets mark_default.
            if (item.hasCustomColor) {
                markPaint.color = item.customColor
            }else {
                // 设置普通文本颜色
                when (item.status) {
                    StringDecoder.decode(byteArrayOf(), 234) -> {
                        markPaint.color = resources.getColor(R.color.mark_first)
                    }
                    Decoder.decode(byteArrayOf(), 246) -> {
                        markPaint.color = resources.getColor(R.color.mark_second)
                    }
                    else -> {
                        markPaint.color = resources.getColor(R.color.mark_default)
                    }
                }
            }

            // With dotRadius 14 and dotMargin 4, the dot's center lies 4 + 14 = 18px below the
            // cell top.
            val dotCenterX = leftPosition + barWidth - dotMargin - dotRadius / 2
            val dotCenterY = topPosition + dotMargin + dotRadius
            // 绘制圆点
            canvas.drawCircle(dotCenterX, dotCenterY, dotRadius, markPaint)
            // 绘制标记文字
            canvas.drawText(item.status,
                leftPosition + barWidth - dotMargin - dotRadius,
                topPosition + dotMargin + textBaseline,
                labelPaint)
        }
        // 绘制数值

        barPaint.color = resources.getColor(R.color.bar_text)
        // The paints are shared across cells, so their default colors are restored here before the
        // rules below change them; otherwise one cell's colors would carry into the next.
        trackPaint.color = resources.getColor(R.color.track_text)
        titlePaint.color = resources.getColor(R.color.title_text)
        subtitlePaint.color = resources.getColor(R.color.subtitle_text)

        // A highlighted cell uses the accent color, at full alpha on barPaint and half alpha on
        // trackPaint.
        if (item.isHighlighted) {
            barPaint.color = resources.getColor(accentColorRes)
            setPaintAlpha(barPaint, 1.0f)
            trackPaint.color = resources.getColor(accentColorRes)
            setPaintAlpha(trackPaint, 0.5f)
            titlePaint.color = resources.getColor(R.color.title_text_highlight)
            subtitlePaint.color = resources.getColor(R.color.subtitle_text_highlight)
        }

        // This runs after the highlight block, so an item with any non-empty title, subtitle or
        // footnote ends with accent title and subtitle colors whether or not it is highlighted.
        if (!TextUtils.isEmpty(item.title) ||
            !TextUtils.isEmpty(item.subtitle) ||
            !TextUtils.isEmpty(item.footnote)
        ) {

            titlePaint.color = resources.getColor(accentColorRes)
            setPaintAlpha(barPaint, 1.0f)
            subtitlePaint.color = resources.getColor(accentColorRes)
            setPaintAlpha(trackPaint, 0.5f)
        }

        //数值跟日期
        if (isFocused) {
            // A focused cell draws its value with barPaint and its label with titlePaint; if the
            // item is selected, the selected paints are used instead.
            canvas.drawText(
                item.value.toString(),
                barCenterX.toFloat(),
                valueY + textOffset,
                if (item.isSelected) selectedValuePaint else barPaint
            )

            canvas.drawText(
                item.label,
                barCenterX.toFloat(),
                labelY + textOffset,
                if (item.isSelected) selectedLabelPaint else titlePaint
            )

        }else {
            // An unfocused cell uses trackPaint and subtitlePaint unless the item has a custom
            // color, in which case it uses barPaint and titlePaint; selection still takes priority
            // over both.
            canvas.drawText(
                item.value.toString(),
                barCenterX.toFloat(),
                valueY + textOffset,
                if (item.isSelected) selectedValuePaint else if (item.hasCustomColor) barPaint else trackPaint
            )

            canvas.drawText(
                item.label,
                barCenterX.toFloat(),
                labelY + textOffset,
                if (item.isSelected) selectedLabelPaint else if (item.hasCustomColor) titlePaint else subtitlePaint,
            )
        }
    }

    override fun updateTextSize() {
        // The count text is 6sp rounded to whole pixels: at scaled density 3, 6 × 3 + 0.5 = 18.5,
        // which becomes 18.
        val scaledDensity = FragmentUtil.getApplication().resources.displayMetrics.scaledDensity
        val textSize = (6f * scaledDensity + 0.5f).toInt()
        countPaint.textSize = textSize.toFloat()

        val barSize = minOf(barWidth, barHeight)

        // 估算：根据圆角矩形尺寸计算基础字体大小
        val baseFontSize = (barSize / 11)
    }

    override fun drawBackground(
        canvas: Canvas,
        item: BarItem,
        leftPosition: Int,
        topPosition: Int,
        isFocused: Boolean,
    ): Boolean {
        // The geometry matches drawItem's selection square, so the frame and the selection fill
        // line up exactly.
        val barSize = barWidth
        val half = barSize / 2
        val barCenterY = topPosition + barHeight / 2

        val top = (barCenterY - half).toFloat()
        val bottom = (top + barSize)
        val borderRect = RectF(
            leftPosition.toFloat(),
            top,
            (leftPosition + barSize).toFloat(),
            bottom,
        )
        val backgroundRect = RectF(
            leftPosition.toFloat(),
            top,
            (leftPosition + barSize).toFloat(),
            bottom,
        )

        val borderPaint = Paint()
        val backgroundPaint = Paint()

        // A selected cell's frame is filled; any other cell gets a stroked outline about 2dp wide,
        // which is 6px at density 3 because 6.5 truncates.
        if (item.isSelected) {
            borderPaint.apply {
                style = Paint.Style.FILL
                setPaintAlpha(this, 0.5f)
                color = resources.getColor(accentColorRes)
                borderPaint.strokeWidth = (2 * FragmentUtil.getApplication().resources.displayMetrics.density + 0.5f).toInt().toFloat()
            }
        } else {
            borderPaint.apply {
                style = Paint.Style.STROKE
                setPaintAlpha(this, 1.0f)
                color = resources.getColor(accentColorRes)
                borderPaint.strokeWidth = (2 * FragmentUtil.getApplication().resources.displayMetrics.density + 0.5f).toInt().toFloat()
            }
        }

        // An unselected cell gets its faint fill first, so the outline drawn afterwards stays on
        // top of it.
        if (!item.isSelected) {
            backgroundPaint.apply {
                style = Paint.Style.FILL
                color = resources.getColor(accentColorRes)
                backgroundPaint.strokeWidth = (2 * FragmentUtil.getApplication().resources.displayMetrics.density + 0.5f).toInt().toFloat()
                setPaintAlpha(this, 0.1f)

            }
            canvas.drawRoundRect(backgroundRect,
                dpToPx(context, 8f).toFloat(),
                dpToPx(context, 8f).toFloat(),
                backgroundPaint)
        }

        canvas.drawRoundRect(borderRect,
            dpToPx(context, 8f).toFloat(),
            dpToPx(context, 8f).toFloat(),
            borderPaint)
        return true
    }

    override fun drawHighlight(canvas: Canvas, item: BarItem, leftPosition: Int, topPosition: Int) {
        // 不绘制
    }
}
