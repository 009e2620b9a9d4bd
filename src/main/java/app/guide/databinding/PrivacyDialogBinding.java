package app.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.guide.model.PrivacyViewModel;

import com.dlsj.hojjdt.R;

/** The consent dialog's binding (layout guide_privacy_dialog): its text shows the view model's hint text with its links. */
public class PrivacyDialogBinding extends ConsentBinding {
    public final TextView agreementText;
    public final RecyclerView itemRecycler;
    public final RecyclerView sectionRecycler;
    public final CheckBox agreeCheckBox;
    public final Button declineButton;
    public final Button agreeButton;

    protected PrivacyDialogBinding(View root) {
        super(root, 1);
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

    @Override
    protected void bindTexts(PrivacyViewModel viewModel) {
        bindText(0, viewModel != null ? viewModel.getHintText() : null, agreementText);
    }
}
