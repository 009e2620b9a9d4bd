package app.wallpaper

import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.template.IProvider

interface ResourceProvider : IProvider {
    fun getLoadingDrawable(): Drawable

    fun getErrorDrawable(): Drawable
}
