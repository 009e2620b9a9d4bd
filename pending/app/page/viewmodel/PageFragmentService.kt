package app.page.viewmodel

import androidx.fragment.app.Fragment
import app.facade2.AppFacade
import app.core.common.service.FragmentProvider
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

    override val type: Int
        get() = 70001

    override val itemType: Int
        get() = type

    override val position: Int
        get() = 0

    val titleRes: Int
        get() = R.drawable.ved

    override val iconRes: Int
        get() = titleRes

    val selectedTitleRes: Int
        get() = R.drawable.p7i

    override val selectedIconRes: Int
        get() = selectedTitleRes

    val subtitle: String?
        get() = ""

    override val key: String
        get() = name

    override fun createFragment(): Fragment {
        return FragmentUtil.createFragment(AppFacade.getContext(), routeParam) ?: Fragment()
    }

    companion object {
        @JvmField
        val FRAGMENT_KEY: String = CommonStringDecoder.decode(byteArrayOf(), 26)
    }
}
