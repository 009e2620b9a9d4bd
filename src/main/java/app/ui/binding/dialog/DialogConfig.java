/*
 * Holds a tab pager layout, a fragment activity, a scale factor and a context as
 * DialogFactory.Params. All four fields are final and set once in the constructor, with no null
 * checks, so each keeps whatever value was passed.
 */
package app.ui.binding.dialog;

import com.fenmelin.view.TabPagerLayout;

import app.dialog.core.base.factory.DialogFactory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class DialogConfig implements DialogFactory.Params {
    public final TabPagerLayout handle;
    public final FragmentActivity activity;
    public final float scale;
    public final Context context;

    public DialogConfig(
            TabPagerLayout handle,
            FragmentActivity activity,
            float scale,
            Context context) {
        this.handle = handle;
        this.activity = activity;
        this.scale = scale;
        this.context = context;
    }
}
