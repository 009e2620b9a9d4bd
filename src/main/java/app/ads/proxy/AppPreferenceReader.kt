package app.ads.proxy

import android.content.Context
import app.util.text.codec.StringDecoder

/**
 * [PreferenceReader] for a fixed metadata key.
 */
class AppPreferenceReader(context: Context, defaultValue: String = "") :
    PreferenceReader(context, StringDecoder.decode(byteArrayOf(), 95), defaultValue)
