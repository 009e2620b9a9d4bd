/*
 * Holds one shared Gson instance, created lazily on first access.
 */
package app.binding.mapper4

import com.google.gson.Gson

object GsonHolder {
    val gson: Gson by lazy { Gson() }
}
