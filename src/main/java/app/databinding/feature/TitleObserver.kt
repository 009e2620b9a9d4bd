/*
 * Shows the province of each emitted Location2 in the fragment's nameView.
 */
package app.databinding.feature

import androidx.lifecycle.Observer
import app.weather.geo.Location2

class TitleObserver(private val fragment: ContentFragment) : Observer<Location2> {
    override fun onChanged(it: Location2) {
        fragment.run { binding.nameView.text = it.province }
    }
}
