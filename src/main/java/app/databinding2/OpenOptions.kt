package app.databinding2

import android.content.Context

/** Opens what sourcePath names; FileIntentOpener implements it. */
interface OpenOptions {
    fun initialize(context: Context, sourcePath: String)
}
