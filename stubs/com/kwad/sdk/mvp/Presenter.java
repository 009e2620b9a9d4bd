// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter of the SDK's pages: it is created on a root view, bound to a caller context and unbound, and hands each
 * step on to the presenters added to it.
 */
public class Presenter {
    private final List<Presenter> children = new ArrayList<>();
    private View rootView;
    private Object callerContext;

    public void addPresenter(Presenter presenter) {
        children.add(presenter);
    }

    public final void create(View root) {
        rootView = root;
        onCreate();
        for (Presenter child : children) {
            child.create(root);
        }
    }

    public final void bind(Object context) {
        callerContext = context;
        onBind();
        for (Presenter child : children) {
            child.bind(context);
        }
    }

    public final void unbind() {
        onUnbind();
        for (Presenter child : children) {
            child.unbind();
        }
    }

    public final void destroy() {
        onDestroy();
        for (Presenter child : children) {
            child.destroy();
        }
    }

    public void onCreate() {}

    public void onBind() {}

    public void onUnbind() {}

    public void onDestroy() {}

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public View getRootView() {
        return rootView;
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}
