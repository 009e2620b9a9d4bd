package app.guide.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;


import app.guide.databinding.ConsentBinding;
import app.guide.model.PrivacyViewModel;

import com.dlsj.hojjdt.R;

/** The agreement dialog's binding (layout guide_agreement_dialog): its two texts show the view model's user agreement and privacy texts with their links. */
public class AgreementDialogBinding extends ConsentBinding {
    public final TextView userAgreementView;
    public final TextView privacyView;
    public final CheckBox agreementCheckBox;
    public final Button declineButton;
    public final Button acceptButton;

    protected AgreementDialogBinding(View root) {
        super(root, 2);
        userAgreementView = root.findViewById(R.id.user_agreement_view);
        privacyView = root.findViewById(R.id.privacy_view);
        agreementCheckBox = root.findViewById(R.id.agreement_check_box);
        declineButton = root.findViewById(R.id.decline_button);
        acceptButton = root.findViewById(R.id.accept_button);
    }

    public static AgreementDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AgreementDialogBinding(inflater.inflate(R.layout.guide_agreement_dialog, parent, attachToParent));
    }

    @Override
    protected void bindTexts(PrivacyViewModel viewModel) {
        bindText(0, viewModel != null ? viewModel.getUserAgreementText() : null, userAgreementView);
        bindText(1, viewModel != null ? viewModel.getPrivacyText() : null, privacyView);
    }
}
