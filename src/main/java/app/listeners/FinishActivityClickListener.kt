/*
 * Closes the search activity on any click, ignoring which view was clicked.
 */
package app.listeners

import android.view.View
import com.welvoro.jqzxh.CitySearchActivity

/**
 * 结束Activity点击事件监听器
 */
class FinishActivityClickListener(
    private val activity: CitySearchActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
