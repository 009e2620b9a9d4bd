package app.databinding.callback

import android.view.View
import app.databinding7.BaseItemProvider

/** Click on one item of a [BaseItemProvider] list. */
interface ViewBinder {
    fun onItemClick(adapter: BaseItemProvider, view: View, position: Int)
}
