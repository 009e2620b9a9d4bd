// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import android.os.Handler;
import com.amap.api.navi.view.OverviewButtonView;

public final class DpUtil {
    public static boolean longPressed;

    private DpUtil() {
    }

    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dp(context, dp);
    }

    /** The SDK's touch bookkeeping is not rebuilt. */
    public static void handleTouch(Activity activity, AMap map, MotionEvent event) {
    }

    /** The SDK's overview-button wiring is not rebuilt; the view itself takes the clicks. */
    public static void bindOverviewButton(Handler handler, OverviewButtonView button, EyrieNaviView view) {
    }
}
