package app.guide.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.guide.databinding.ConsentBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.hojjdt.R;

/** The animated intro dialog's binding (layout guide_intro_dialog): its link text shows the view model's hint text with its links. */
public class DialogBinding extends ConsentBinding {
    public final RecyclerView optionsList;
    public final RecyclerView recentList;
    public final TextView linkText;
    public final LottieAnimationView animationView;
    public final Button skipButton;
    public final Button startButton;

    protected DialogBinding(View root) {
        super(root, 1);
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

    @Override
    protected void bindTexts(PrivacyViewModel viewModel) {
        bindText(0, viewModel != null ? viewModel.getHintText() : null, linkText);
    }
}
