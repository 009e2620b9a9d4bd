package app.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.model.PrivacyViewModel;

import com.dlsj.hojjdt.R;

/** The consent dialog's binding (layout guide_privacy_dialog): its text shows the view model's hint text with its links. */
public class PrivacyDialogBinding extends ViewDataBinding {
    public final TextView agreementText;
    public final RecyclerView itemRecycler;
    public final RecyclerView sectionRecycler;
    public final CheckBox agreeCheckBox;
    public final Button declineButton;
    public final Button agreeButton;
    private PrivacyViewModel viewModel;
    private boolean dirty = true;

    protected PrivacyDialogBinding(View root) {
        super((Object) null, root, 1);
        agreementText = root.findViewById(R.id.agreement_text);
        itemRecycler = root.findViewById(R.id.item_recycler);
        sectionRecycler = root.findViewById(R.id.section_recycler);
        agreeCheckBox = root.findViewById(R.id.agree_check_box);
        declineButton = root.findViewById(R.id.decline_button);
        agreeButton = root.findViewById(R.id.agree_button);
    }

    public static PrivacyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PrivacyDialogBinding(inflater.inflate(R.layout.guide_privacy_dialog, parent, attachToParent));
    }

    public PrivacyViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PrivacyViewModel viewModel) {
        this.viewModel = viewModel;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<CharSequence> hint = viewModel != null ? viewModel.getHintText() : null;
        updateLiveDataRegistration(0, hint);
        agreementText.setText(hint != null ? hint.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty |= localFieldId == 0;
        return localFieldId == 0;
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
