/*
 * On click, hides the search panel via the view model, dismisses the keyboard from the search
 * field, then empties and unfocuses it.
 */
package app.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.city.viewmodel.CityViewModel
import app.ui.binding.row.SearchPanel
import app.util.strings.Decoder
import com.welvoro.jqzxh.CitySearchActivity

/**
 * 清除搜索点击事件监听器
 */
class ClearSearchClickListener(
    private val activity: CitySearchActivity,
    private val binding: SearchPanel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The hard cast throws unless the activity's view model is a CityViewModel.
        val viewModel = activity.viewModel as CityViewModel
        viewModel.setSearchVisible(false)
        
        val etSearch = binding.search
        // A failed safe cast leaves imm null, skipping only the keyboard step.
        val imm = activity.getSystemService(Decoder.decode(byteArrayOf(), 129)) as? InputMethodManager
        imm?.hideSoftInputFromWindow(etSearch.windowToken, 0)
        binding.search.text.clear()
        etSearch.clearFocus()
    }
}
