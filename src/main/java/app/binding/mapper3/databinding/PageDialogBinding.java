package app.binding.mapper3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.guide.model.PrivacyViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.hojjdt.R;

/** The animated consent dialog's binding (layout guide_page_dialog): its texts show the view model's hint and privacy texts with their links. */
public class PageDialogBinding extends ViewDataBinding {
    public final TextView contentText;
    public final TextView policyText;
    public final LottieAnimationView animationView;
    public final Button closeButton;
    public final Button confirmButton;
    private PrivacyViewModel viewModel;
    private boolean dirty = true;

    protected PageDialogBinding(View root) {
        super((Object) null, root, 2);
        contentText = root.findViewById(R.id.content_text);
        policyText = root.findViewById(R.id.policy_text);
        animationView = root.findViewById(R.id.animation_view);
        closeButton = root.findViewById(R.id.close_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static PageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PageDialogBinding(inflater.inflate(R.layout.guide_page_dialog, parent, attachToParent));
    }

    public void setViewModel(PrivacyViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<CharSequence> hint = viewModel != null ? viewModel.getHintText() : null;
        LiveData<CharSequence> privacy = viewModel != null ? viewModel.getPrivacyText() : null;
        updateLiveDataRegistration(0, hint);
        updateLiveDataRegistration(1, privacy);
        contentText.setText(hint != null ? hint.getValue() : null);
        policyText.setText(privacy != null ? privacy.getValue() : null);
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
