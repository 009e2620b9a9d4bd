package app.core.ui.page.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

/** The landing page's binding (layout g1l): the ad's container and the cover shown until the ad is up. */
public class AppComponent extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final View coverView;

    protected AppComponent(View root) {
        super((Object) null, root, 0);
        adContainer = root.findViewById(R.id.ad_container);
        coverView = root.findViewById(R.id.cover_view);
    }

    public static AppComponent bind(View root) {
        return new AppComponent(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
