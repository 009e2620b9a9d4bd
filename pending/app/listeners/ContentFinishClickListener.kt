package app.listeners

import android.view.View
import com.welvoro.insetview.SuggestActivity

class ContentFinishClickListener(
    private val activity: SuggestActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
