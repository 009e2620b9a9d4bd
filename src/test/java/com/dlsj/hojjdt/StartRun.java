package com.dlsj.hojjdt;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import app.guide.model.PrivacyDialog;
import com.app.screen.info.InfoActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric as a device would: the Application from the manifest, then the
 * launcher Activity, then each Activity that the one before starts. Prints each Activity reached and writes a
 * screenshot of the last to target/start-screen.png. Run: mvn -B -q test -Dtest=StartRun (or main()).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    static final File SCREENSHOT = new File("target/start-screen.png");

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartRun.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] Application: " + app.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("[start] stopped: the manifest names no launcher Activity");
            return;
        }
        launcher.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        Activity last = null;
        List<ActivityController<? extends Activity>> controllers = new java.util.ArrayList<>();
        Intent next = launcher;
        for (int step = 0; next != null && step < 10; step++) {
            String name = next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName();
            Activity activity;
            try {
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
                controllers.add(controller);
                activity = controller.get();
                settle();
            } catch (Throwable t) {
                System.out.println("[start] stopped at " + name + ": " + t);
                t.printStackTrace(System.out);
                break;
            }
            System.out.println("[start] Activity: " + name + (activity.isFinishing() ? " (finished)" : ""));
            last = activity;
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity instanceof InfoActivity) next = leaveInfoPage((InfoActivity) activity);
        }
        if (last != null) {
            screenshot(last, SCREENSHOT);
            System.out.println("[start] screenshot of " + last.getClass().getName() + ": " + SCREENSHOT.getAbsolutePath());
        }
        if (last != null && !last.isFinishing()) {
            // The hot start: every screen stops as the app goes to the background, then the last comes back.
            controllers.forEach(c -> c.pause().stop());
            controllers.get(controllers.size() - 1).restart().start().resume();
            Intent hot = shadowOf(last).getNextStartedActivity();
            if (hot == null) {
                System.out.println("[start] back from the background: nothing opened");
            } else {
                Activity splash = Robolectric.buildActivity(Class.forName(hot.getComponent().getClassName()).asSubclass(Activity.class), hot).setup().get();
                settle();
                System.out.println("[start] back from the background: " + splash.getClass().getName() + (splash.isFinishing() ? " (finished)" : ""));
            }
        }
    }

    /** As a person would: presses the info page's button, then ticks the consent box and agrees. */
    static Intent leaveInfoPage(InfoActivity info) {
        System.out.println("[start] pressing the info page's button");
        info.getBinding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : info.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyDialog) {
                System.out.println("[start] consent dialog: agree");
                View view = fragment.requireView();
                ((CheckBox) view.findViewById(R.id.agree_check_box)).setChecked(true);
                view.findViewById(R.id.agree_button).performClick();
            }
        }
        settle();
        return shadowOf(info).getNextStartedActivity();
    }

    /** Lets the main looper run what the screens post (animations, delayed steps). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
