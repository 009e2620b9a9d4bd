package app.ads.nativead.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.cache.observer.Consumer2;
import app.ui.banner.state.GridCell;

/** Draws a native ad into a cell: makes its view, registers the clickable parts and says when it is shown. */
public interface AdRender {
    View createView(Context context, ViewGroup parent, GridCell item);

    View getView();

    void setView(View view);

    void registerView(Context context, ViewGroup parent, GridCell item);

    void showConsumer(ViewGroup orgView, Consumer2<Boolean> consumer);
}
