package app.ui.dialog2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Tells that a permission the started page needs is not granted; the permission comes in the arguments. */
class StatusDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val permission = args?.keySet()?.firstOrNull()?.let { args.getString(it) } ?: ""
        return AlertDialog.Builder(requireContext())
            .setMessage(permission)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
