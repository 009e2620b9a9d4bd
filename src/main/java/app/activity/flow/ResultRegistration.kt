package app.activity.flow

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.activityresult.ActivityResultManager
import app.activityresult.ResultCallback

/** Starts an intent for a result through the app's result helper and hands the result code to a callback. */
class ResultRegistration(private val activity: FragmentActivity) {
    fun register(intent: Intent, callback: (Int?) -> Unit) {
        ActivityResultManager.startActivityForResult(activity, intent, REQUEST_CODE, object : ResultCallback.ResultCallbackAdapter() {
            override fun onActivityResult(i: Int, intent: Intent?) {
                callback(i)
            }
        })
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}

fun FragmentActivity.getLastResult(): ResultRegistration = ResultRegistration(this)
