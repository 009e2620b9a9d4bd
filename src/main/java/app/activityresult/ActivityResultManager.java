/*
 * Launches an activity for result through a headless fragment added to the caller, and routes the
 * outcome back to a callback. startActivityForResult assigns a request id, records the caller and
 * callback in the shared pendingResults table, and adds a support or framework fragment. That
 * fragment's onCreate starts the activity, and its onActivityResult calls dispatchResult, which
 * invokes the callback, drops the entry and removes the fragment. The id lives in each helper's
 * remove field and is written to the saved state bundle so it survives re-creation of the
 * fragment.
 */
package app.activityresult;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import app.internal.Logger2;
import app.text.StringDecoder;

import com.common.util.text.StringCodec;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ActivityResultManager {

    // Incremented before use, so ids count up from 1.
    public static final AtomicInteger requestIds = new AtomicInteger(0);

    // Keyed by request id. The activity is held weakly so a pending entry does not keep it in
    // memory, while the callback stays strongly held until dispatch.
    public static final SparseArray<Pair<WeakReference<Activity>, ResultCallback.ResultCallbackAdapter>> pendingResults = new SparseArray<>();

    // Request id of the pendingResults entry this helper's host serves; set by
    // startActivityForResult and restored in onCreate.
    public int remove;

    public final ResultHost activity;

    static {
        StringDecoder.decode(new byte[]{}, 196);
        StringCodec.decode(new byte[]{}, 61);
    }

    public interface ResultHost {
        void launch(Activity activity, Intent intent, int i);

        ActivityResultManager getHelper();

        void remove();

        void startActivity();
    }

    private ActivityResultManager(ResultHost activity) {
        this.activity = activity;
    }

    public static void saveState(ActivityResultManager bbVar, Bundle bundle) {
        bundle.putInt(StringCodec.decode(new byte[]{}, 253), bbVar.remove);
    }

    // Here i is the result code, not the request code; the entry is found by the helper's stored
    // id instead. The entry is removed and the host fragment detached even when no entry or
    // callback exists, so a second dispatch for the same id finds nothing and skips the callback.
    public static void dispatchResult(ActivityResultManager bbVar, Activity activity, int i, Intent intent) {
        SparseArray<Pair<WeakReference<Activity>, ResultCallback.ResultCallbackAdapter>> array = pendingResults;
        Pair<WeakReference<Activity>, ResultCallback.ResultCallbackAdapter> pair = array.get(bbVar.remove);
        if (pair != null) {
            ResultCallback.ResultCallbackAdapter second = pair.second;
            if (second != null) {
                Logger2.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 27));
                second.onActivityResult(i, intent);
            }
        }
        // The result reached an activity other than the one that started the request
        if (pair == null || pair.first == null || pair.first.get() != activity) {
            Logger2.DEFAULT.error(StringDecoder.decode(new byte[]{}, 221));
        }
        Logger2.DEFAULT.debug(StringCodec.decode(new byte[]{}, 33), bbVar.remove);
        array.remove(bbVar.remove);
        bbVar.activity.remove();
    }

    // i is the request code handed to the platform; the callback is matched later by the generated
    // id, never by i.
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int i, ResultCallback.ResultCallbackAdapter callback) {
        int incrementAndGet = requestIds.incrementAndGet();
        pendingResults.put(incrementAndGet, new Pair<>(new WeakReference<>(activity), callback));
        // Only a FragmentActivity gets the support-library host; any other activity uses the
        // framework fragment.
        ResultHost activity2 = activity instanceof FragmentActivity ? new SupportResultFragment() : new PlatformResultFragment();
        Logger2.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 192), incrementAndGet, activity2 instanceof SupportResultFragment);
        // Set before launch so the id is in place when the fragment's onCreate and
        // onSaveInstanceState run.
        activity2.getHelper().remove = incrementAndGet;
        activity2.launch(activity, intent, i);
    }

    // On re-creation the id comes back from the bundle. The host's startActivity then returns
    // early, because a re-created fragment never had launch called and holds no intent, so the
    // activity is not started twice.
    public void onCreate(@Nullable Bundle bundle) {
        if (bundle != null) {
            remove = bundle.getInt(StringDecoder.decode(new byte[]{}, 59));
        }
        activity.startActivity();
    }

    // Host for activities that are not a FragmentActivity, using the framework fragment manager.
    public static class PlatformResultFragment extends Fragment implements ResultHost {
        public int remove;

        /**
         * Intent to start, set only by launch; remove holds the request code.
         */
        public Intent activity;

        public final ActivityResultManager helper = new ActivityResultManager(this);

        @Override
        public void launch(Activity activity, Intent intent, int i) {
            this.activity = intent;
            this.remove = i;
            android.app.FragmentTransaction beginTransaction = activity.getFragmentManager().beginTransaction();
            beginTransaction.add(this, StringDecoder.decode(new byte[]{}, 184));
            beginTransaction.commit();
        }

        @Override
        public ActivityResultManager getHelper() {
            return this.helper;
        }

        @Override
        public void onActivityResult(int i, int i2, Intent intent) {
            super.onActivityResult(i, i2, intent);
            // Only the result code and data go on; the request code i is not needed since the
            // helper already holds the id.
            ActivityResultManager.dispatchResult(this.helper, this.getActivity(), i2, intent);
        }

        @Override
        public void onCreate(@Nullable Bundle bundle) {
            super.onCreate(bundle);
            this.helper.onCreate(bundle);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSaveInstanceState(Bundle bundle) {
            super.onSaveInstanceState(bundle);
            ActivityResultManager.saveState(this.helper, bundle);
        }

        @Override
        public void remove() {
            // Skipped when the fragment is no longer attached to a manager.
            android.app.FragmentManager fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                android.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(this);
                beginTransaction.commit();
            }
        }

        @Override
        public void startActivity() {
            Intent intent = this.activity;
            if (intent == null) {
                return;
            }
            // Launch options come from a Bundle extra in the intent; getBundleExtra returns null
            // when it is absent, which starts the activity with default options.
            this.startActivityForResult(intent, remove, intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 31)));
        }
    }

    public static class SupportResultFragment extends androidx.fragment.app.Fragment implements ResultHost {

        public int remove;

        public Intent activity;

        public final ActivityResultManager helper = new ActivityResultManager(this);

        @Override
        public void launch(Activity activity, Intent intent, int i) {
            this.activity = intent;
            this.remove = i;
            // The cast holds when reached through startActivityForResult, which picks this class
            // only for a FragmentActivity.
            androidx.fragment.app.FragmentTransaction beginTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            beginTransaction.add(this, StringDecoder.decode(new byte[]{}, 48));
            beginTransaction.commit();
        }

        @Override
        public ActivityResultManager getHelper() {
            return this.helper;
        }

        @Override
        public void onActivityResult(int i, int i2, Intent intent) {
            super.onActivityResult(i, i2, intent);
            ActivityResultManager.dispatchResult(this.helper, this.getActivity(), i2, intent);
        }

        @Override
        public void onCreate(@Nullable Bundle bundle) {
            super.onCreate(bundle);
            this.helper.onCreate(bundle);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle bundle) {
            super.onSaveInstanceState(bundle);
            ActivityResultManager.saveState(this.helper, bundle);
        }

        @Override
        public void remove() {
            androidx.fragment.app.FragmentManager fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                androidx.fragment.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(this);
                beginTransaction.commit();
            }
        }

        @Override
        public void startActivity() {
            Intent intent = this.activity;
            if (intent == null) {
                return;
            }
            this.startActivityForResult(intent, remove, intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 220)));
        }
    }
}
