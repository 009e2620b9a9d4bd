/*
 * Declares the typed view handle for layout jg2: it holds the Flow helper and the two TextViews
 * found in that layout, plus a bindable DetailModel whose setter each concrete subclass supplies.
 * The static factories either inflate jg2 or wrap a view that is already inflated. The shorter
 * overloads fill in DataBindingUtil's default binding component and delegate to the longer ones,
 * which hand off to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

import app.debug.info.BaseSettingsFragment;

public abstract class DetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Written by the subclass setter; getDetail returns it as stored, so it may be null.
   */
  @Bindable
  public BaseSettingsFragment.DetailModel detail;

  public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flow, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setDetail(@Nullable BaseSettingsFragment.DetailModel detail);

  @Nullable
  public BaseSettingsFragment.DetailModel getDetail() {
    return detail;
  }

  @NonNull
  public static DetailBaseBinding inflate3(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate2(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; the binding is returned either way.
    return inflate4(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailBaseBinding inflate4(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DetailBaseBinding>inflateInternal(inflater, R.layout.jg2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DetailBaseBinding inflate2(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DetailBaseBinding>inflateInternal(inflater, R.layout.jg2, null, false, bindingComponent);
  }

  public static DetailBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to build; the cast assumes the view
    // was inflated from jg2.
    return (DetailBaseBinding)bind(bindingComponent, view, R.layout.jg2);
  }
}
