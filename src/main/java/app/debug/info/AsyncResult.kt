package app.debug.info

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dlsj.hojjdt.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject

/**
 * The debug panel behind the pass code: lists its pages (settings, assets, device values) and shows the chosen one
 * as a dialog. Answers the chosen page's index, or -1 when closed without a choice.
 */
class AsyncResult : DialogFragment() {
    private val answer = SingleSubject.create<Int>()

    fun showForResult(manager: FragmentManager, tag: String): Single<Int> {
        show(manager, tag)
        return answer
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(R.array.debug_panel_pages) { _, which ->
                val page: BaseSettingsFragment = when (which) {
                    0 -> ThemeSettingsFragment.newInstance()
                    1 -> AssetListFragment.newInstance()
                    else -> PairListFragment.create()
                }
                page.showDialog(parentFragmentManager, page.javaClass.name)
                answer.onSuccess(which)
            }
            .create()

    override fun onDestroy() {
        super.onDestroy()
        if (!answer.hasValue()) answer.onSuccess(-1)
    }
}
