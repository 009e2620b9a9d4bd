/*
 * Declares the typed view handle for layout w7h, which exposes a single RecyclerView and no
 * bindable variables. The static factories inflate w7h or bind an existing view. The overloads
 * without a component pass DataBindingUtil's default one to those that take it, and those delegate
 * to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.hojjdt.R;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    // Non-null by its annotation; the subclass supplies it from the mapped views.
    this.list = list;
  }

  @NonNull
  public static RecyclerBaseBinding inflate13(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate12(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root.
    return inflate11(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBaseBinding inflate11(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RecyclerBaseBinding>inflateInternal(inflater, R.layout.w7h, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static RecyclerBaseBinding inflate12(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<RecyclerBaseBinding>inflateInternal(inflater, R.layout.w7h, null, false, bindingComponent);
  }

  public static RecyclerBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding registered for w7h; the cast assumes the view came from that layout.
    return (RecyclerBaseBinding)bind(bindingComponent, view, R.layout.w7h);
  }
}
