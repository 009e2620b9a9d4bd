/*
 * Registers a tab item, exposed as a TypedItem service with type id 20002. Its page fragment is
 * built by FragmentUtil from a decoded name, and it also supplies the title, key and span values
 * for the tab.
 */
package app.binding.scroll

import androidx.fragment.app.Fragment
import app.state.FragmentUtil
import app.typed.TypedItem
import app.facade2.AppFacade
import app.text.crypto.core.codec.TextDecoder
import app.ui.binding.fragment.FragmentHolder
import com.didi.drouter.annotation.Service
import com.dlsj.hojjdt.R
import com.mckj.annotations.IAARouter
import com.strings.codec.runtime.StringDecoder

/**
 * Tab item of type 20002 that supplies its page fragment through [FragmentUtil].
 */
@IAARouter
@Service(function = [TypedItem::class])
class HomeTabService : FragmentHolder(0), TypedItem {

    override fun getType(): Int {
        return 20002
    }
    /**
     * When FragmentUtil returns null, a blank Fragment is returned instead, so the tab always gets
     * a non-null page.
     */
    override fun createFragment(): Fragment {
        return FragmentUtil.createFragment(
            AppFacade.getContext(),
            StringDecoder.decode(byteArrayOf(), 84)
        )
            ?: Fragment()
    }

    override fun getPosition(): Int = R.drawable.ubq

    override fun getIconRes(): Int {
        return type
    }

    override fun getTitleRes(): Int {
        return R.drawable.git
    }

    /**
     * The key is decoded again on each call rather than stored.
     */
    override fun getKey(): String {
        return TextDecoder.decode(byteArrayOf(), 109)
    }

    override fun getSpanCount(): Int {
        return 0
    }
}
