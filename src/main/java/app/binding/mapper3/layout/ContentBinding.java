package app.binding.mapper3.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/** View binding of the content page (layout content): header, loading and error views over the page's container. */
public final class ContentBinding extends PlainBinding {
  @NonNull
  public final View headerView;
  @NonNull
  public final View loadingView;
  @NonNull
  public final FrameLayout fragmentContainer;
  @NonNull
  public final View errorView;
  @NonNull
  public final TextView errorText;

  private ContentBinding(@NonNull FrameLayout rootView, @NonNull View headerView, @NonNull View loadingView,
      @NonNull FrameLayout fragmentContainer, @NonNull View errorView, @NonNull TextView errorText) {
    super(null, rootView);
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.fragmentContainer = fragmentContainer;
    this.errorView = errorView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return (FrameLayout) super.getRoot();
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    return new ContentBinding((FrameLayout) rootView, rootView.findViewById(R.id.header_view),
        rootView.findViewById(R.id.loading_view), rootView.findViewById(R.id.fragment_container),
        rootView.findViewById(R.id.error_view), rootView.findViewById(R.id.error_text));
  }
}
