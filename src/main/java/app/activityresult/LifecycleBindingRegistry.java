/*
 * Tracks a group of LoadRequests bound to one ViewRequestBuilder scope and records a result
 * message for each. The scope is disposed once every linked request has one. The constructor maps
 * each request id to the scope in the shared scopesByKey. When the primary has a lifecycle, it
 * also registers an observer on the main thread that unbinds the primary on ON_DESTROY. unbind and
 * replaceValue store a message per id, drop the id from the map and forward a mapped state to
 * StateCallback. dispose notifies the ResultCallback and removes the observer. The static methods
 * lock the class, and dispatchState locks the instance.
 */
package app.activityresult;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.text.codec.strings.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.facade2.AppFacade;
import app.internal.Logger2;
import app.internal.StringUtils;
import app.internal.ThreadUtils;
import shared.text.codec.cipher.runtime.TextDecoder;

public class LifecycleBindingRegistry {
    /**
     * Shared across all registries; an id present here is still waiting for its result.
     */
    public static final Map<String, ViewRequestBuilder> scopesByKey = new ConcurrentHashMap<>();
    /**
     * The primary is keyed here only if it is also passed in the linked collection.
     */
    public final Map<String, LoadRequest> linkedOwners = new ConcurrentHashMap<>();
    /**
     * Message recorded per unbound id; dispose runs when its size reaches linkedOwners' size.
     */
    public final Map<String, String> replacements = new ConcurrentHashMap<>();
    public final StateCallback stateCallback;
    @NonNull
    public LoadRequest primaryEntry;
    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // After dispose the primary id is gone, so a later destroy event does nothing.
                if (scopesByKey.containsKey(primaryEntry.id)) {
                    Logger2.DEFAULT.warn(StringDecoder.decode(new byte[]{}, 120), new Object[]{primaryEntry.id});
                    unbind(primaryEntry, StringDecoder.decode(new byte[]{}, 253));
                }
            }
        }
    };
    public final ResultCallback listener;

    // 预先解码字符串, 结果不使用
    static {
        TextDecoder.decode(new byte[]{}, 88);
        TextDecoder.decode(new byte[]{}, 60);
        StringDecoder.decode(new byte[]{}, 221);
        StringDecoder.decode(new byte[]{}, 111);
        TextDecoder.decode(new byte[]{}, 195);
        StringDecoder.decode(new byte[]{}, 80);
        StringDecoder.decode(new byte[]{}, 166);
        StringDecoder.decode(new byte[]{}, 238);
    }

    public LifecycleBindingRegistry(@NonNull LoadRequest primary, @NonNull Collection<LoadRequest> linkedOwners,
                             @NonNull ViewRequestBuilder scope, ResultCallback listener) {
        scopesByKey.put(primary.id, scope);

        // The callback may be null, in which case dispatchState reports nothing.
        this.stateCallback = (StateCallback) AppFacade.wrapClass(StateCallback.class).invokeFirst();
        this.primaryEntry = primary;
        this.listener = listener;
        for (LoadRequest owner : linkedOwners) {
            scopesByKey.put(owner.id, scope);
            this.linkedOwners.put(owner.id, owner);
        }
        // Without a lifecycle no observer is added, so the group ends only through explicit unbind
        // calls.
        if (primary.lifecycle != null) {
            ThreadUtils.runOnMainThread(new ObserverRegistrar(this, primary));
        }
    }

    public static synchronized void unbind(LoadRequest owner, String message) {
        if (owner == null) {
            return;
        }
        String id = owner.id;
        ViewRequestBuilder builder = StringUtils.isEmpty(id) ? null : scopesByKey.get(id);
        if (builder != null) {
            // Unbinding the primary gives every linked request still unreplaced the same message;
            // unbinding a linked id replaces only that id.
            if (builder.tracker.primaryEntry.id.equals(id)) {
                int size = builder.tracker.linkedOwners.size();
                if (size > 1) {
                    Logger2.DEFAULT.warn(StringDecoder.decode(new byte[]{}, 18), new Object[]{id});
                }

                for (String key : builder.tracker.linkedOwners.keySet()) {
                    if (!builder.tracker.replacements.containsKey(key)) {
                        replaceValue(key, message);
                    }
                }

            } else {
                replaceValue(id, message);
            }
            // Example: with three linked owners and two already replaced, the third replacement
            // makes 3 == 3 and the scope is disposed.
            if (builder.tracker.replacements.size() == builder.tracker.linkedOwners.size()) {
                dispose(builder);
            }
        }
    }

    public static synchronized void dispose(@NonNull ViewRequestBuilder scope) {
        Logger2.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 30), new Object[]{scope.tracker.primaryEntry.id, scope.tracker.primaryEntry.uri, scope.tracker.replacements.toString()});
        // Only the primary key is removed here; replaceValue already removed each linked key.
        scopesByKey.remove(scope.tracker.primaryEntry.id);
        ResultCallback listener = scope.tracker.listener;
        if (listener != null) {
            listener.onResult(scope);
        }
        if (scope.tracker.primaryEntry.lifecycle != null) {
            // The observer is removed on the main thread, the same thread that added it.
            ThreadUtils.runOnMainThread(new RemoveObserverTask(scope));
        }

        Logger2.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 95));
    }

    // 状态映射: 0 默认, 1 / 2 由结果字符串决定
    public final synchronized void dispatchState(LoadRequest owner, String state) {
        if (stateCallback != null && owner != null) {
            // 0 is the default; only the two matched message values yield 1 or 2.
            int type = 0;
            if (StringDecoder.decode(new byte[]{-98, -15, -121, -43, -69, -22, -115, 72, 12}, 158).equals(state)) {
                type = 1;
            } else if (TextDecoder.decode(new byte[]{}, 79).equals(state) || StringDecoder.decode(new byte[]{}, 79).equals(state)) {
                type = 2;
            }
            this.stateCallback.onStateChange(owner, type);
        }
    }

    public static synchronized void replaceValue(String key, String message) {
        ViewRequestBuilder scope = scopesByKey.get(key);
        // An id already removed or never bound is ignored, so each id records at most one message.
        if (scope != null) {
            if (StringDecoder.decode(new byte[]{}, 81).equals(message)) {
                Logger2.DEFAULT.warn(TextDecoder.decode(new byte[]{}, 82), new Object[]{key});
            }
            scope.tracker.replacements.put(key, message);
            // When the key is not in linkedOwners, the owner is null and dispatchState skips the
            // callback.
            scope.tracker.dispatchState(scope.tracker.linkedOwners.get(key), message);
            scopesByKey.remove(key);
            Logger2.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 44), new Object[]{key, message});
        }
    }
}
