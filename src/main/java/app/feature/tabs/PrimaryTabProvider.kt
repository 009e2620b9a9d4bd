/*
 * Supplies a tab entry that DRouter registers as a TypedItem service. It reports fixed type, key,
 * icon, position, title and span values and builds the tab's page on request. The key and the page
 * name are decoded again on every call, and the icon value is read from getType.
 */
package app.feature.tabs

import androidx.fragment.app.Fragment
import app.facade2.AppFacade
import app.state.FragmentUtil
import app.typed.TypedItem
import app.ui.binding.fragment.FragmentHolder
import com.shared.strings.codec.StringDecoder
import com.didi.drouter.annotation.Service
import com.dlsj.hojjdt.R
import com.mckj.annotations.IAARouter
import app.core.strings.decode.impl.Decoder

@IAARouter
@Service(function = [TypedItem::class])
class PrimaryTabProvider : FragmentHolder(0), TypedItem {
    companion object {
        init {
            // Decodes a string when the class loads; the result is not used.
            Decoder.decode(byteArrayOf(), 228)
        }
    }

    override fun getType(): Int = 10086

    override fun getIconRes(): Int = getType()

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 144)

    override fun getPosition(): Int = R.drawable.sbd

    override fun getTitleRes(): Int = R.drawable.q56

    override fun getSpanCount(): Int = 0

    override fun createFragment(): Fragment {
        // FragmentUtil may return null, so an empty Fragment is returned instead and the result is
        // never null.
        return FragmentUtil.createFragment(
            AppFacade.getContext(),
            StringDecoder.decode(byteArrayOf(), 249),
        ) ?: Fragment()
    }
}
