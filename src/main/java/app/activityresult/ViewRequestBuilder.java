/*
 * Builder holding an optional fragment and view, plus a LifecycleBindingRegistry created for the
 * given request.
 */
package app.activityresult;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Collection;

public class ViewRequestBuilder extends BaseBuilder<ViewRequestBuilder> {
	public Fragment fragment;
	public View view;
	public LifecycleBindingRegistry tracker;
	public int timeout = 200;

	public ViewRequestBuilder(@NonNull LoadRequest request, @NonNull Collection<LoadRequest> continuation,
	                   int timeout, ResultCallback options) {
		// The registry receives this builder, so the builder and its tracker refer to each other.
		this.tracker = new LifecycleBindingRegistry(request, continuation, this, options);
	}
}
