/*
 * Hosts a horizontal list of hourly records drawn by a RecordAdapter. Its view model is the
 * activity-scoped TtsViewModel, which is started on the first resume. Its errorState LiveData is
 * observed by a RecordListObserver, which fills the adapter and chooses the selected item through
 * findTodayIndex. Views looked up by id are cached in a map, and the map is emptied when the view
 * is destroyed.
 */
package app.binding.service

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.BaseBindingFragment
import app.viewmodel.BaseViewModel
import app.databinding.layout2.RecyclerScreenBaseBinding
import app.location.model.TimestampedValue
import app.tts.viewmodel.TtsViewModel
import app.weather.WindDirection
import com.dlsj.hojjdt.R
import com.guard.text.codec.StringDecoder
import java.util.Date

class RecordListFragment : BaseBindingFragment<RecyclerScreenBaseBinding, BaseViewModel>(R.layout.zk5) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Maps view ids to found views. It must be cleared with the view so that ids never resolve to
     * views from a destroyed hierarchy.
     */
    private val viewCache20 = mutableMapOf<Int, View>()

    /**
     * Taken from the activity's ViewModelProvider, so the same TtsViewModel instance is shared
     * with the activity. The declared type is the base class, which is why callers cast.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity()).get(TtsViewModel::class.java)
    }

    override fun onFirstResume() {
        (viewModel as TtsViewModel).start(viewLifecycleOwner)
    }

    /**
     * Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with a
     * new view.
     */
    override fun afterViews() {
        (viewModel as TtsViewModel).errorState.observe(viewLifecycleOwner, RecordListObserver(this@RecordListFragment))
    }
    override fun initView() {
        (binding as RecyclerScreenBaseBinding).recyclerView.layoutManager =
            LinearLayoutManager(this@RecordListFragment.context, LinearLayoutManager.HORIZONTAL, false)
        (binding as RecyclerScreenBaseBinding).recyclerView.adapter = adapter
    }

    /**
     * Created lazily on first use, whether that comes from initView or from the observer. There is
     * one instance per fragment.
     */
    val adapter: RecordAdapter by lazy {
        RecordAdapter()
    }

    /**
     * Returns the first item whose hour of day equals the current time, formatted by
     * WindDirection.formatDate and parsed as an Int. For example, with a current value of 14 and
     * item hours 13, 14 and 15, the result is 1. toInt throws if the formatted text is not
     * numeric.
     */
    fun findTodayIndex(list: List<TimestampedValue>): Int {
        val index = list.indexOfFirst {
            // The current time is formatted again for each element checked.
            val todayHour = WindDirection.formatDate(Date(System.currentTimeMillis()), StringDecoder.decode(byteArrayOf(), 82)).toInt()
            val dataHour = WindDirection.parseHourOfDay(it.timestamp)
            todayHour == dataHour
        }

        // 没找到或列表为空，默认返回 0
        return if (index == -1) DEFAULT_POSITION else index
    }
    override fun clearViewCache() {
        viewCache20.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache20.clear()
    }
    /**
     * On a cache miss, the id is looked up in the current view and the result is stored. It
     * returns null without caching when there is no view or no matching child.
     */
    override fun getCachedView(it: Int): View? {
        var cached = viewCache20[it]
        if (cached == null) {
            cached = view?.findViewById<View>(it) ?: return null
            viewCache20[it] = cached
        }
        return cached
    }
}
