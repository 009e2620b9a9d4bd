/*
 * Declares the typed view handle for layout j56, exposing its RecyclerView, CheckBox, two Buttons,
 * Flow helper, inner ConstraintLayout and title TextView, plus a bindable ThemeViewModel whose
 * setter a subclass must supply. The static factories inflate j56 or wrap an existing view. The
 * shorter overloads pass DataBindingUtil's default component to the longer ones, which delegate to
 * ViewDataBinding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.hojjdt.R;

import app.debug.info.ThemeViewModel;

public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Set only through a subclass's setItem; getItem returns whatever was last stored, possibly
   * null.
   */
  @Bindable
  public ThemeViewModel item;

  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, CheckBox checkBox, Button firstButton, Button secondButton, Flow flow,
      ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.checkBox = checkBox;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.flow = flow;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable ThemeViewModel item);

  @Nullable
  public ThemeViewModel getItem() {
    return item;
  }

  @NonNull
  public static DialogBinding inflate9(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the root view itself.
    return inflate8(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; the binding is returned in both cases.
    return inflate10(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBinding inflate10(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.j56, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogBinding inflate8(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.j56, null, false, bindingComponent);
  }

  public static DialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding class registered for j56; the cast assumes the view came from that
    // layout.
    return (DialogBinding)bind(bindingComponent, view, R.layout.j56);
  }
}
