/*
 * Data binding adapters that turn layout attributes into view state: visibility, images, text
 * colors, activation, selection, backgrounds and RecyclerView setup. Most write a single view
 * property. The image adapters get a Glide request manager from the ImageView, log and give up if
 * that fails, then add placeholders and transformations before loading into the view. bindImageUrl
 * first skips the load when the hosting Activity is already destroyed.
 */
package app.image.binding

import app.util.log.Logger2 as Logger
import com.bumptech.glide.Glide as ShortcutSupportFactory
import app.network.util.ThemeColors
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.strings.crypt.runtime.core.Decoder
import com.stringcodec.runtime.impl.StringDecoder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object ViewBindingAdapters {

    /**
     * 隐藏可见
     */
    @JvmStatic
    @BindingAdapter("isGone")
    fun bindGone(view: View, isGone: Boolean) {
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    /**
     * 隐藏可见
     */
    @JvmStatic
    @BindingAdapter("isAnimGone")
    fun bindAnimGone(view: View, isAnimGone: Boolean) {
        // The transition starts only when visibility actually changes; it is begun on the parent
        // before the change so TransitionManager records the start state and animates the new one.
        // A view without a ViewGroup parent changes instantly.
        val newVisibility = if (isAnimGone) View.GONE else View.VISIBLE
        if (view.visibility != newVisibility) {
            (view.parent as? ViewGroup)?.let {
                TransitionManager.beginDelayedTransition(it)
            }
            view.visibility = newVisibility
        }
    }

    /**
     * 配置 Bitmap 到 ImageView
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun bindImageBitmap(view: ImageView, bitmap: Bitmap) {
        // This and bindImageResource share the android:src attribute, and data binding chooses
        // between them by the bound value's type, Bitmap or Int.
        view.setImageBitmap(bitmap)
    }

    /**
     * 配置 ResID 到 ImageView
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun bindImageResource(view: ImageView, resource: Int) {
        view.setImageResource(resource)
    }

    /**
     * 加载网络图片，可选圆形、统一圆角或四角分别圆角，否则按 ScaleType 变换
     */
    @JvmStatic
    @BindingAdapter(
        value = [
            "url",
            "circle",
            "corners",
            "leftTopCorners",
            "leftBottomCorners",
            "rightBottomCorners",
            "rightTopCorners",
            "defResId",
            "errResId",
            "thumbnail"
        ],
        requireAll = false
    )
    fun bindImageUrl(
        imageView: ImageView,
        url: String?,
        circle: Boolean = false,
        corners: Int = 0,
        leftTopCorners: Int = 0,
        leftBottomCorners: Int = 0,
        rightBottomCorners: Int = 0,
        rightTopCorners: Int = 0,
        @DrawableRes defResId: Int = 0,
        @DrawableRes errResId: Int = defResId,
        thumbnail: Float = 1f
    ) {
        // A context that is not an Activity counts as available, so only a destroyed Activity
        // stops the load.
        val activity = imageView.context as? Activity
        val isAvailable = activity == null || !activity.isDestroyed
        if (isAvailable) {
            val scaleType = imageView.scaleType
            // Used only when no rounding option is set; FIT_CENTER and CENTER_INSIDE keep their
            // own behavior, and every other scale type falls back to CenterCrop.
            val scaleTransformation = when (scaleType) {
                ImageView.ScaleType.FIT_CENTER -> FitCenter()
                ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
                else -> CenterCrop()
            }

            // Any failure to get a request manager is logged with its message, and the bind ends,
            // leaving the current image in place.
            val requestManager = try {
                ShortcutSupportFactory.with(imageView)
            } catch (e: Throwable) {
                Logger.error(StringDecoder.decode(byteArrayOf(), 249) + e.message)
                return
            }
            val builder = requestManager.load(url)
            builder
                .transform(
                    *arrayOf(
                        when {
                            circle -> CircleCrop()
                            // RoundedCorners takes its radius in pixels, while
                            // PerCornerRoundedCorners treats its values as dp, so the same number
                            // gives different sizes.
                            corners > 0 -> RoundedCorners(corners)
                            leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0 -> {
                                // Arguments follow the constructor order top-left, bottom-left,
                                // top-right, bottom-right.
                                PerCornerRoundedCorners(
                                    imageView.context,
                                    leftTopCorners.toFloat(),
                                    leftBottomCorners.toFloat(),
                                    rightTopCorners.toFloat(),
                                    rightBottomCorners.toFloat()
                                )
                            }
                            else -> scaleTransformation
                        }
                    )
                )
                .placeholder(defResId)
                .error(errResId)
                .into(imageView)
        }
    }

    /**
     * 加载网络图片，地址为空时显示占位图
     */
    @JvmStatic
    @BindingAdapter(value = ["imageFromUrl", "circleCrop", "placeHolder"], requireAll = false)
    fun bindImageFromUrl(view: ImageView, url: String?, circleCrop: Boolean? = false, placeholder: Drawable?) {
        // A null or empty URL sends no request; a null placeholder then clears the image.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(placeholder)
            return
        } else {
            val requestManager = try {
                ShortcutSupportFactory.with(view)
            } catch (e: Throwable) {
                Logger.error(Decoder.decode(byteArrayOf(), 61) + e.message)
                return
            }
            var builder = requestManager.load(url)
            // The same drawable serves as both the loading placeholder and the error image.
            placeholder?.let { builder = builder.placeholder(it).error(it) }
            // circleCrop is nullable, and only true selects the circle; null and false both
            // center-crop.
            if (circleCrop == true) {
                builder.circleCrop().into(view)
            } else {
                builder.centerCrop().into(view)
            }
        }
    }

    /**
     * 切换数据文本和次要文本显示色, 通常用于显示描述文本和Hint信息.
     */
    @JvmStatic
    @BindingAdapter("isDataHintColor")
    fun bindDataHintColor(view: TextView, isDataHintColor: Boolean) {
        if (isDataHintColor) {
            view.setTextColor(ThemeColors.getSecondaryColor(view.context))
        } else {
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // color it recognizes.
            val hintColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 151))
            view.setTextColor(hintColor)
        }
    }

    /**
     * 切换数据文本和次要文本显示色, 通常用于显示可更改信息.
     */
    @JvmStatic
    @BindingAdapter("isDataTextColor")
    fun bindDataTextColor(view: TextView, isDataTextColor: Boolean) {
        if (isDataTextColor) {
            view.setTextColor(ThemeColors.getAccentColor(view.context))
        } else {
            view.setTextColor(ThemeColors.getSecondaryColor(view.context))
        }
    }

    /**
     * 设置 View 的激活状态
     */
    @JvmStatic
    @BindingAdapter("isActive")
    fun bindActive(view: View, isActive: Boolean) {
        view.isActivated = isActive
    }

    /**
     * 设置选中状态
     */
    @JvmStatic
    @BindingAdapter("isSelected")
    fun bindIsSelected(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    /**
     * 根据可用状态设置背景资源
     */
    @JvmStatic
    @BindingAdapter(
        value = ["enable", "enableBackground", "disEnableBackground"],
        requireAll = false
    )
    fun bindEnabledBackground(
        view: View,
        enable: Boolean,
        @DrawableRes enableBackground: Int = 0,
        @DrawableRes disEnableBackground: Int = 0
    ) {
        if (enable) {
            // An omitted background attribute stays 0, and setBackgroundResource(0) removes the
            // background.
            view.setBackgroundResource(enableBackground)
        } else {
            view.setBackgroundResource(disEnableBackground)
        }
    }

    /**
     * 设置垂直布局管理器并绑定适配器
     */
    @JvmStatic
    @BindingAdapter(
        value = [
            "bindVerticalLayout",
            "stackFromEnd"
        ],
        requireAll = false
    )
    fun bindVerticalLayout(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>?,
        stackFromEnd: Boolean = false
    ) {
        // 如果适配器为空，直接返回
        if (adapter == null) {
            return
        }

        // 创建垂直方向的LayoutManager
        val layoutManager = LinearLayoutManager(recyclerView.context).apply {
            // With stackFromEnd true, items fill from the bottom of the list.
            this.stackFromEnd = stackFromEnd
            this.orientation = RecyclerView.VERTICAL
        }

        // 绑定到RecyclerView
        recyclerView.layoutManager = layoutManager
        // Each bind replaces the layout manager and item animator with new ones; the adapter is
        // set after the manager is configured.
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        // Turns off the overscroll edge effect at both ends of the list.
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
