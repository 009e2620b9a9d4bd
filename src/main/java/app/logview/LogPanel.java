/*
 * Hosts a floating log panel that lists LogEntry records in a RecyclerView and keeps count labels,
 * an empty placeholder and top/bottom hint texts in step with the adapter. Construction inflates
 * the layout, then wires the adapter, an adapter observer and two scroll listeners. Those
 * listeners share the flags atBottom, userScrolling and scrollPending, which addItemData reads to
 * decide whether to follow the newest entry. Five header views route ACTION_DOWN touches to close,
 * copy-all, auto-scroll toggle, clear and jump-to-top/bottom. The panel resizes itself to a share
 * of the screen on layout and on configuration change.
 */
package app.logview;

import ad.floating.manager.AdCache;
import ad.floating.manager.PopupManager;
import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;
import app.text.decode.codec.core.Decoder;
import ad.text.format.TextHelper;

import com.strings.codec.runtime.StringDecoder;
import com.dlsj.hojjdt.R;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenmenix.log.model.LogEntry;
import fenmenix.log.ui.AdLogAdapter;
import floatwindow.util.ScreenUtils2;
import floatwindow.util.ViewUtils;

import java.util.List;

public class LogPanel extends FrameLayout implements FloatListView<LogEntry>, FloatPanel,  View.OnTouchListener {

    private ImageView closeView;            //关闭的 view
    private TextView copyAllView;           //复制的 view
    private View emptyView;              //初始化空布局 view
    private TextView clearView;              //清空的 view
    private RecyclerView recyclerView;      //悬浮窗列表的 view
    private TextView itemCountView;
    private TextView sourceCountView;
    private TextView tipView;         //底部文字 view
    private TextView toTopHintView;         //顶部文字 view
    private AdLogAdapter adapter;   //悬浮窗列表 adapter
    private TextView autoScrollView;     //开关自动滚动的 view
    private TextView toTopView;     //滚动到顶部或底部的 view
    private boolean autoScrollEnabled = true;   //是否自动滚动的标志
    /**
     * Item count seen at the previous adapter onChanged, used to tell whether that change added
     * rows.
     */
    private int lastItemCount;
    /**
     * True while the RecyclerView scroll state is dragging or settling; set only by the
     * scroll-state listener in setupRecycler.
     */
    private boolean userScrolling;
    /**
     * Label showing the second per-source count computed in the adapter observer.
     */
    private TextView sizeView;

    /**
     * False until the first scroll-change callback arrives; nothing shown resets it, so only that
     * first callback per instance is skipped.
     */
    private boolean scrollPending;
    /**
     * Direction of the next jump-to-top/bottom tap: true jumps to position 0, false jumps to the
     * last item; flipped after every tap.
     */
    private boolean autoScroll = true;
    /**
     * Whether the last completely visible row is the final adapter item, as measured on the last
     * scroll change.
     */
    private boolean atBottom;


