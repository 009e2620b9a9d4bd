/*
 * Holds a mutable snapshot of playback-related state (loaded, playing, visible, cached, finished,
 * position, duration, timestamp) that can be turned into a JSONObject and rebuilt from one. Its
 * setters return this so calls can be chained, except setFinished, which returns void and so must
 * end a chain. fromJson reads each field with opt lookups, so missing keys become false or 0, and
 * toJson writes every field back. The two nested interfaces let other components hand out a
 * current snapshot.
 */
package com.bytedance.sdk.openadsdk.core.multipro.state;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.OOo.OO.oooO.o;

import org.json.JSONObject;

public class ProcessState {

    public boolean cached;
    public boolean finished;
    public boolean loaded;
    public long position;
    public boolean playing;
    public boolean visible;
    public long duration;
    public long timestamp;

    public ProcessState() {
    }

    /**
     * Implemented by components that can supply their current snapshot on request.
     */
    public interface Callback2 {
        ProcessState getProcessState();
    }

    /**
     * Pairs an activity check with the snapshot, so a caller can ask both questions of one object.
     */
    public interface StateProvider {
        boolean isActive();

        ProcessState getStateInfo();
    }

    public ProcessState setLoaded(boolean loaded) {
        this.loaded = loaded;
        return this;
    }

    public ProcessState setPlaying(boolean playing) {
        this.playing = playing;
        return this;
    }

    public ProcessState setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public ProcessState setPosition(long position) {
        this.position = position;
        return this;
    }

    public ProcessState setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ProcessState setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    public ProcessState setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Because this setter returns void, fromJson calls it last, after the chainable ones.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * A null argument gives null, not an empty state, while missing or mistyped keys fall back to
     * false for booleans and 0 for longs.
     */
    public static ProcessState fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ProcessState ps = new ProcessState();
        ps.setLoaded(json.optBoolean(o.oooOOOo0(new byte[]{}, 128)));
        ps.setPlaying(json.optBoolean(o.oooOOOo0(new byte[]{}, 60)));
        ps.setCached(json.optBoolean(oooOOOo0.oooOOOo0(new byte[]{}, 140)));
        ps.setDuration(json.optLong(oooOOOo0.oooOOOo0(new byte[]{}, 234)));
        ps.setPosition(json.optLong(oooOOOo0.oooOOOo0(new byte[]{}, 63)));
        ps.setTimestamp(json.optLong(oooOOOo0.oooOOOo0(new byte[]{}, 131)));
        ps.setVisible(json.optBoolean(o.oooOOOo0(new byte[]{}, 29)));
        ps.setFinished(json.optBoolean(oooOOOo0.oooOOOo0(new byte[]{}, 22)));
        return ps;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // The catch exists because put declares JSONException; if it fires, the keys already put
        // remain and that partial object is returned.
        try {
            json.put(o.oooOOOo0(new byte[]{}, 157), loaded);
            json.put(oooOOOo0.oooOOOo0(new byte[]{}, 22), playing);
            json.put(o.oooOOOo0(new byte[]{}, 23), cached);
            json.put(oooOOOo0.oooOOOo0(new byte[]{}, 223), duration);
            json.put(o.oooOOOo0(new byte[]{}, 125), position);
            json.put(o.oooOOOo0(new byte[]{}, 217), timestamp);
            json.put(oooOOOo0.oooOOOo0(new byte[]{}, 29), visible);
            json.put(o.oooOOOo0(new byte[]{}, 124), finished);
        } catch (Exception ignored) {
        }
        return json;
    }
}
