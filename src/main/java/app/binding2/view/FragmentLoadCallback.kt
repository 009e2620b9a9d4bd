/*
 * Stores the fragment from a delivered result in a shared reference cell, which the caller reads
 * after start returns.
 */
package app.binding2.view

import androidx.fragment.app.Fragment
import app.activityresult.ResultCallback
import app.activityresult.ViewRequestBuilder
import kotlin.jvm.internal.Ref

class FragmentLoadCallback(@JvmField val fragmentRef: Ref.ObjectRef<Fragment>): ResultCallback {
  override fun onResult(result: ViewRequestBuilder) {
    fragmentRef.element = result.fragment;
  }
}
