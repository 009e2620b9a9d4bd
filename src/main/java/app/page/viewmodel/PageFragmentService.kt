/*
 * Registers a fragment provider through router service annotations. It reports a fixed type,
 * position, key and title and icon drawables. It builds its fragment by resolving routeParam
 * through FragmentUtil. Several getters reuse others: the icon uses the title drawable, itemType
 * uses type and the key uses name.
 */
package app.page.viewmodel

import androidx.fragment.app.Fragment
import app.facade2.AppFacade
import app.typed.TypedItem as FragmentProvider
import app.state.FragmentUtil
import app.ui.binding.fragment.FragmentHolder
import app.text.crypt.codec.impl.StringDecoder
import com.common.strings.codec.CommonStringDecoder
import com.didi.drouter.annotation.Service
import com.dlsj.hojjdt.R
import com.mckj.annotations.IAARouter

@IAARouter
@Service(function = [FragmentProvider::class])
class PageFragmentService : FragmentHolder(0), FragmentProvider {

    /** 用于创建 Fragment 的路由参数 */
    val routeParam: String
        get() = StringDecoder.decode(byteArrayOf(), 229)

    val name: String
        get() = StringDecoder.decode(byteArrayOf(), 230)

    override fun getType(): Int = 70001

    val itemType: Int
        get() = type

    override fun getPosition(): Int = 0

    override fun getTitleRes(): Int = R.drawable.ved

    /**
     * The normal icon reuses the title drawable, just as selectedIconRes reuses selectedTitleRes.
     */
    override fun getIconRes(): Int = titleRes

    val selectedTitleRes: Int
        get() = R.drawable.p7i

    val selectedIconRes: Int
        get() = selectedTitleRes

    val subtitle: String?
        get() = ""

    override fun getKey(): String = name

    override fun createFragment(): Fragment {
        // When FragmentUtil returns null for the route, an empty Fragment is returned so callers
        // never get null.
        return FragmentUtil.createFragment(AppFacade.getContext(), routeParam) ?: Fragment()
    }

    companion object {
        /**
         * JvmField exposes the key as a plain static field for Java callers.
         */
        @JvmField
        val FRAGMENT_KEY: String = CommonStringDecoder.decode(byteArrayOf(), 26)
    }
}
