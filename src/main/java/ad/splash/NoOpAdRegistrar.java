/*
 * A register listener that ignores the container, view list and layout params, so registering
 * through it has no effect.
 */
package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.feed.base.AdConstants;

import java.util.List;

public class NoOpAdRegistrar implements AdConstants.RegisterListener {
    @Override
    public void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
    }
}
