package app.main.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.hojjdt.R;

/** View binding of the splash ad's layout (wj3): the Lottie animation over the ad's media, texts, icon, logo and close view. */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LottieAnimationView lottie;
  @NonNull
  public final FrameLayout mediaContainer;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView descView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final ImageView logoView;
  @NonNull
  public final View closeView;

  private SplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.lottie = rootView.findViewById(R.id.lottie);
    this.mediaContainer = rootView.findViewById(R.id.media_container);
    this.titleView = rootView.findViewById(R.id.title_view);
    this.descView = rootView.findViewById(R.id.desc_view);
    this.iconView = rootView.findViewById(R.id.icon_view);
    this.logoView = rootView.findViewById(R.id.logo_view);
    this.closeView = rootView.findViewById(R.id.close_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wj3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SplashBinding((FrameLayout) root);
  }
}
