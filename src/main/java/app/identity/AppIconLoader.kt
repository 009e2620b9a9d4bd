/*
 * Supplies Glide with app icons as Drawables for AppIdentity models. The loader picks one of three
 * fetchers based on which fields the model has set, and uses the model itself as the cache key.
 * Glide then calls that fetcher's loadData, which gets the icon from PackageManager. Each fetcher
 * reports exactly one result through the callback: either the drawable or the exception that
 * stopped it. The nested factory is what Glide uses to create the loader.
 */
package app.identity

import app.text.codec.core.impl.StringDecoder
import ad.text.format.TextHelper
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

class AppIconLoader(context: Context) : ModelLoader<AppIdentity, Drawable> {

    /**
     * The application context is kept so the loader does not hold on to a shorter-lived context
     * such as an Activity.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Every AppIdentity is accepted, and buildLoadData never returns null. A model with none of
     * the three sources still gets a PackageNameFetcher, which fails at load time when its tag is
     * missing.
     */
    override fun handles(model: AppIdentity): Boolean = true

    override fun buildLoadData(
        model: AppIdentity,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable>? {
        // If we have a resolved ApplicationInfo, use it directly
        if (model.appInfo != null) {
            // ObjectKey compares by the model's equals and hashCode, so equal models share one
            // cache entry in Glide.
            return ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.InstalledAppFetcher(appContext, model))
        }
        // If an archive path is set, use the package archive fetcher
        if (model.alias.isNotEmpty()) {
            return ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.ArchiveFetcher(appContext, model))
        }
        // Default: load the icon by package name
        return ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.PackageNameFetcher(appContext, model))
    }

    // Icon fetchers
    sealed class AppIconFetcher(
        val context: Context,
        val model: AppIdentity
    ) : DataFetcher<Drawable> {

        /**
         * Shared by PackageNameFetcher, which does not override it; the other two fetchers replace
         * it. Every path calls the callback once and then stops.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            // Resolve the application metadata by package name via PackageManager
            if (model.tag == null || model.tag.isEmpty()) {
                // Without a tag there is no package name to look up, so the load fails with a
                // NotFoundException carrying a decoded message.
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 215)))
                return
            }

            val pm = context.packageManager
            val info = try {
                // getApplicationInfo throws when no package with that name is installed. The
                // exception goes straight to Glide, and the return stops the load there.
                pm.getApplicationInfo(model.tag, 0)
            } catch (ex: Exception) {
                callback.onLoadFailed(ex)
                return
            }
            val drawable = try {
                pm.getApplicationIcon(info)
            } catch (ex: Exception) {
                callback.onLoadFailed(ex)
                return
            }
            callback.onDataReady(drawable)
        }

        /**
         * These fetchers open no streams or other resources, so there is nothing to release.
         */
        override fun cleanup() {}
        override fun cancel() {}

        override fun getDataClass(): Class<Drawable> = Drawable::class.java
        /**
         * LOCAL tells Glide the data came from the device rather than a remote source.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL

        // Concrete implementations
        class PackageNameFetcher(context: Context, model: AppIdentity) : AppIconFetcher(context, model)

        class InstalledAppFetcher(context: Context, model: AppIdentity) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val pm = context.packageManager
                // Try to load the drawable from ApplicationInfo if available
                val info = model.appInfo
                val drawable = try {
                    // appInfo is read again here rather than relying on the check in
                    // buildLoadData. If it is null, the drawable is null and the failure branch
                    // below runs.
                    info?.let { pm.getApplicationIcon(it) }
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                if (drawable != null) {
                    callback.onDataReady(drawable)
                } else {
                    callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 248)))
                }
            }
        }

        class ArchiveFetcher(context: Context, model: AppIdentity) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val path = model.alias
                val pm = context.packageManager
                val pkg = try {
                    // getPackageArchiveInfo parses the file at path and returns null when the file
                    // cannot be read as a package.
                    pm.getPackageArchiveInfo(path, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                val info = pkg?.applicationInfo
                if (info == null) {
                    callback.onLoadFailed(RuntimeException(TextHelper.appendBytesStringReturn(byteArrayOf(), 40, StringBuilder(), path)))
                    return
                }
                // Set source dirs for archive
                info.sourceDir = path
                info.publicSourceDir = path
                // getApplicationIcon loads the icon through the source dirs just set. This points
                // it at the archive file, not at an installed copy.
                val drawable = try {
                    pm.getApplicationIcon(info)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(drawable)
            }
        }
    }

    class AppIconLoaderFactory(
        private val appContext: Context
    ) : ModelLoaderFactory<AppIdentity, Drawable> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppIdentity, Drawable> {
            // Each call returns a new loader that shares the stored context. multiFactory is not
            // used because this loader delegates to no other model loaders.
            return AppIconLoader(appContext)
        }

        override fun teardown() {}
    }
}
