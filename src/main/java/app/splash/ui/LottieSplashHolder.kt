/*
 * Shows a native ad in a layout that holds a looping Lottie animation. getRoot inflates the
 * binding, and every view getter reads from that binding.
 */
package app.splash.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.banner.state.GridCell
import app.ads.nativead.view.NativeAdView
import app.main.splash.databinding.SplashBinding
import com.airbnb.lottie.LottieAnimationView
import com.dlsj.hojjdt.R

class LottieSplashHolder : NativeAdView() {
    override fun getLayoutId() = R.layout.wj3
    /**
     * Set only in getRoot. A getter called before getRoot throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SplashBinding

    override fun getCloseView(): View = binding.closeView

    override fun getTitleView(): TextView = binding.titleView

    override fun getDescView(): TextView = binding.descView

    override fun getIconView(): ImageView = binding.iconView

    override fun getLogoView(): ImageView = binding.logoView

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun getRoot(context: Context, parent: ViewGroup, gridCell: GridCell): View {
        // Passing false means the root is not attached to parent here, so the caller must add it.
        binding = SplashBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.lottie.run {
            setAnimation(R.raw.uc4)
            // INFINITE makes the animation loop until something stops it.
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }

        return binding.root
    }
}
