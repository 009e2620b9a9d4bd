/*
 * Abstract binding for layout gm5 that exposes its icon ImageView and title TextView. Static
 * factories either inflate gm5 or bind an existing view. Variants without a component pass
 * DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding's inflateInternal
 * or bind with layout gm5. The mapper then resolves that layout to ItemBindingImpl when the root
 * tag matches.
 */
package app.ui.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0 because it observes
   * none.
   */
  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
  }

  public static ItemBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBinding inflateLegacy(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent and attachToRoot false, the inflated root gets no parent layout params
      // and is not added to any view group.
      return (ItemBinding)inflateInternal(inflater, R.layout.gm5, null, false, component);
  }


  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
      return inflateWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static ItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
      return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
          @Nullable Object component) {
      return (ItemBinding)inflateInternal(inflater, R.layout.gm5, viewGroup, attachToRoot, component);
  }


  @Deprecated
  public static ItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
      // A view not inflated from gm5 is rejected by the mapper's tag check, not by this cast.
      return (ItemBinding)bind(component, view, com.dlsj.hojjdt.R.layout.gm5);
  }
}
