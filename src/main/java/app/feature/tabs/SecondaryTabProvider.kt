/*
 * Supplies a second TypedItem tab entry registered through DRouter, built like the primary
 * provider. Its fragment name comes from Decoder, and its icon value is read from getType.
 */
package app.feature.tabs

import androidx.fragment.app.Fragment
import app.facade2.AppFacade
import app.state.AppState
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
class SecondaryTabProvider : FragmentHolder(0), TypedItem {
    companion object {
        init {
            // Decodes a string when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 207)
        }
    }

    override fun getType(): Int = 10088

    override fun getIconRes(): Int = getType()

    /**
     * Reads the key from the application's string resources on each call, so it follows the
     * current locale.
     */
    override fun getKey(): String = AppState.application.resources.getString(R.string.d6)

    override fun getPosition(): Int = R.drawable.mm

    override fun getTitleRes(): Int = R.drawable.rlk

    override fun createFragment(): Fragment {
        // An empty Fragment takes the place of a null result from FragmentUtil.
        return FragmentUtil.createFragment(
            AppFacade.getContext(),
            Decoder.decode(byteArrayOf(), 68),
        ) ?: Fragment()
    }
}
