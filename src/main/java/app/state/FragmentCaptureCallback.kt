package app.state

import androidx.fragment.app.Fragment
import app.activityresult.ResultCallback
import app.activityresult.ViewRequestBuilder
import kotlin.jvm.internal.Ref

/** Keeps the fragment that a request made. */
class FragmentCaptureCallback(private val ref: Ref.ObjectRef<Fragment?>) : ResultCallback {
    override fun onResult(view: ViewRequestBuilder) {
        ref.element = view.fragment
    }
}
