/*
 * Advances one step through a queue of RequestCallbacks for a request. Each call removes the head
 * and calls its onFinished. On an empty queue it calls completion.onDone instead.
 */
package app.activityresult;

import androidx.annotation.NonNull;

import app.registry.ClassInfo;
import app.registry.ClassInfoRegistry;

import app.internal.Logger2;

import shared.text.codec.cipher.runtime.TextDecoder;

import java.util.Queue;

public class TaskDispatcher {

	public static void dispatchNext(@NonNull Queue<RequestCallback> tasks, LoadRequest entry, RequestCallback.Completion completion) {
		RequestCallback next = tasks.poll();
		if (next == null) {
			Logger2.DEFAULT.debug(TextDecoder.decode(new byte[]{}, 191), entry.id);
			completion.onDone();
		} else {
			ClassInfoRegistry.ensureLoaded();
			// The callback's class must have a registry entry, or reading preload and order throws
			// NullPointerException.
			ClassInfo info = ClassInfoRegistry.classInfos.get(next.getClass());
			Logger2.DEFAULT.debug(TextDecoder.decode(new byte[]{}, 16), next.getClass().getSimpleName(), entry.id, info.preload, info.order);
			next.onFinished(entry);
		}
	}
}
