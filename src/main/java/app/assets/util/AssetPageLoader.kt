package app.assets.util

import android.content.Context
import app.api.model.ApiResponse
import java.util.concurrent.ConcurrentHashMap

/** Reads a bundled asset's text once and keeps it; a missing asset answers [missingMessage]. */
object AssetPageLoader {
    private val cache = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun loadAssetCached(context: Context, name: String, missingMessage: String): ApiResponse<String> {
        cache[name]?.let { return ApiResponse.success(it) }
        return try {
            val text = context.assets.open(name).use { it.readBytes().toString(Charsets.UTF_8) }
            cache[name] = text
            ApiResponse.success(text)
        } catch (e: Exception) {
            ApiResponse.create(message = missingMessage)
        }
    }
}
