/*
 * Shows six weather readings in a two-column grid, fed from a view model shared with the host
 * activity. initView sets header visibility, the layout, the adapter and spacing, then submits
 * items whose values start empty. afterViews registers a StatsObserver that rewrites those same
 * item objects and resubmits them.
 */
package app.dashboard.stats

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base2.BaseBindingFragment
import app.viewmodel.BaseViewModel
import app.crypto.aes.AppContextHolder
import app.cache.threads.LockedCache
import app.ui.binding4.RecyclerPageBinding
import app.tts.viewmodel.TtsViewModel
import com.dlsj.hojjdt.R
import com.guard.strings.codec.StringDecoder

/**
 * 统计数据片段
 * 
 * 以两列网格显示实时气象数据。
 */
class StatsFragment : BaseBindingFragment<RecyclerPageBinding, BaseViewModel>(R.layout.foq) {

    // 网格列表适配器
    val adapter by lazy { StatAdapter() }
    // 六个网格项，顺序与 StatsObserver 写入的下标一致
    val items = arrayListOf(
        StatItem("", AppContextHolder.getApplication().getString(R.string.stat_pressure), R.drawable.stat_pressure),
        StatItem("", AppContextHolder.getApplication().getString(R.string.stat_wind_speed), R.drawable.stat_wind_speed),
        StatItem("", AppContextHolder.getApplication().getString(R.string.stat_apparent_temperature), R.drawable.stat_apparent_temperature),
        StatItem("", AppContextHolder.getApplication().getString(R.string.stat_visibility), R.drawable.stat_visibility),
        StatItem("", AppContextHolder.getApplication().getString(R.string.stat_humidity), R.drawable.stat_humidity),
        StatItem("", AppContextHolder.getApplication().getString(R.string.stat_wind_direction), R.drawable.stat_wind_direction),
    )

    // 获取与宿主 Activity 共享的 ViewModel
    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so this fragment gets the activity's TtsViewModel instance;
        // afterViews casts to TtsViewModel, so this must keep returning one.
        return ViewModelProvider(requireActivity()).get(TtsViewModel::class.java)
    }

    override fun initView() {
        val b = binding as RecyclerPageBinding
        
        // 根据缓存中的开关决定头部视图是否可见，默认可见
        val showSimulationInfo = (LockedCache.instance ?: LockedCache().also { LockedCache.instance = it }).take(StringDecoder.decode(byteArrayOf(), 252)) as? Boolean ?: true
        // The header follows a flag read from the shared cache, which is created if none exists
        // yet; a missing or non-Boolean value counts as true.
        b.headerText.setVisibility(if (showSimulationInfo) View.VISIBLE else View.GONE)

        // 两列网格布局
        b.itemList.setLayoutManager(GridLayoutManager(context, 2))
        b.itemList.setAdapter(adapter)

        // 项目之间留出 16dp 间距
        val spacingPx = (16 * AppContextHolder.getApplication().getResources().getDisplayMetrics().density + 0.5f).toInt()
        // 16dp converted to pixels, e.g. density 2.75 gives 44.5, truncated to 44; the span count
        // 2 must match the layout manager's columns or first-column detection goes wrong.
        b.itemList.addItemDecoration(GridSpacingDecoration(spacingPx, 2))
        
        // 提交初始数据
        adapter.setList(items)
    }

    /**
     * Tied to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
     */
    override fun afterViews() {
        // 观察实时数据变化
        (viewModel as TtsViewModel).speakingState.observe(viewLifecycleOwner, StatsObserver(this))

    }
}
