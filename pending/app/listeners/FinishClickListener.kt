package app.listeners

import android.view.View
import com.welvoro.insetview.ResultsActivity

/**
 * 结束Activity的点击监听器
 */
class FinishClickListener(
    private val activity: ResultsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
