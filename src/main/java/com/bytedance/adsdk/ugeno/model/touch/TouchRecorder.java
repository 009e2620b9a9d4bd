/*
 * Keeps copies of the current gesture's touch events, moved into window coordinates, so a rejected
 * gesture can be re-sent to the root view. record starts a new sequence on each ACTION_DOWN.
 * replay posts the copies to the main thread 300 ms later, stores a key built from each event's
 * down time and pointer id, dispatches the event and recycles it. isDispatched builds a key the
 * same way from an incoming event so that callers can skip events that came from a replay.
 */
package com.bytedance.adsdk.ugeno.model.touch;

import obfuscation.strings.decoder.internal.impl.Decoder;
import obfuscation.strings.joiner.internal.impl.StringAppender;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.textcodec.runtime.support.StringDecoder;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 触摸事件记录器
 */
public class TouchRecorder {
    /**
     * Rebuilt from the widget's tag on each record; nothing in this class reads it.
     */
    public String lastKey;
    private List<MotionEvent> events;
    /**
     * Entries are only ever added, never removed, so the set grows with each replayed event.
     */
    private Set<String> dispatchedIds;

    public TouchRecorder() {
        lastKey = Decoder.decode(new byte[]{}, 203);
        events = new ArrayList<>();
        dispatchedIds = Collections.synchronizedSet(new HashSet<String>());
    }

    public void record(BaseWidget ad, MotionEvent event) {
        if (ad == null || event == null || events == null) {
            return;
        }

        lastKey = StringDecoder.decode(new byte[]{}, 157) + ad.getTag();

        // The widget's view must be non-null here, or getLocationInWindow throws.
        View view = ad.getView();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int locationX = location[0];
        int locationY = location[1];

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            events.clear();
        }

        // The event is copied because the caller's MotionEvent may be recycled after dispatch. The
        // offset turns view-local coordinates into window ones, e.g. x 10 in a view placed at
        // window x 200 becomes 210.
        MotionEvent temp = MotionEvent.obtain(event);
        temp.offsetLocation(locationX, locationY);
        events.add(temp);
    }

    public boolean isDispatched(MotionEvent event) {
        if (event == null || dispatchedIds == null) {
            return false;
        }

        int pointer = event.getPointerId(event.getActionIndex());
        long down = event.getDownTime();
        String key = StringAppender.appendBytesIntString(new byte[]{}, 69, new StringBuilder().append(down), pointer);
        return dispatchedIds.contains(key);
    }

    public void replay(BaseWidget ad) {
        if (events.isEmpty() || dispatchedIds == null || ad == null || ad.getView() == null || ad.getView().getRootView() == null) {
            return;
        }

        final View rootView = ad.getView().getRootView();
        events.size();

        // The copies are dispatched to the root view 300 ms later, then recycled, and the list is
        // cleared, so each recorded sequence is replayed at most once.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                for (MotionEvent event : events) {
                    if (event != null) {
                        int pointer = event.getPointerId(event.getActionIndex());
                        long down = event.getDownTime();
                        String key = StringAppender.appendBytesIntReturn(new byte[]{-83}, 105, new StringBuilder().append(down), pointer);
                        dispatchedIds.add(key);
                        rootView.dispatchTouchEvent(event);
                        event.recycle();
                    }
                }

                events.clear();
            }
        }, 300);
    }

}
