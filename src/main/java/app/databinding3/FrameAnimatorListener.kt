/*
 * Copies each animated value onto the fragment's animationView as its current frame.
 */
package app.databinding3

import android.animation.ValueAnimator
import com.shared.util.text.StringDecoder

internal class FrameAnimatorListener(
    private val fragment: LocationFragment,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 10))
        // This cast relies on an Int-valued animator, such as the ofInt one built in
        // FrameAnimateRunnable.
        val frame = animatedValue as Int
        fragment.binding.animationView.frame = frame
    }
}
