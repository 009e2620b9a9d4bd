/*
 * Abstract binding for layout scr that exposes a TabLayout, a FrameLayout container and a
 * ViewPager2 pager. Static factories either inflate scr or bind an existing view. Variants without
 * a component pass DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding's
 * inflateInternal or bind with layout scr. The mapper turns that into a MainBindingImpl when the
 * root's tag matches the expected string, and throws otherwise.
 */
package app.ui.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dlsj.hojjdt.R;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ViewPager2 pager;

  /**
   * _localFieldCount is the number of observed fields; MainBindingImpl passes 0 because nothing is
   * observed.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , FrameLayout container
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.container = container;
        this.pager = pager;
  }

  public static MainBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainBinding inflateLegacy(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent and attachToRoot false, the root is inflated detached and gets no
      // parent layout params.
      return (MainBinding)inflateInternal(inflater, R.layout.scr, null, false, component);
  }


  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
      // Uses the default component, so any custom DataBindingComponent must be passed through
      // inflateWithComponent instead.
      return inflateWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static MainBinding inflateDefault(@NonNull LayoutInflater inflater) {
      return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static MainBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
          @Nullable Object component) {
      return (MainBinding)inflateInternal(inflater, R.layout.scr, viewGroup, attachToRoot, component);
  }


  @Deprecated
  public static MainBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
      // A view not inflated from scr fails the mapper's tag check, which throws before this cast
      // is reached.
      return (MainBinding)bind(component, view, com.dlsj.hojjdt.R.layout.scr);
  }
}
