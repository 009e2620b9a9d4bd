/*
 * Backs a ViewPager2 with a replaceable list of FragmentHolder entries: update swaps the whole
 * list and redraws all pages, and createFragment reuses a holder's existing fragment before asking
 * it to build a new one.
 */
package app.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.fragment.FragmentHolder

/**
 * 为 viewpager2 提供的适配器
 */
class PageAdapter(fm: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fm, lifecycle) {

    private val items = mutableListOf<FragmentHolder>()

    override fun createFragment(position: Int): Fragment {
        return items[position].fragment ?: items[position].createFragment()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    val list: List<FragmentHolder>
        get() = items

    fun update(items: List<FragmentHolder>?) {
        this.items.clear()
        // A null or empty argument leaves the adapter with zero pages.
        if(!items.isNullOrEmpty()) this.items.addAll(items)
        notifyDataSetChanged()
    }

}
