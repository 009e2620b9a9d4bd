package app.guide.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.guide.model.PrivacyViewModel;

import com.dlsj.hojjdt.R;

/** The agreement dialog's binding (layout guide_agreement_dialog): its two texts show the view model's user agreement and privacy texts with their links. */
public class AgreementDialogBinding extends ViewDataBinding {
    public final TextView userAgreementView;
    public final TextView privacyView;
    public final CheckBox agreementCheckBox;
    public final Button declineButton;
    public final Button acceptButton;
    private PrivacyViewModel viewModel;
    private boolean dirty = true;

    protected AgreementDialogBinding(View root) {
        super((Object) null, root, 2);
        userAgreementView = root.findViewById(R.id.user_agreement_view);
        privacyView = root.findViewById(R.id.privacy_view);
        agreementCheckBox = root.findViewById(R.id.agreement_check_box);
        declineButton = root.findViewById(R.id.decline_button);
        acceptButton = root.findViewById(R.id.accept_button);
    }

    public static AgreementDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AgreementDialogBinding(inflater.inflate(R.layout.guide_agreement_dialog, parent, attachToParent));
    }

    public PrivacyViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PrivacyViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<CharSequence> agreement = viewModel != null ? viewModel.getUserAgreementText() : null;
        LiveData<CharSequence> privacy = viewModel != null ? viewModel.getPrivacyText() : null;
        updateLiveDataRegistration(0, agreement);
        updateLiveDataRegistration(1, privacy);
        userAgreementView.setText(agreement != null ? agreement.getValue() : null);
        privacyView.setText(privacy != null ? privacy.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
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
