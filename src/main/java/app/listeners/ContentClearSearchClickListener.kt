/*
 * Handles the clear-search tap by hiding the search UI through the view model, dismissing the soft
 * keyboard, then emptying and unfocusing the search field.
 */
package app.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.city.viewmodel.CityViewModel
import app.strings.TextCipher
import app.ui.binding.row.SearchPanel
import com.welvoro.jqzxh.CitySearchActivity

class ContentClearSearchClickListener(
    private val activity: CitySearchActivity,
    private val panel: SearchPanel
) : View.OnClickListener {

    override fun onClick(view: View) {
        (activity.viewModel as CityViewModel).setSearchVisible(false)
        // If the service lookup yields no InputMethodManager, hiding the keyboard is skipped
        // without error.
        val inputView = panel.search
        (activity.getSystemService(TextCipher.decode(byteArrayOf(), 1)) as? InputMethodManager)
            ?.hideSoftInputFromWindow(inputView.windowToken, 0)
        panel.search.text.clear()
        panel.search.clearFocus()
    }
}
