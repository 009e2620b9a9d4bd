package app.ui.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.fragment.observable.IntObservableState
import io.reactivex.rxjava3.core.Observable

/** The progress dialog of the route splash (com.app.reader.SplashActivity): a spinner whose stream gives a value once it is closed. */
class ProgressFragment : AppCompatDialogFragment() {

    private val resultState = IntObservableState()

    fun showDialog(manager: FragmentManager): Observable<Int> =
        resultState.showDialog(manager, ProgressFragment::class.java.name, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onDestroy() {
        super.onDestroy()
        resultState.emit(resultState.result)
        resultState.dispose()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ProgressFragment = ProgressFragment()
    }
}
