package app.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.guide.model.GuideItem;

import com.dlsj.hojjdt.R;

/** A feature row of the consent dialog (layout guide_recent_item): the item's icon, title and subtitle. */
public class RecentItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    private GuideItem item;
    private boolean dirty = true;

    protected RecentItemBinding(View root) {
        super((Object) null, root, 0);
        icon = root.findViewById(R.id.feature_icon);
        title = root.findViewById(R.id.feature_title);
        subtitle = root.findViewById(R.id.feature_subtitle);
    }

    public static RecentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RecentItemBinding(inflater.inflate(R.layout.guide_recent_item, parent, attachToParent));
    }

    public GuideItem getItem() {
        return item;
    }

    public void setItem(GuideItem item) {
        this.item = item;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (item == null) return;
        if (item.getIconRes() != 0) icon.setImageResource(item.getIconRes());
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());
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
