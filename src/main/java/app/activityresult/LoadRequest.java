/*
 * A request for a Uri. When started, it wraps itself with its callback options and runs through
 * every known RequestCallback in priority order, with a DeepLinkTask as the final step. Each
 * instance gets a sequential id and stores the uri string in its bundle.
 */
package app.activityresult;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.lifecycle.Lifecycle;

import com.codec.text.util.StringDecoder;

import app.codec.Decoder;
import app.router.core.registry.ClassInfo;
import app.facade2.AppFacade;
import app.internal.Logger2;

import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class LoadRequest extends BaseBuilder<LoadRequest> {
	/**
	 * Counter shared by all requests, so ids are issued as the strings 0, 1, 2 and so on.
	 */
	public static final AtomicInteger nextId = new AtomicInteger(0);
	public Uri uri;
	public String id;

	public Context context;
	public Lifecycle lifecycle;
	public long timeoutMillis;

	public int priority;

	public LoadRequest(@NonNull Uri uri) {
		this.uri = uri;
		this.id = String.valueOf(nextId.getAndIncrement());
		bundle.putString(StringDecoder.decode(new byte[] {}, 4), uri.toString());
	}

	public Context getContext() {
		return context;
	}

	public void start(Context context, ResultCallback options) {
		// A null context falls back to the context supplied by AppFacade.
		if (context == null) context = AppFacade.getContext();
		this.context = context;

		RequestWrapper wrapper = new RequestWrapper();
		wrapper.request = this;
		wrapper.options = options;

		Logger2 logger = Logger2.DEFAULT;
		String queue = StringDecoder.decode(new byte[] {}, 67);
		logger.debug(queue);

		logger.debug(Decoder.decode(new byte[] {}, 51),
				wrapper.request.id, wrapper.request.uri, wrapper.options != null);

		LoadRequest request = wrapper.request;
		DeepLinkTask task = new DeepLinkTask(wrapper);

		logger.debug(StringDecoder.decode(new byte[] {}, 46), request.id);
		// The known classes are copied into a new set, and iteration runs over that copy.
		Set<Class<? extends RequestCallback>> moves = new ArraySet<>(ComponentFactory.knownClasses);
		// Initial capacity 5 is only a sizing hint, and the queue grows as needed.
		PriorityQueue<RequestCallback> notify = new PriorityQueue<>(5, new ComponentFactory.PriorityComparator());
		// One instance per known class comes from ComponentFactory. The comparator decides the
		// order in which the instances leave the queue.
		for (Class<? extends RequestCallback> key : moves)
			notify.add(ComponentFactory.getInstance(key));
		// The dispatcher gets the ordered callbacks, the request and the DeepLinkTask that comes
		// after them.
		TaskDispatcher.dispatchNext(notify, request, task);
	}
}
