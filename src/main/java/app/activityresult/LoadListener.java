/*
 * Callback that receives a loaded request together with its view request builder.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface LoadListener {
	void onLoaded(@NonNull LoadRequest request, @NonNull ViewRequestBuilder builder);
}
