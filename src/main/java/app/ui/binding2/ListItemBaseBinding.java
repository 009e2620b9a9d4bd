/*
 * Declares the typed view handle for layout vx4: a RecyclerView, a Flow helper, an inner
 * ConstraintLayout and a subtitle TextView. It also holds two bindable values, a title
 * CharSequence and a ThemeViewModel item, whose setters a subclass supplies. The factories work as
 * in the other base bindings: short overloads add DataBindingUtil's default component, and the
 * long ones inflate or bind vx4 through ViewDataBinding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ListItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  /**
   * The concrete subclass shows this text in the subtitle TextView.
   */
  @Bindable
  public CharSequence title;

  /**
   * Held for callers through getItem; the concrete subclass never reads it when updating views.
   */
  @Bindable
  public ThemeViewModel item;

  public ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Flow flow, ConstraintLayout container, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.flow = flow;
    this.container = container;
    this.subtitle = subtitle;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return title;
  }

  public abstract void setItem(@Nullable ThemeViewModel item);

  @Nullable
  public ThemeViewModel getItem() {
    return item;
  }

  @NonNull
  public static ListItemBaseBinding inflate7(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate5(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate6(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBaseBinding inflate6(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemBaseBinding>inflateInternal(inflater, R.layout.vx4, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ListItemBaseBinding inflate5(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemBaseBinding>inflateInternal(inflater, R.layout.vx4, null, false, bindingComponent);
  }

  public static ListItemBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from vx4.
    return (ListItemBaseBinding)bind(bindingComponent, view, R.layout.vx4);
  }
}
