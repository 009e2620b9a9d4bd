/*
 * Abstract binding for layout pgq, exposing a single TabPagerLayout field. Its static inflate and
 * bind helpers all go through ViewDataBinding with that layout id. AppDataBinderMapper creates the
 * concrete SingleViewBindingImpl once the root view's tag matches. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;
import com.fenmelin.view.TabPagerLayout;

public abstract class SingleViewBinding extends ViewDataBinding {
  @NonNull
	public final TabPagerLayout tabPagerLayout;
  /**
   * The parameter named root becomes tabPagerLayout. It is the mapped child view, not the layout
   * root passed as _root.
   */
  public SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
	, TabPagerLayout root
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabPagerLayout = root;
	}
  @NonNull
  public static SingleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; with attachToRoot true, the inflated layout
    // is added to root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the binding's root view is created detached.
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static SingleViewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SingleViewBinding inflateDeprecated(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (SingleViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pgq, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static SingleViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SingleViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pgq, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  public static SingleViewBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves to ViewDataBinding's three-argument static bind, passing the pgq layout id so the
    // mapper picks SingleViewBindingImpl.
    return (SingleViewBinding)bind(bindingComponent, view, R.layout.pgq);
  }
}
