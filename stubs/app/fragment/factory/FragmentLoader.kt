package app.fragment.factory

import ad.config2.LaunchConfig
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

/**
 * Stand-in for the content SDK's tab loader: the SDK (its app id, content code and promotion id come with the
 * remote tab config) is in no file and no registry serves it. A load answers one plain page that names the tab's
 * content code.
 */
class FragmentLoader(
    private val tab: LaunchConfig.SdkTab,
    activity: FragmentActivity,
    autoLoad: Boolean,
    handleLoadingAutomatically: Boolean
) {
    fun loadFragment(): Observable<Fragment> = Observable.fromCallable {
        ContentPage().apply { arguments = Bundle().apply { putString(ContentPage.CODE, tab.sdkCode) } }
    }

    /** The plain page of the content SDK's stand-in. */
    class ContentPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                gravity = Gravity.CENTER
                text = arguments?.getString(CODE).orEmpty()
            }

        companion object {
            const val CODE = "code"
        }
    }
}
