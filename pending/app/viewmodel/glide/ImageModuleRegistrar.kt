package app.viewmodel.glide

import O0OoO0o.o00o00.oooOOOo0.O0OoO0o_2
import O0OoO0o.o00o00.oooOOOo0.o0000O00_2
import O0OoO0o.o00o00.oooOOOo0.oOoOO0o
import O0OoO0o.o00o00.oooOOOo0.o0ooO00o.oooOOOo0
import android.content.Context
import android.graphics.drawable.Drawable
import app.identity.AppIconLoader
import app.identity.AppIdentity
import app.identity.StringPairKey
import app.identity.ZipEntryLoader
import java.io.InputStream

class ImageModuleRegistrar : oooOOOo0() {

    override fun ooOooO0O(context: Context, builder: o0000O00_2) {
        registry?.ooOooO0O(context, builder)
    }

    override fun oooOOOo0(context: Context, glide: O0OoO0o_2, componentRegistry: oOoOO0o) {
        val appContext = context.applicationContext
        componentRegistry.O0OoO0o(StringPairKey::class.java, InputStream::class.java, ZipEntryLoader.Factory())
        componentRegistry.O0OoO0o(AppIdentity::class.java, Drawable::class.java, AppIconLoader.AppIconLoaderFactory(appContext))
        registry?.oooOOOo0(context, glide, componentRegistry)
    }

    companion object {
        /**
         * 额外委托的模块，本模块的两个回调都会转发给它。
         */
        @JvmStatic
        var registry: oooOOOo0? = null
    }
}
