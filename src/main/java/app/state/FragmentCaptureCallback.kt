package app.state

import androidx.fragment.app.Fragment
import app.activityresult.ViewRequestBuilder as CacheStore
import kotlin.jvm.internal.Ref

class FragmentCaptureCallback(private val resultRef: Ref.ObjectRef<Fragment?>) : app.activityresult.ResultCallback {
    override fun onResult(cacheStore: CacheStore) {
        this.resultRef.element = cacheStore.fragment
    }
}
