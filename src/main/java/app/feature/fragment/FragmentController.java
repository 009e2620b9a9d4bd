/*
 * Supplies a fragment, refreshes it, emits fragments as an Observable, follows a bound lifecycle
 * owner, and releases everything on destroy.
 */
package app.feature.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface FragmentController {
    Fragment getFragment();
    void refresh();
    Observable<Fragment> observeFragments();
    void bindLifecycle(LifecycleOwner ownerLocal);
    void destroy();
}
