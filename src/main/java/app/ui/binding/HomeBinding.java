/*
 * Data-binding base class for the home layout that holds its bottom navigation bar, root
 * ConstraintLayout and ViewPager as non-null final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, and every bind overload goes
 * through ViewDataBinding.bind with it, casting the result to this type. The data binding library
 * builds the concrete subclass that fills the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component are deprecated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

public abstract class HomeBinding extends ViewDataBinding {
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public static @NonNull HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, so the root's layout params from a parent are not
     * applied.
     */
    public static @NonNull HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull HomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (HomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.r7d, null, false, _bindingComponent);
    }

    @Deprecated
    public static @NonNull HomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (HomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.r7d, root, attachToRoot, _bindingComponent);
    }

    public static HomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding bind(@NonNull android.view.View view,
            @Nullable Object _bindingComponent) {
        // The library checks the view's layout tag against this resource before building the
        // binding, so only views inflated from this layout can be bound.
        return (HomeBinding)bind(_bindingComponent, view, R.layout.r7d);
    }

}
