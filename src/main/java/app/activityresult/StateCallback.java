/*
 * Receives a request and its mapped state code, 0, 1 or 2, from dispatchState.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface StateCallback {
    void onStateChange(@NonNull LoadRequest request, int state);
}
