package app.listeners

import android.view.View
import com.welvoro.insetview.ResultsActivity

class RetryClickListener(private val activity: ResultsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkLocationAndSearch()
    }
}
