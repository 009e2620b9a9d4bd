/*
 * Floating toggle view that inflates its own layout, keeps a LogPanel, and on a tap either creates
 * a popup or flips an existing popup's visibility. The tap handler looks up a PopupController in
 * the shared AdCache. With none cached, it builds a new popup through PopupBuilder anchored to the
 * LogPanel; otherwise it hides or shows the cached one. Configuration changes re-snap the parent
 * container to an edge, and detaching removes an AdCache entry.
 */
package app.logview;

import ad.floating.manager.AdCache;
import ad.floating.manager.PopupBuilder;
import ad.floating.manager.PopupOptions;
import ad.floating.manager.PopupController;
import floatwindow.util.EdgeSnapper;
import core.support.text.codec.internal.TextDecoder;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.strings.codec.StringDecoder;
import com.dlsj.hojjdt.R;

public class FenmeNixView extends FrameLayout implements LayoutCallback {

    private View rootView;
    private TextView toggleView;
    private LogPanel fenmeNixLayout;

    public FenmeNixView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FenmeNixView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FenmeNixView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's views directly to this FrameLayout;
        // all three constructors route here.
        rootView = LayoutInflater.from(context).inflate(R.layout.l_l, this);
        toggleView = rootView.findViewById(R.id.vii);

        // The panel is created but not added to this view; it is only handed to the popup as its
        // anchor.
        fenmeNixLayout = new LogPanel(context);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupController controller = AdCache.INSTANCE.get(TextDecoder.decode(new byte[]{}, 132));
                if (controller == null) {
                    // The cast requires the view to have been created with an Activity context,
                    // otherwise it throws ClassCastException; the return skips the toggle branch
                    // for this tap.
                    new PopupBuilder((android.app.Activity) getContext())
                            .setTag(StringDecoder.decode(new byte[]{}, 199))
                            .setAnchor(floatLayoutOf(FenmeNixView.this))
                            .show();
                    return;
                }

                PopupOptions adOptions = controller.getOptions();
                if (adOptions != null) {
                    // Inverts the current state: shown true gives INVISIBLE, shown false gives
                    // VISIBLE.
                    int visibility = adOptions.shown ? INVISIBLE : VISIBLE;
                    controller.setVisibility(visibility);
                }
            }
        });
    }

    public static LogPanel floatLayoutOf(FenmeNixView adView) {
        return adView.fenmeNixLayout;
    }

    public LogPanel getFenmeNixLayout() {
        return this.fenmeNixLayout;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewParent pv = this.getParent();
        // Only a ViewGroup parent is snapped, so a view with no parent skips this.
        if (pv != null && pv instanceof ViewGroup) {
            EdgeSnapper.snapToEdgeDefault((ViewGroup) pv);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdCache.INSTANCE.remove(StringDecoder.decode(new byte[]{}, 171));
    }

    @Override
    public void onLayout() {
        this.setVisibility(VISIBLE);
    }
}
