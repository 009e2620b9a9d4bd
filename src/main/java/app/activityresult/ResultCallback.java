/*
 * Callback contract for activity results; the deprecated adapter gives onResult an empty body so
 * subclasses implement only onActivityResult.
 */
package app.activityresult;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(@NonNull ViewRequestBuilder view);

    @Deprecated
    abstract class ResultCallbackAdapter implements ResultCallback {
        public abstract void onActivityResult(int i, @Nullable Intent intent);

        @Override
        public void onResult(@NonNull ViewRequestBuilder view) {
        }
    }
}
