package app.guide.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.hojjdt.R;

/** The animated intro dialog's binding (layout guide_intro_dialog): its link text shows the view model's hint text with its links. */
public class DialogBinding extends ViewDataBinding {
    public final RecyclerView optionsList;
    public final RecyclerView recentList;
    public final TextView linkText;
    public final LottieAnimationView animationView;
    public final Button skipButton;
    public final Button startButton;
    private PrivacyViewModel viewModel;
    private boolean dirty = true;

    protected DialogBinding(View root) {
        super((Object) null, root, 1);
        optionsList = root.findViewById(R.id.options_list);
        recentList = root.findViewById(R.id.recent_list);
        linkText = root.findViewById(R.id.link_text);
        animationView = root.findViewById(R.id.animation_view);
        skipButton = root.findViewById(R.id.skip_button);
        startButton = root.findViewById(R.id.start_button);
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogBinding(inflater.inflate(R.layout.guide_intro_dialog, parent, attachToParent));
    }

    public void setViewModel(PrivacyViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<CharSequence> hint = viewModel != null ? viewModel.getHintText() : null;
        updateLiveDataRegistration(0, hint);
        linkText.setText(hint != null ? hint.getValue() : null);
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
