package app.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.city.viewmodel.CityViewModel
import app.ui.binding.row.SearchPanel
import app.util.strings.Decoder
import com.cynovia.registry.LocationActivity

/**
 * 清除搜索点击事件监听器
 */
class ClearSearchClickListener(
    private val activity: LocationActivity,
    private val binding: SearchPanel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = activity.getViewModel() as CityViewModel
        viewModel.setLoading(false)
        
        val etSearch = binding.searchInput
        val imm = activity.getSystemService(Decoder.decode(byteArrayOf(), 129)) as InputMethodManager
        imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
        binding.searchInput.text.clear()
        etSearch.clearFocus()
    }
}
