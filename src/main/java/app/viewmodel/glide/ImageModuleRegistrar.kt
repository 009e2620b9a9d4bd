/*
 * Registers the app's own Glide loaders: StringPairKey to InputStream through ZipEntryLoader, and
 * AppIdentity to Drawable through AppIconLoader's factory built on the application context. Both
 * callbacks also forward to the optional module held in the companion's registry, after this
 * module's own registrations.
 */
package app.viewmodel.glide

import com.bumptech.glide.Glide as O0OoO0o_2
import com.bumptech.glide.GlideBuilder as o0000O00_2
import com.bumptech.glide.Registry as oOoOO0o
import com.bumptech.glide.module.AppGlideModule as oooOOOo0
import android.content.Context
import android.graphics.drawable.Drawable
import app.identity.AppIconLoader
import app.identity.AppIdentity
import app.identity.StringPairKey
import app.identity.ZipEntryLoader
import java.io.InputStream

class ImageModuleRegistrar : oooOOOo0() {

    override fun applyOptions(context: Context, builder: o0000O00_2) {
        registry?.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context, glide: O0OoO0o_2, componentRegistry: oOoOO0o) {
        // The application context keeps a short-lived Context out of the long-lived factory.
        val appContext = context.applicationContext
        componentRegistry.append(StringPairKey::class.java, InputStream::class.java, ZipEntryLoader.Factory())
        componentRegistry.append(AppIdentity::class.java, Drawable::class.java, AppIconLoader.AppIconLoaderFactory(appContext))
        registry?.registerComponents(context, glide, componentRegistry)
    }

    companion object {
        /**
         * 额外委托的模块，本模块的两个回调都会转发给它。
         */
        @JvmStatic
        var registry: oooOOOo0? = null
    }
}
