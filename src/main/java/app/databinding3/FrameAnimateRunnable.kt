/*
 * Drives the fragment's animationView frame from a scroll position. At or past pageHeight it jumps
 * to the last frame, and at or below separatorOffset it jumps to frame 0. In between it computes a
 * proportional frame and animates from 0 up to that frame over 500 ms, with FrameAnimatorListener
 * applying each value.
 */
package app.databinding3

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.core.text.codec.impl.Decoder
import app.state.Logger2
import com.shared.util.text.StringDecoder

internal class FrameAnimateRunnable(
    private val fragment: LocationFragment,
    private val scrollPosition: Int,
    private val pageHeight: Int,
    private val separatorOffset: Int,
) : Runnable {

    override fun run() {
        val maxFrame = fragment.binding.animationView.maxFrame
        val minFrame = fragment.binding.animationView.minFrame
        // Stays 0 in both jump cases, so the log shows 0 there.
        var targetFrame = 0
        when {
            scrollPosition >= pageHeight -> fragment.binding.animationView.frame = maxFrame.toInt()
            scrollPosition <= separatorOffset -> fragment.binding.animationView.frame = 0
            else -> {
                // This branch runs only when separatorOffset < scrollPosition < pageHeight, so the
                // divisor is positive. For example, maxFrame 100, separatorOffset 100, pageHeight
                // 1100 and scroll 600 give 0.1 per pixel and a target of 50.
                val framesPerPixel = maxFrame / (pageHeight - separatorOffset)
                targetFrame = ((scrollPosition - separatorOffset) * framesPerPixel).toInt()
                ValueAnimator.ofInt(0, targetFrame).apply {
                    duration = 500L
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(FrameAnimatorListener(fragment))
                }.start()
            }
        }
        Logger2.logDebug(
            StringDecoder.decode(byteArrayOf(), 61) + maxFrame +
                    Decoder.decode(byteArrayOf(), 54) + minFrame +
                    StringDecoder.decode(byteArrayOf(), 219) + targetFrame,
        )
    }
}
