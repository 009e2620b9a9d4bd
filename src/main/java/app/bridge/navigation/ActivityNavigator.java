package app.bridge.navigation;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface ActivityNavigator {
    void openPage(FragmentActivity activity, View view);

    void finishActivity(Activity activity);

    boolean isViewShown(View view);
}
