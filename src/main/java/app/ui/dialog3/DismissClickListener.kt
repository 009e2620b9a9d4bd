/*
 * On click, dismisses the given dialog, allowing state loss if already saved.
 */
package app.ui.dialog3

import android.view.View

class DismissClickListener(private val fragment: MessageDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        MessageDialogFragment.apply {
            fragment.dismissAllowingStateLoss()
        }
    }
}
