package app.listeners

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dlsj.hojjdt.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject

/** Asks whether to locate the device before the permission request: answers 1 for yes, 0 for no. */
class PagerFragment : DialogFragment() {
    private val answer = SingleSubject.create<Int>()

    fun showForResult(manager: FragmentManager, tag: String): Single<Int> {
        show(manager, tag)
        return answer
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.city_locate)
            .setPositiveButton(android.R.string.ok) { _, _ -> answer.onSuccess(1) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer.onSuccess(0) }
            .create()

    override fun onDestroy() {
        super.onDestroy()
        if (!answer.hasValue()) answer.onSuccess(0)
    }
}
