/*
 * Abstract binding for layout uzm, exposing its image view and title view as fields. The static
 * inflate and bind helpers all reach ViewDataBinding with that layout id. The concrete
 * PageLayoutBindingImpl they return comes from AppDataBinderMapper.getDataBinder, which is why the
 * results can be cast to this type. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class PageLayoutBinding extends ViewDataBinding {
  @NonNull
	public final AppCompatImageView imageView;
  @NonNull
	public final AppCompatTextView titleView;
  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
   * no fields.
   */
  public PageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
	, AppCompatImageView imageView
	, AppCompatTextView titleView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.titleView = titleView;
	}
  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; root and attachToRoot are
    // forwarded unchanged.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and no parent layout params are
    // applied.
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static PageLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated uzm layout that carries the expected tag, otherwise
    // the mapper throws.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PageLayoutBinding inflateDeprecated(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (PageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uzm, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static PageLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uzm, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  public static PageLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
    // This bind resolves to ViewDataBinding's static bind(Object, View, int), not the one-argument
    // overload above, because the argument lists differ.
    return (PageLayoutBinding)bind(bindingComponent, view, R.layout.uzm);
  }
}
