package app.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

/** The web dialog's binding (layout web_dialog): a toolbar over the frame that holds the web page. */
public class AsyncResult extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;

    protected AsyncResult(View root) {
        super((Object) null, root, 0);
        toolbar = root.findViewById(R.id.web_dialog_toolbar);
        container = root.findViewById(R.id.web_dialog_container);
    }

    public static AsyncResult inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AsyncResult(inflater.inflate(R.layout.web_dialog, parent, attachToParent));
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
