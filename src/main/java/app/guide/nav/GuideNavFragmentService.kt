/*
 * Provides a navigation tab as a TypedItem service whose fragment comes from the same route that
 * GuidePagePathService uses as its label.
 */
package app.guide.nav

import androidx.fragment.app.Fragment
import app.facade2.AppFacade
import app.state.FragmentUtil
import app.ui.binding.fragment.FragmentHolder
import app.typed.TypedItem
import com.didi.drouter.annotation.Service
import com.dlsj.hojjdt.R
import com.mckj.annotations.IAARouter

@IAARouter
@Service(function = [TypedItem::class])
class GuideNavFragmentService : FragmentHolder(0), TypedItem {

    /**
     * Falls back to an empty Fragment when FragmentUtil returns null for the route, so a fragment
     * is always returned.
     */
    override fun createFragment(): Fragment = let {
        FragmentUtil.createFragment(
            AppFacade.getContext(),
            "/h5/guide/01"
        ) ?: Fragment()
    }

    /**
     * Returns the same number as getType.
     */
    override fun getIconRes(): Int {
        return getType()
    }

    override fun getTitleRes(): Int {
        return R.drawable.y5b
    }

    override fun getType(): Int {
        return 90603
    }

    override fun getPosition(): Int {
        return R.drawable.y5b
    }

    override fun getKey(): String {
        return "导航"
    }

    override fun getSpanCount(): Int {
        return 0
    }
}
