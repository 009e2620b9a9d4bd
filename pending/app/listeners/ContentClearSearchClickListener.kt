package app.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.city.viewmodel.CityViewModel
import app.strings.TextCipher
import app.ui.binding.row.SearchPanel
import com.welvoro.insetview.SuggestActivity

class ContentClearSearchClickListener(
    private val activity: SuggestActivity,
    private val panel: SearchPanel
) : View.OnClickListener {

    override fun onClick(view: View) {
        (activity.getViewModel() as CityViewModel).setSearchVisible(false)
        val inputView = panel.mEditInend
        (activity.getSystemService(TextCipher.decode(byteArrayOf(), 1)) as InputMethodManager)
            .hideSoftInputFromWindow(inputView.windowToken, 0)
        panel.mEditInend.text.clear()
        panel.mEditInend.clearFocus()
    }
}
