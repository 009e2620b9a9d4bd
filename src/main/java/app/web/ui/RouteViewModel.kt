/*
 * ViewModel with no state of its own, plus a factory that builds it for ViewModelProvider.
 */
package app.web.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.shield.text.codec.StringDecoder

class RouteViewModel : BaseViewModel() {

    /**
     * Factory for creating [RouteViewModel].
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that RouteViewModel can be assigned to gets a new
            // RouteViewModel; every other class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(RouteViewModel::class.java)) {
                return RouteViewModel() as T
            }
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 0))
        }
    }
}
