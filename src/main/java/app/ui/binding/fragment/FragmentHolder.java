/*
 * Describes one tab page. Subclasses supply the fragment factory, title and icon resources,
 * position and key, and may override visibility (default true) and span count (default 0), while
 * setFragment and getFragment cache one Fragment instance.
 */
package app.ui.binding.fragment;

import androidx.fragment.app.Fragment;

public abstract class FragmentHolder {
    private Fragment fragment;

    public FragmentHolder() {}

    public final void setFragment(Fragment f) {
        this.fragment = f;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    /**
     * 创建对应的 Fragment
     * @return Fragment 实例
     */
    public abstract Fragment createFragment();

    public abstract int getTitleRes();

    public abstract int getIconRes();

    public abstract int getPosition();

    public boolean isVisible(){
        return true;
    }

    public abstract String getKey();

    public int getSpanCount(){
        return 0;
    }

    /**
     * The int argument is not stored or used.
     */
    public FragmentHolder(int i) {}
}
