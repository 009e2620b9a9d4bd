/*
 * Maps a key string to a guide entry whose icon and texts come from app resources, read through
 * the application held by the shared app component. Keys are matched against decoded constants in
 * order. An unmatched key yields an entry with icon 0 and empty texts that still carries the key.
 */
package app.guide.model

import app.base.core.AppContext as AppComponent
import app.support.security.strings.codec.Decoder
import com.dlsj.hojjdt.R
import com.guard.text.codec.StringDecoder

object GuideItemFactory {

    /**
     * Resource strings are read on each call rather than cached, and the result always stores the
     * given key, matched or not.
     */
    fun createItem(key: String): GuideItem {
        val context = AppComponent.instance.application
        return when (key) {
            StringDecoder.decode(byteArrayOf(), 208) -> GuideItem(
                R.drawable.ic_guide_feature_primary,
                context.getString(R.string.guide_feature_primary_title),
                context.getString(R.string.guide_feature_primary_subtitle),
                key
            )

            Decoder.decode(byteArrayOf(), 54) -> GuideItem(
                R.drawable.ic_guide_feature_secondary,
                context.getString(R.string.guide_feature_secondary_title),
                context.getString(R.string.guide_feature_secondary_subtitle),
                key
            )

            // This branch takes its icon from mipmap rather than drawable resources.
            StringDecoder.decode(byteArrayOf(), 164) -> GuideItem(
                R.mipmap.ic_guide_feature_tertiary,
                context.getString(R.string.guide_feature_tertiary_title),
                context.getString(R.string.guide_feature_tertiary_subtitle),
                key
            )

            else -> GuideItem(0, "", "", key)
        }
    }
}
