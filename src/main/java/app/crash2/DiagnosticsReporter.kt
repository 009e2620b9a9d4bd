package app.crash2

import android.content.Intent
import android.net.Uri
import app.state.FragmentUtil
import com.dlsj.hojjdt.R

/**
 * The pages that the options list and the privacy text link to: feedback, the privacy policy and the user
 * agreement. Each opens at the address its setting gives (the code's own addresses are hidden).
 */
object DiagnosticsReporter {

    fun sendReport() = openPage(R.string.feedback_page)

    fun shareInfo() = openPage(R.string.privacy_page)

    fun showUpdateInfo() = openPage(R.string.agreement_page)

    private fun openPage(address: Int) {
        val context = FragmentUtil.getApplication()
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(address))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
