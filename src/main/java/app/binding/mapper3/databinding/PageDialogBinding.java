package app.binding.mapper3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import app.guide.databinding.ConsentBinding;
import app.guide.model.PrivacyViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.hojjdt.R;

/** The animated consent dialog's binding (layout guide_page_dialog): its texts show the view model's hint and privacy texts with their links. */
public class PageDialogBinding extends ConsentBinding {
    public final TextView contentText;
    public final TextView policyText;
    public final LottieAnimationView animationView;
    public final Button closeButton;
    public final Button confirmButton;

    protected PageDialogBinding(View root) {
        super(root, 2);
        contentText = root.findViewById(R.id.content_text);
        policyText = root.findViewById(R.id.policy_text);
        animationView = root.findViewById(R.id.animation_view);
        closeButton = root.findViewById(R.id.close_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static PageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PageDialogBinding(inflater.inflate(R.layout.guide_page_dialog, parent, attachToParent));
    }

    @Override
    protected void bindTexts(PrivacyViewModel viewModel) {
        bindText(0, viewModel != null ? viewModel.getHintText() : null, contentText);
        bindText(1, viewModel != null ? viewModel.getPrivacyText() : null, policyText);
    }
}
