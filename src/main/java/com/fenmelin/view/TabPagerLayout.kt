/*
 * Builds a tab bar from an inflated layout that holds a TabLayout and a ViewPager2, linked by a
 * TabLayoutMediator and filled with FragmentHolder pages from a PageAdapter. Callers register a
 * TabSelectionListener and then call loadTabs, which takes the visible items from TabProvider,
 * hands them to TabController and shows only the enabled subset. Each tab gets a LabeledIconView
 * whose icon switches between two tinted drawables by view state. Selection flows both ways: taps
 * update selectedIndex and notify the listener, and ids posted to TabController's selected-page
 * LiveData select the matching tab. Detaching from the window releases the mediator, the observer
 * and the listener.
 */
package com.fenmelin.view

import app.base.framework.common.util.log.Logger2
import app.tabs.model.TabController
import app.tabs.model.TabProvider
import app.tabs.adapter.PageAdapter
import app.ui.binding.layout2.MainBinding
import app.ui.binding.fragment.FragmentHolder
import app.ui.binding.dialog.LabeledIconView
import app.util.strings.cipher.impl.TextDecoder
import com.strings.codec.core.StringDecoder
import com.dlsj.hojjdt.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

class TabPagerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback gets the tab position and the adapter holder at that position; onTabsLoaded
     * fires only after a non-empty load has updated the adapter.
     */
    interface TabSelectionListener {
        fun onTabSelected(position: Int, holder: FragmentHolder)
        fun onTabUnselected(position: Int, holder: FragmentHolder)
        fun onTabReselected(position: Int, holder: FragmentHolder)
        fun onTabsLoaded()
    }

    private val binding: MainBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.scr, this, true
    )
    /**
     * Index into adapter.list of the last selected or reselected tab; it starts at 0 and is read
     * by currentTab.
     */
    private var selectedIndex = 0
    private var tabSelectionListener: TabSelectionListener? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private lateinit var adapter: PageAdapter
    private var indexObserver: Observer<Int>? = null

    /**
     * Each callback looks up the holder by tab position, so the adapter list and the tabs must
     * stay in the same order. Null tabs are ignored, and unselect leaves selectedIndex as it is.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val position = it.position
                val holder = adapter.list[position]
                selectedIndex = position
                tabSelectionListener?.onTabSelected(position, holder)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                val position = it.position
                val holder = adapter.list[position]
                tabSelectionListener?.onTabUnselected(position, holder)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                selectedIndex = it.position
                tabSelectionListener?.onTabReselected(
                    selectedIndex,
                    adapter.list[selectedIndex]
                )
            }
        }
    }

    init {
        // Only index 0, the text size, is read from this array; getDimension returns pixels and
        // falls back to 0f when the attribute is not set.
        val attrs = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize, R.attr.t4k,
                R.attr.sz5, R.attr.jr, R.attr.j7m, R.attr.osk, R.attr.egz, R.attr.swi, R.attr.ofb,
                R.attr.vjw, R.attr.dwp, R.attr.zwv, R.attr.g3, R.attr.u10, R.attr.suq, R.attr.le8,
                R.attr.e_3, R.attr.ebl, R.attr.cz7, R.attr.qlu, R.attr.fid, R.attr.toc, R.attr.vxr,
                R.attr.i8c, R.attr.rvf, R.attr.luw
            ),
            defStyleAttr, 0
        )

        // 获取字体大小
        val sp = attrs.getDimension(0, 0f)

        // 回收 TypedArray
        attrs.recycle()

        // 绑定 TabLayout 和点击事件监听器
        binding.tabLayout.addOnTabSelectedListener(tabListener)

        // The cast throws ClassCastException unless the view is inflated with a FragmentActivity
        // context, which both the mediator callback and the adapter need.
        val activity = context as FragmentActivity
        // The two flags turn on auto refresh, so tabs are rebuilt when the adapter reports
        // changes, and smooth scrolling on selection.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
            true,
            true
        ) { tab, position -> bindTabView(activity, sp, context, tab, position) }

        // 初始化适配器
        val fragmentManager = activity.supportFragmentManager
        val lifecycle = activity.lifecycle
        adapter = PageAdapter(fragmentManager, lifecycle)

        // 初始化 indexObserver
        indexObserver = Observer { selectTabById(it) }
        // observeForever is not tied to a lifecycle, so this observer stays active until
        // onDetachedFromWindow removes it.
        TabController.getSelectedPage().observeForever(indexObserver!!)
    }

    fun setListenerAndLoad(listener: TabSelectionListener? = null) {
        setOnTabSelectedListener(listener)
        loadTabs()
    }

    private fun setOnTabSelectedListener(listener: TabSelectionListener?) {
        tabSelectionListener = listener
    }

    /**
     * An empty provider list is logged and returns early, leaving the adapter and listener
     * untouched. Otherwise TabController gets the full list, while the pager gets only the enabled
     * subset.
     */
    fun loadTabs() {
        Logger2.d(StringDecoder.decode(byteArrayOf(), 37), StringDecoder.decode(byteArrayOf(), 64))
        val tabs = TabProvider.instance.getVisibleItems()
        if (tabs.isEmpty()) {
            Logger2.e(StringDecoder.decode(byteArrayOf(), 49), StringDecoder.decode(byteArrayOf(), 53))
            return
        }
        TabController.submitItems(tabs)
        val filtered = TabController.filterEnabled(tabs)
        setAdapter(filtered)
        tabSelectionListener?.onTabsLoaded()
        Logger2.d(StringDecoder.decode(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 80))
    }

    private fun setAdapter(list: List<FragmentHolder>?) {
        Logger2.d(
            TextDecoder.decode(byteArrayOf(), 115),
            "${TextDecoder.decode(byteArrayOf(), 117)}${list?.size}"
        )
        // This setup runs only on the first load. The offscreen limit is the full visible count,
        // not the filtered count, so all pages stay created. loadTabs ensures the count is at
        // least 1 here; for example, 4 visible items give a limit of 4.
        if (binding.pager.adapter == null) {
            // 只有第一次需要对 TabLayout ViewPager 进行设置，以后都不需要重新设置了
            binding.pager.offscreenPageLimit = TabProvider.instance.getVisibleItems().size
            binding.pager.setSaveEnabled(false)

            // 禁止用户手指滑动切换 Tab
            binding.pager.isUserInputEnabled = false
            binding.pager.adapter = adapter
        }
        tabLayoutMediator?.attach()
        adapter.update(list)
    }

    private fun bindTabView(
        activity: FragmentActivity,
        textSize: Float,
        context: Context,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // The holder's key becomes both the tab text and the label. holder.position is passed as
        // the normal icon and holder.titleRes as the selected icon.
        val holder = adapter.list[position]
        val labeledIconView = LabeledIconView(activity)
        labeledIconView.apply {
            setTextColors(R.color.jny)
            setTextSize(textSize)
            setText(holder.key)
            setImageResource(
                createSelectorDrawable(
                    context, holder.position, holder.titleRes,
                    R.color.cht, R.color.om8
                )
            )
        }
        tab.setText(holder.key)
        tab.customView = labeledIconView
    }

    fun createSelectorDrawable(
        context: Context,
        @DrawableRes normalId: Int,
        @DrawableRes selectedId: Int,
        @ColorRes selectedColor: Int? = null,
        @ColorRes normalColor: Int? = null,
    ): Drawable {
        // A null result for either drawable returns an empty StateListDrawable with no states.
        val res = context.resources
        val selected = ResourcesCompat.getDrawable(res, selectedId, null)
            ?: return StateListDrawable()
        val normal = ResourcesCompat.getDrawable(res, normalId, null)
            ?: return StateListDrawable()

        // mutate gives each drawable its own state, so the color filters below do not tint other
        // users of the same cached resource.
        val selectedDrawable = DrawableCompat.wrap(selected.mutate())
        val normalDrawable = DrawableCompat.wrap(normal.mutate())

        if (selectedColor != null) {
            selectedDrawable.setColorFilter(
                ContextCompat.getColor(context, selectedColor), PorterDuff.Mode.SRC_IN
            )
        }
        if (normalColor != null) {
            normalDrawable.setColorFilter(
                ContextCompat.getColor(context, normalColor), PorterDuff.Mode.SRC_IN
            )
        }

        // StateListDrawable uses the first entry that matches, so the empty state set, which
        // matches every state, must be added last. A selected tab matches the state_selected entry
        // and shows selectedDrawable, while an idle tab falls through to normalDrawable.
        return StateListDrawable().apply {
            for (state in listOf(
                android.R.attr.state_pressed,
                android.R.attr.state_focused,
                android.R.attr.state_selected
            )) {
                addState(intArrayOf(state), selectedDrawable)
            }
            addState(intArrayOf(), normalDrawable)
        }
    }

    /**
     * 根据传入的 ID 切换 TabLayout 的选中 Tab。
     *
     * @param selectedId Tab 的 ID
     */
    fun selectTabById(selectedId: Int) {
        // Matches against each holder's iconRes, so the id posted to TabController must be that
        // resource value; an id with no match is logged and ignored.
        val targetIndex = adapter.list.indexOfFirst { it.iconRes == selectedId }
        if (targetIndex == -1) {
            Logger2.d(StringDecoder.decode(byteArrayOf(), 33), StringDecoder.decode(byteArrayOf(), 24))
            return
        }

        // 直接选中指定的 tab
        val targetTab = binding.tabLayout.getTabAt(targetIndex)
        // Passing true also moves the indicator. The tab listener then updates selectedIndex and
        // notifies the listener, just as for a tap.
        binding.tabLayout.selectTab(targetTab, true)
    }

    /**
     * Reads the holder at the last selected index, which is 0 until a tab is selected;
     * adapter.list must contain that index.
     */
    val currentTab: FragmentHolder
        get() = adapter.list[selectedIndex]

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Detaching the mediator stops tab rebuilds on adapter changes. Removing the forever
        // observer stops ids from reaching a detached view, and clearing the listener drops the
        // caller reference.
        tabLayoutMediator?.detach()
        indexObserver?.let {
            TabController.getSelectedPage().removeObserver(it)
            indexObserver = null
        }
        tabSelectionListener = null
    }

    companion object {
        private val TAG = TextDecoder.decode(byteArrayOf(), 156)
    }
}
