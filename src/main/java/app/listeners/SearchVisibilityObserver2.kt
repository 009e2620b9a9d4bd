/*
 * Shows or hides the search panel as the observed flag changes; on showing, it focuses the search
 * field and asks for the soft keyboard.
 */
package app.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.text.codec.util.StringDecoder
import com.welvoro.jqzxh.CitySearchActivity

class SearchVisibilityObserver2(private val activity: CitySearchActivity) : Observer<Any?> {
    override fun onChanged(show: Any?) {
        // Null or non-Boolean values make this cast throw.
        val isVisible = show as Boolean
        val binding = activity.binding
        binding.search.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        
        if (isVisible) {
            // Focus comes first so the keyboard request targets this field.
            binding.search.search.requestFocus()
            val editText = binding.search.search
            val imm = activity.getSystemService(StringDecoder.decode(byteArrayOf(), 126)) as? InputMethodManager
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
