/*
 * Supplies loading and error drawables for wallpaper images and is registered under an ARouter
 * path. init must receive a non-null context before either getter is called, or the lateinit
 * access throws.
 */
package app.wallpaper.resource

import app.wallpaper.ResourceProvider
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dlsj.hojjdt.R

@Route(path = "/wallpaper/provider/res")
class WallpaperResourceProvider : ResourceProvider {

    private lateinit var context: Context

    override fun init(context: Context?) {
        // A null context throws NullPointerException here.
        this.context = context!!

    }

    override fun getLoadingDrawable(): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.wallpaper_loading)!!;
    }

    override fun getErrorDrawable(): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.wallpaper_error)!!;
    }
}
