package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dlsj.hojjdt.R;

/** The page dialog's binding (layout page_dialog): the page's container, the placeholder shown while it loads, and its close button. */
public class PageDialogBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final View placeholder;
    public final View closeButton;

    protected PageDialogBinding(View root) {
        super((Object) null, root, 0);
        container = root.findViewById(R.id.page_container);
        placeholder = root.findViewById(R.id.page_placeholder);
        closeButton = root.findViewById(R.id.page_close_button);
    }

    public static PageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PageDialogBinding(inflater.inflate(R.layout.page_dialog, parent, attachToParent));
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
