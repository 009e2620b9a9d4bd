package app.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import app.ui.binding.row.LocationBinding
import com.text.codec.util.StringDecoder
import com.cynovia.registry.LocationActivity

class SearchVisibilityObserver2(private val activity: LocationActivity) : Observer<Any> {
    override fun onChanged(show: Any?) {
        val isVisible = show as Boolean
        val binding = activity.getBinding() as LocationBinding
        binding.searchPanel.searchBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        
        if (isVisible) {
            binding.searchPanel.searchInput.requestFocus()
            val editText = binding.searchPanel.searchInput
            val imm = activity.getSystemService(StringDecoder.decode(byteArrayOf(), 126)) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
