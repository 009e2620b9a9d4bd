/*
 * Finishes the given search activity on every click; the view is unused.
 */
package app.listeners

import android.view.View
import com.welvoro.jqzxh.CitySearchActivity

/**
 * 结束Activity的点击监听器
 */
class FinishClickListener(
    private val activity: CitySearchActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
