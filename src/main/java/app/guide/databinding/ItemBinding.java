package app.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.guide.model.CodeLabel;

import com.dlsj.hojjdt.R;

/** An option row of the consent dialog (layout guide_option_item): the label's icon (its code) and text. */
public class ItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    private CodeLabel item;
    private boolean dirty = true;

    protected ItemBinding(View root) {
        super((Object) null, root, 0);
        icon = root.findViewById(R.id.option_icon);
        label = root.findViewById(R.id.option_label);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemBinding(inflater.inflate(R.layout.guide_option_item, parent, attachToParent));
    }

    public CodeLabel getItem() {
        return item;
    }

    public void setItem(CodeLabel item) {
        this.item = item;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (item == null) return;
        icon.setImageResource(item.getCode());
        label.setText(item.getText());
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
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