    public LogPanel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LogPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LogPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Acts only on ACTION_DOWN and returns true there, so the five registered views consume the
     * press. Any other action or id returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int id = v.getId();
            if (id == R.id.alt) {
                // Hides the popup through PopupManager using a decoded key.
                PopupManager.hide(Decoder.decode(new byte[]{}, 226));
                return true;
            } else if (id == R.id.fe9) {
                copyAllLogs(getContext());
                return true;
            } else if (id == R.id.zxt) {
                // Toggles auto-follow and swaps the button background so qy8 marks on and xh2
                // marks off.
                autoScrollEnabled = !autoScrollEnabled;
                if (autoScrollEnabled) {
                    autoScrollView.setBackgroundResource(R.drawable.qy8);
                    ViewUtils.showToast(v.getContext(), Decoder.decode(new byte[]{}, 96));
                } else {
                    autoScrollView.setBackgroundResource(R.drawable.xh2);
                    ViewUtils.showToast(v.getContext(), Decoder.decode(new byte[]{}, 67));
                }
                return true;
            } else if (id == R.id.t3p) {
                // Clears the adapter. The labels and placeholder refresh only if clearItems fires
                // the observer's onChanged.
                adapter.clearItems();
                ViewUtils.showToast(v.getContext(), StringDecoder.decode(new byte[]{}, 160));
                return true;
            } else if (id == R.id.z73) {
                // Any manual jump turns auto-follow off, so a later addItemData will not pull the
                // list away from where the user jumped.
                autoScrollEnabled = false;
                autoScrollView.setBackgroundResource(R.drawable.xh2);
                // Because autoScroll starts true, the first tap goes to position 0 and the second
                // to the last item. The label is set to the text for the following tap.
                if (autoScroll) {
                    toTopView.setText(Decoder.decode(new byte[]{}, 246));
                    recyclerView.scrollToPosition(0);
                    ViewUtils.showToast(v.getContext(), StringDecoder.decode(new byte[]{}, 122));
                } else {
                    toTopView.setText(StringDecoder.decode(new byte[]{}, 189));
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    ViewUtils.showToast(v.getContext(), Decoder.decode(new byte[]{}, 124));
                }
                autoScroll = !autoScroll;
                return true;

            }
        }
        return false;
    }


    /**
     * inflateViews must run first, since setupRecycler dereferences recyclerView and the label
     * fields it assigns.
     */
    private void init(Context context) {
        inflateViews(context);
        setupRecycler();
    }

    private void inflateViews(Context context) {
        // Passing this as root attaches the layout into the FrameLayout and returns the panel
        // itself, so each lookup searches the panel's children.
        View view = LayoutInflater.from(context).inflate(R.layout.k9z, this);
        closeView = view.findViewById(R.id.alt);
        recyclerView = view.findViewById(R.id.ah7);
        tipView = view.findViewById(R.id.iyy);
        toTopHintView = view.findViewById(R.id.gz9);
        copyAllView = view.findViewById(R.id.fe9);
        itemCountView = view.findViewById(R.id.w4y);
        sourceCountView = view.findViewById(R.id.z0b);
        sizeView = view.findViewById(R.id.s5q);
        autoScrollView = view.findViewById(R.id.zxt);
        emptyView = view.findViewById(R.id.c28);

        clearView = view.findViewById(R.id.t3p);
        toTopView = view.findViewById(R.id.z73);

        // Only these five views get the touch listener; the rest are display-only.
        closeView.setOnTouchListener(this);
        copyAllView.setOnTouchListener(this);
        autoScrollView.setOnTouchListener(this);
        clearView.setOnTouchListener(this);
        toTopView.setOnTouchListener(this);
    }

    private void setupRecycler() {
        adapter = new AdLogAdapter();

        // Only onChanged is overridden, and the other AdapterDataObserver callbacks do nothing by
        // default. The labels therefore refresh only on whole-data change notifications, not on
        // item-range ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int itemCount = getAdapter(LogPanel.this).getItemCount();
                // A growth while the list sat at the bottom clears the bottom tip and drops
                // atBottom. Example: lastItemCount 10, new count 12 and atBottom true gives an
                // empty tip and atBottom false. A shrink or an equal count leaves both untouched.
                if (itemCount > getLastItemCount(LogPanel.this) && isAtBottom(LogPanel.this)) {
                    getTipView(LogPanel.this).setText("");
                    setAtBottom(LogPanel.this, false);
                }
                setLastItemCount(LogPanel.this, itemCount);

                String decode = StringDecoder.decode(new byte[]{}, 92);
                String decode1 = StringDecoder.decode(new byte[]{}, 53);
                String decode2 = Decoder.decode(new byte[]{}, 173);

                // Each label is a decoded prefix plus a number: the total count, then adapter
                // counts for two decoded source keys.
                getItemCountView(LogPanel.this).setText(decode + itemCount);
                getSourceCountView(LogPanel.this).setText(decode1 + getAdapter(LogPanel.this).countBySource(StringDecoder.decode(new byte[]{}, 2)));
                getSizeView(LogPanel.this).setText(decode2 + getAdapter(LogPanel.this).countBySource(StringDecoder.decode(new byte[]{}, 41)));

                // Zero items shows the placeholder and removes the list from layout. Any positive
                // count does the reverse.
                if (itemCount > 0) {
                    getEmptyView(LogPanel.this).setVisibility(GONE);
                    getRecyclerView(LogPanel.this).setVisibility(VISIBLE);
                } else {
                    getEmptyView(LogPanel.this).setVisibility(VISIBLE);
                    getRecyclerView(LogPanel.this).setVisibility(GONE);
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Vertical divider between rows, drawn with the yfs drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.yfs));
        recyclerView.addItemDecoration(dividerItemDecoration);


        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 首次滚动回调只做标记
                if (!isScrollPending(LogPanel.this)) {
                    setScrollPending(LogPanel.this, true);
                    return;
                }

                // atBottom holds only when the final row is fully visible. Example: with 20 items,
                // the last completely visible position must be 19. A partly shown row 19 leaves it
                // false.
                int lastVisibleItemPosition = ((LinearLayoutManager) getRecyclerView(LogPanel.this).getLayoutManager()).findLastCompletelyVisibleItemPosition();
                setAtBottom(LogPanel.this, lastVisibleItemPosition == getAdapter(LogPanel.this).getItemCount() - 1);
                boolean isAtTop = ((LinearLayoutManager) getRecyclerView(LogPanel.this).getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
                // When the first and last rows are both fully visible, every item fits on screen.
                // Both hint texts are then left as they were.
                if (isAtTop && isAtBottom(LogPanel.this)) {
                    return;
                }

                // The bottom tip shows only at the bottom and the top hint only at position 0;
                // otherwise each is blanked.
                getTipView(LogPanel.this).setText(isAtBottom(LogPanel.this) ? Decoder.decode(new byte[]{}, 78) : "");
                getToTopHintView(LogPanel.this).setText(isAtTop ? Decoder.decode(new byte[]{}, 101) : "");
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as user scrolling, which blocks addItemData
                // from jumping while the list is moving.
                setUserScrolling(LogPanel.this, newState != RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }


    @Override
    public void addItemData(LogEntry item) {
        // Null entries are dropped before the adapter is touched.
        if (item == null) return;
        adapter.addItem(item);
        // Off the main looper thread the follow-scroll check is wrapped in a Runnable and handed
        // to ThreadUtils.post2. The flags and count are read when that Runnable runs, not when the
        // item was added.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // 子线程
            ThreadUtils.post2(new Runnable() {
                @Override
                public void run() {
                    // Follows the newest entry only when auto-follow is on, no scroll gesture is
                    // active and the list is non-empty. Example: 8 items scroll to position 7.
                    if (isAutoScrollEnabled(LogPanel.this) && !isUserScrolling(LogPanel.this) && getAdapter(LogPanel.this).getItemCount() > 0) {
                        getRecyclerView(LogPanel.this).scrollToPosition(getAdapter(LogPanel.this).getItemCount() - 1);
                    }
                }
            });

        } else {
            // 主线程
            if (autoScrollEnabled && !userScrolling && adapter.getItemCount() > 0) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }

        }

    }

    @Override
    public void onLayout() {
        // FloatPanel layout hook; the actual resize is deferred inside updateLayoutSize.
        updateLayoutSize(this);
    }

    @Override
    public View getAutoScrollView() {
        return autoScrollView;
    }

    @Override
    public View getClearView() {
        return clearView;
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public View getCopyAllView() {
        return copyAllView;
    }

    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }

    @Override
    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    @Override
    public View getToTopView() {
        return toTopView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the size after rotation, so the landscape ratios in updateLayoutSize take
        // effect.
        updateLayoutSize(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a cached entry from AdCache, keyed by a decoded string, once the panel leaves the
        // window.
        AdCache.INSTANCE.remove(StringDecoder.decode(new byte[]{}, 62));
    }

    /**
     * Null input is ignored. Posting defers the work to the view's message queue, where
     * getLayoutParams is expected to be non-null because the panel has a parent.
     */
    private void updateLayoutSize(View panelView) {
        if (panelView == null) {
            return;
        }
        panelView.post(new Runnable() {
            @Override
            public void run() {
                // Portrait uses half the screen width and two fifths of the height. Example:
                // 1080x2400 gives width 540 and height 480*2 = 960.
                int width = (int) (ScreenUtils2.getScreenWidth(getContext()) / 5d * 2.5);
                int height = (int) (ScreenUtils2.getScreenHeight(getContext()) / 5) * 2;
                if (ViewUtils.isLandscape(getContext())) {
                    // Landscape uses a quarter of the width and two thirds of the height. Example:
                    // 2400x1080 gives width 600 and height 360*2 = 720.
                    width = (int) (ScreenUtils2.getScreenWidth(getContext()) / 4d);
                    height = (int) (ScreenUtils2.getScreenHeight(getContext()) / 3d) * 2;
                }
                // Builds a debug message carrying the width and height and logs it under a decoded
                // tag.
                StringBuilder builder = new StringBuilder();
                TextHelper.appendDecoded(new byte[]{}, 119, builder, width);
                String message = TextHelper.appendDecodedAndBuild(new byte[]{}, 246, builder, height);
                String tag = Decoder.decode(new byte[]{}, 58);
                AppLog.debugTraced(tag, message);
                ViewGroup.LayoutParams layoutParams = panelView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                panelView.setLayoutParams(layoutParams);
                // The panel is made visible only after its new size has been applied.
                setVisibility(VISIBLE);
            }
        });
    }

    private void copyAllLogs(Context context) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list returns early, so nothing reaches the clipboard and no toast
        // appears.
        List<LogEntry> items = adapter.getItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        // The header holds decoded labels around the total entry count and the adapter counts for
        // two decoded source keys.
        sb.append(StringDecoder.decode(new byte[]{}, 110))
                .append(items.size())
                .append(StringDecoder.decode(new byte[]{}, 98))
                .append(Decoder.decode(new byte[]{}, 3))
                .append(StringDecoder.decode(new byte[]{}, 111))
                .append(adapter.countBySource(Decoder.decode(new byte[]{}, 208)))
                .append(StringDecoder.decode(new byte[]{}, 42))
                .append(Decoder.decode(new byte[]{}, 144))
                .append(Decoder.decode(new byte[]{}, 197))
                .append(adapter.countBySource(Decoder.decode(new byte[]{}, 131)))
                .append(StringDecoder.decode(new byte[]{}, 23))
                .append(StringDecoder.decode(new byte[]{}, 10))
                .append(StringDecoder.decode(new byte[]{}, 123))
                .append(StringDecoder.decode(new byte[]{}, 9));

        // Each entry contributes its source name, title, content, category and formatted
        // timestamp, joined by decoded separators, then one more decoded trailer.
        for (LogEntry item : items) {
            sb.append(Decoder.decode(new byte[]{}, 96))
                    .append(item.sourceName)
                    .append(StringDecoder.decode(new byte[]{}, 68))
                    .append(Decoder.decode(new byte[]{}, 135))
                    .append(Decoder.decode(new byte[]{}, 59))
                    .append(item.title)
                    .append(Decoder.decode(new byte[]{}, 157))
                    .append(StringDecoder.decode(new byte[]{}, 25))
                    .append(Decoder.decode(new byte[]{}, 19))
                    .append(item.content)
                    .append(StringDecoder.decode(new byte[]{}, 100))
                    .append(StringDecoder.decode(new byte[]{}, 247))
                    .append(Decoder.decode(new byte[]{}, 29))
                    .append(item.category)
                    .append(Decoder.decode(new byte[]{}, 50))
                    .append(ViewUtils.formatTime(item.timestamp))
                    .append(StringDecoder.decode(new byte[]{}, 47));
            sb.append(StringDecoder.decode(new byte[]{}, 96));
        }

        if (TextUtils.isEmpty(sb.toString()))
            return;
        // The text is copied with the view's own context, while the confirmation toast uses the
        // passed-in context.
        ViewUtils.copyToClipboard(getContext(),
                sb.toString());

        ViewUtils.showToast(context, Decoder.decode(new byte[]{}, 175));

    }

    /**
     * These static accessors let the anonymous listeners and the Runnable read and write the
     * panel's private state through an explicit LogPanel reference.
     */
    public static int getLastItemCount(LogPanel logPanel) {
        return logPanel.lastItemCount;
    }
    /**
     * Like the other setters here, it returns the value just assigned; callers in this class
     * ignore it.
     */
    public static int setLastItemCount(LogPanel logPanel, int i) {
        return logPanel.lastItemCount = i;
    }

    public static TextView getItemCountView(LogPanel logPanel) {
        return logPanel.itemCountView;
    }

    public static TextView getSourceCountView(LogPanel logPanel) {
        return logPanel.sourceCountView;
    }

    public static TextView getTipView(LogPanel logPanel) {
        return logPanel.tipView;
    }

    public static TextView getSizeView(LogPanel logPanel) {
        return logPanel.sizeView;
    }

    public static TextView getToTopHintView(LogPanel logPanel) {
        return logPanel.toTopHintView;
    }

    public static View getEmptyView(LogPanel logPanel) {
        return logPanel.emptyView;
    }

    public static RecyclerView getRecyclerView(LogPanel logPanel) {
        return logPanel.recyclerView;
    }

    public static AdLogAdapter getAdapter(LogPanel logPanel) {
        return logPanel.adapter;
    }

    /**
     * Written by the scroll-change listener and reset by the adapter observer when rows are added
     * at the bottom.
     */
    public static boolean setAtBottom(LogPanel logPanel, boolean b) {
        return logPanel.atBottom = b;
    }

    public static boolean setScrollPending(LogPanel logPanel, boolean b) {
        return logPanel.scrollPending = b;
    }

    public static boolean isUserScrolling(LogPanel logPanel) {
        return logPanel.userScrolling;
    }

    public static boolean isAutoScrollEnabled(LogPanel logPanel) {
        return logPanel.autoScrollEnabled;
    }
    /**
     * Sole writer is the scroll-state listener; addItemData reads it through isUserScrolling or
     * the field.
     */
    public static boolean setUserScrolling(LogPanel logPanel, boolean b) {
        return logPanel.userScrolling = b;
    }

    public static boolean isScrollPending(LogPanel logPanel) {
        return logPanel.scrollPending;
    }


    /**
     * Read by the adapter observer and the scroll-change listener; set by both through
     * setAtBottom.
     */
    public static boolean isAtBottom(LogPanel logPanel) {
        return logPanel.atBottom;
    }
}
