/*
 * Animates a floating window horizontally to the nearer screen edge, chosen by comparing the
 * view's centre with half the screen width, and swaps a child's background to match the side. Each
 * animation frame writes the new x into the view's WindowManager.LayoutParams and pushes it
 * through a WindowManager cached in a static field. getWindowManager returns null until snapToEdge
 * has run once with a non-null view.
 */
package floatwindow.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import com.text.codec.util.StringDecoder;
import com.dlsj.hojjdt.R;

public class EdgeSnapper {

    private static WindowManager windowManager;

    public static void snapToEdge(View view, int spanMillis) {
        if (view == null) {
            return;
        }
        if (windowManager == null) {
            // Cached from the first view's context and reused for every later view.
            windowManager = (WindowManager) view.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 90));
        }
        // Only views attached directly through WindowManager carry these params; other views
        // return here, though the manager may already be cached.
        if (!(view.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        // Example: width 200 and x 300 give centre 400; on a 1080-wide screen the half is 540, so
        // the view snaps left.
        final int viewX = view.getWidth() / 2 + params.x;
        final int screenWidth = ScreenUtils2.getScreenWidth(view.getContext());
        int targetX;
        final int halfScreen = screenWidth / 2;
        if (viewX < halfScreen) {
            targetX = 0;
            ViewUtils.setBackgroundById(view, R.id.vii, R.drawable.n5x);
        } else {
            // On the right edge, the view's right side lines up with the screen width.
            targetX = screenWidth - view.getWidth();
            ViewUtils.setBackgroundById(view, R.id.vii, R.drawable.xtl);
        }
        ValueAnimator mAnimator = ValueAnimator.ofInt(params.x, targetX);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame mutates the same params object the view holds, then applies it to the
                // window.
                params.x = (int) animation.getAnimatedValue();
                getWindowManager().updateViewLayout(view, params);
            }
        });
        mAnimator.setInterpolator(new BounceInterpolator());
        mAnimator.setDuration(spanMillis);
        mAnimator.start();
    }

    public static void snapToEdgeDefault(View view) {
        // Uses a 500 ms bounce animation.
        snapToEdge(view, 500);
    }

    public static WindowManager getWindowManager() {
        return windowManager;
    }
}
