/*
 * Turns an activity result code into an outcome: RESULT_OK reports true to the callback, and
 * anything else, including null, starts the permission request again.
 */
package app.activity.flow

import androidx.fragment.app.FragmentActivity
import app.cache.observer.Consumer2

class ActivityResultHandler(
    private val callback: Consumer2<Boolean>,
    private val activity: FragmentActivity?
) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        if (code == null || code != FragmentActivity.RESULT_OK) {
            // On this failure path the activity must be non-null, or the !! throws.
            PermissionRequester.start(activity!!, callback)
        } else {
            callback.accept(true)
        }
    }
}
