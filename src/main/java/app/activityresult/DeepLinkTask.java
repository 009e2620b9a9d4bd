/*
 * Turns one wrapped load request into one or more targets and starts a component pipeline for
 * each. onDone copies the URI's query parameters into the request bundle, then findRequests picks
 * targets: an Intent stored in the bundle, kept only if an activity resolves it, or registry
 * entries matched by URI, filtered by type and checked on scheme, host and path. When several
 * entries survive filtering, each gets its own copied request. For each target, component
 * instances are queued by priority and passed to TaskDispatcher with a completion that binds the
 * target through AdHolder.
 */
package app.activityresult;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.internal.Logger2;
import app.internal.StringUtils;
import app.router.core.registry.ClassInfo;
import app.router.core.registry.ClassInfoRegistry;
import app.text.decoder.core.impl.TextDecoder;
import ad.text.format.TextHelper;

import com.common.util.text.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * Resolves the targets of one {@link RequestWrapper} and dispatches a pipeline for each of them.
 */
public class DeepLinkTask implements RequestCallback.Completion {

    /**
     * The wrapped request whose LoadRequest and options drive the whole task.
     */
    public final RequestWrapper request;

    public DeepLinkTask(@NonNull RequestWrapper request) {
        this.request = request;
    }

    @Override
    public void onDone() {
        // Throws NullPointerException when the wrapper carries no request, before the bundle or
        // URI are read.
        Objects.requireNonNull(request.request);
        LoadRequest r = request.request;

        // Convert query parameters for the request into Bundle parameters
        Bundle p = r.bundle;
        Uri u = r.uri;
        // With no URI the map is the immutable empty map, so the copy loop does nothing. Otherwise
        // each parameter name maps to its first value: for ?a=1&a=2 the bundle gets a="1",
        // replacing any existing string under a.
        Map<String, String> m = (u == null) ? Collections.<String, String>emptyMap() : new ArrayMap<String, String>();
        if (u != null) {
            Set<String> s = u.getQueryParameterNames();
            for (String key : s) {
                m.put(key, u.getQueryParameter(key));
            }
        }
        for (Map.Entry<String, String> entry : m.entrySet()) {
            p.putString(entry.getKey(), entry.getValue());
        }

        // Runs after the copy so the matching in findRequests sees the query parameters in the
        // bundle. It may also change the request's priority.
        Map<LoadRequest, ClassInfo> requests = findRequests();

        // With no target, a builder is made with the original request and a count of 0, its
        // timeout is set to 404, and the request is unbound before returning without any dispatch.
        if (requests.isEmpty()) {
            Logger2.DEFAULT.warn(StringDecoder.decode(new byte[]{}, 104));
            ViewRequestBuilder b = new ViewRequestBuilder(
                    request.request, Collections.singleton(request.request), 0, request.options
            );
            b.timeout = 404;
            LifecycleBindingRegistry.unbind(request.request, StringDecoder.decode(new byte[]{}, 152));
            return;
        }

        // One builder is shared by every target; its keys follow the map's insertion order and its
        // count is the number of targets.
        final ViewRequestBuilder b = new ViewRequestBuilder(
                request.request, requests.keySet(), requests.size(), request.options
        );

        if (requests.size() > 1) {
            Logger2.DEFAULT.warn(StringDecoder.decode(new byte[]{}, 195), requests.size());
        }

        // Held in a one-element array so inner classes could change it; while true, each remaining
        // entry is only unbound and never dispatched.
        final boolean[] aborted = new boolean[]{false};
        for (final Map.Entry<LoadRequest, ClassInfo> entry : requests.entrySet()) {
            if (aborted[0]) {
                LifecycleBindingRegistry.unbind(entry.getKey(), StringDecoder.decode(new byte[]{}, 226));
                continue;
            }

            // Passed as the completion to TaskDispatcher; when called, it binds this entry's
            // request and ClassInfo to the shared builder with the wrapper's options.
            RequestCallback.Completion callback = new RequestCallback.Completion() {
                @Override
                public void onDone() {
                    Objects.requireNonNull(entry.getKey());
                    AdHolder.bind(entry.getKey(), entry.getValue(), b, request.options);
                    Objects.requireNonNull(entry.getKey());
                }
            };

            // This local shadows the field until the loop ends; the callback above still reads the
            // field's options because it is declared earlier.
            LoadRequest request = entry.getKey();
            ClassInfo classInfo = entry.getValue();
            Logger2.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 143), request.id);
            // Collect the component classes of the target
            final Set<Class<?>> componentClasses = new ArraySet<>();
            // Classes come from the explicit array and from names looked up in the registry; the
            // ArraySet keeps each class once.
            if (classInfo.classes != null) {
                componentClasses.addAll(Arrays.asList(classInfo.classes));
            }
            if (classInfo.names != null) {
                for (String componentClassName : classInfo.names) {
                    // Called before each lookup so byName is filled before it is read.
                    ClassInfoRegistry.ensureLoaded();
                    ClassInfo registered = ClassInfoRegistry.byName.get(componentClassName);
                    componentClasses.add(registered != null ? registered.componentClass : null);
                }
            }
            // Instances are ordered by ComponentFactory.PriorityComparator; 5 is only the starting
            // capacity.
            PriorityQueue queue = new PriorityQueue<>(5, new ComponentFactory.PriorityComparator());
            for (Class<?> componentClass : componentClasses) {
                queue.add(ComponentFactory.getInstance((Class<? extends RequestCallback>) componentClass));
            }
            // Dispatch
            TaskDispatcher.dispatchNext(
                    queue, entry.getKey(), callback
            );
        }
    }

    /**
     * @return Mapping between {@link LoadRequest}s and their resulting {@link ClassInfo}
     */
    @NonNull
    private Map<LoadRequest, ClassInfo> findRequests() {
        // LinkedHashMap keeps insertion order, which the builder and dispatch loop follow.
        Map<LoadRequest, ClassInfo> requests = new LinkedHashMap<>();

        // A bundled Intent takes the place of URI matching entirely.
        Object activity = request.request.bundle.getParcelable(
                TextDecoder.decode(new byte[]{}, 156)
        );
        if (activity instanceof Intent) {
            request.request.bundle.remove(TextDecoder.decode(new byte[]{}, 145));
            Intent intent = ((Intent) activity);
            Logger2.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 87), request.request.id, intent);
            List<ResolveInfo> resolved = request.request.getContext().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // The Intent is kept only if at least one activity resolves with MATCH_DEFAULT_ONLY;
            // it then becomes the single target with priority 1.
            if (!resolved.isEmpty()) {
                request.request.priority = 1;
                Logger2.DEFAULT.debug(TextDecoder.decode(new byte[]{}, 131), request.request.id, resolved.get(0).activityInfo.name, request.request.priority);
                ClassInfo info = new ClassInfo(1);
                info.intent = intent;
                requests.put(request.request, info);
            }
        } else {
            // Copied into an ArrayList because entries are appended and the list is sorted below.
            List<ClassInfo> classes = new ArrayList<>(ClassInfoRegistry.findMatches(request.request.uri));

            String base = request.request.bundle.getString(TextDecoder.decode(new byte[]{}, 190));
            if (!StringUtils.isEmpty(base)) {
                if (request.request.uri.toString().startsWith(base)) {
                    Uri u = Uri.parse(request.request.uri.getPath());
                    List<ClassInfo> moreClasses = ClassInfoRegistry.findMatches(u);
                    for (ClassInfo classInfo : moreClasses) {
                        if (classInfo.type == 1) {
                            classes.add(classInfo);
                        }
                    }
                }
            }

            // Sorting first means the entry kept for each single type is the first by this
            // comparator.
            Collections.sort(classes, new RequestWrapper.PriorityComparator(this));

            // Types 1 to 3 may occur only once each; all entries of type 4 are kept.
            final SparseArray<ClassInfo> classInfoBySingularPriority = new SparseArray<>();
            // Holds every type 4 entry in sorted order, then at most one entry of type 1 to 3;
            // other types are dropped.
            final List<ClassInfo> validClasses = new ArrayList<>();
            for (ClassInfo classInfo : classes) {
                if (classInfo.type == 1) {
                    // A second entry of the same type is logged and skipped.
                    if (classInfoBySingularPriority.get(0) != null) {
                        Logger2.DEFAULT.warn(TextDecoder.decode(new byte[]{}, 47), classInfo.getName());
                        continue;
                    }
                    classInfoBySingularPriority.put(0, classInfo);
                } else if (classInfo.type == 2) {
                    if (classInfoBySingularPriority.get(1) != null) {
                        Logger2.DEFAULT.warn(StringDecoder.decode(new byte[]{}, 72), classInfo.getName());
                        continue;
                    }
                    classInfoBySingularPriority.put(1, classInfo);
                } else if (classInfo.type == 3) {
                    if (classInfoBySingularPriority.get(2) != null) {
                        Logger2.DEFAULT.warn(StringDecoder.decode(new byte[]{}, 184), classInfo.getName());
                        continue;
                    }
                    classInfoBySingularPriority.put(2, classInfo);
                } else if (classInfo.type == 4) {
                    validClasses.add(classInfo);
                }
            }

            // Add only the first present single entry, in order of precedence
            if (classInfoBySingularPriority.get(0) != null) {
                // Precedence is type 1, then 2, then 3: if types 2 and 3 both appear, only the
                // type 2 entry is added, after all type 4 entries.
                validClasses.add(classInfoBySingularPriority.get(0));
            } else if (classInfoBySingularPriority.get(1) != null) {
                validClasses.add(classInfoBySingularPriority.get(1));
            } else if (classInfoBySingularPriority.get(2) != null) {
                validClasses.add(classInfoBySingularPriority.get(2));
            }

            // Counter used in ids of copies; it advances only for entries that match.
            int priority = 0;
            for (ClassInfo classInfo : validClasses) {
                Uri uri = request.request.uri;
                Bundle bundle = request.request.bundle;
                // Each check runs only when the one before passed.
                boolean matchesScheme = classInfo.matches(
                        0, classInfo.scheme, uri.getScheme(), bundle
                );
                boolean matchesHost = matchesScheme && classInfo.matches(
                        1, classInfo.host, uri.getHost(), bundle
                );
                boolean matchesPath = matchesHost && classInfo.matches(
                        2, classInfo.path, uri.getPath(), bundle
                );
                boolean matches = matchesScheme && matchesHost && matchesPath;
                // Scheme, host and path must all match
                if (!matches) {
                    Logger2.DEFAULT.error(TextDecoder.decode(new byte[]{}, 9), classInfo.getName(), request.request.uri);
                    continue;
                }

                LoadRequest current = request.request;
                // Counted before matching, so with two valid entries where one fails, the other
                // still gets a copy.
                boolean multiAd = validClasses.size() > 1;
                // In the multi case the original request's priority becomes -1, while each copy
                // gets its entry's type.
                current.priority = multiAd ? -1 : classInfo.type;
                if (multiAd) {
                    // Each target gets its own copy of the request
                    String uriString = current.uri.toString();
                    Uri mapped = (uriString == null) ? Uri.EMPTY : Uri.parse(uriString);
                    LoadRequest copy = new LoadRequest(mapped);
                    // These fields are assigned, not cloned, so every copy shares the original's
                    // bundle, extras, context and lifecycle objects.
                    copy.bundle = current.bundle;
                    copy.extras = current.extras;
                    copy.context = current.context;
                    copy.lifecycle = current.lifecycle;
                    copy.timeoutMillis = current.timeoutMillis;
                    // Set id
                    copy.id = TextHelper.appendDecoded(new byte[]{}, 71, new StringBuilder().append(current.id), priority++);
                    copy.priority = classInfo.type;
                    current = copy;
                }


                Logger2.DEFAULT.debug(TextDecoder.decode(new byte[]{}, 210), current.id, classInfo.getName(), classInfo.type, classInfo.level);
                // With a single valid entry, the key is the original request itself.
                requests.put(current, classInfo);
            }
        }

        return requests;
    }
}
