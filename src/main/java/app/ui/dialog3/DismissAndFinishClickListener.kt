/*
 * On click, dismisses the dialog even after state saving, then finishes each activity in the
 * tracker's aliveActivities.
 */
package app.ui.dialog3

import android.view.View
import app.databinding.base.ActivityTracker

class DismissAndFinishClickListener(private val fragment: MessageDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        MessageDialogFragment.apply {
            fragment.dismissAllowingStateLoss()
            ActivityTracker.instance.aliveActivities.forEach { activity -> activity?.finish() }
        }
    }
}
