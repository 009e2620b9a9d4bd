/*
 * Base for reward tasks that hold a title, a description and a completion flag, and broadcast flag
 * changes to java.util.Observable observers with the new boolean value. markCompleted and
 * markIncomplete notify only when the flag really changes. JSON round-trips the flag under a
 * decoded key.
 */
package com.kwad.components.ad.reward.task;

import shield.runtime.strings.codec.util.Decoder;

import androidx.annotation.Nullable;

import com.shield.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import org.json.JSONObject;

public abstract class RewardTaskBase extends Observable implements RewardTask, JsonModel {

    public String title;
    public String description;
    private boolean completed = false;

    private boolean readCompleted() {
        return completed;
    }

    private void notifyCompletedChanged() {
        // setChanged must come first, because Observable skips notifying observers unless the
        // changed flag is set.
        setChanged();
        notifyObservers(completed);
    }

    @Override
    public boolean isCompleted() {
        return readCompleted();
    }

    public final void markCompleted() {
        if (!completed) {
            completed = true;
            notifyCompletedChanged();
        }
    }

    public final void markIncomplete() {
        if (completed) {
            completed = false;
            notifyCompletedChanged();
        }
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        try {
            // Sets the flag directly without notifying observers; a missing key yields false, and
            // a null json throws inside the try and is swallowed, leaving the flag unchanged.
            completed = json.optBoolean(StringDecoder.decode(new byte[]{}, 240));
        } catch (Throwable e) {
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json,
                Decoder.decode(new byte[]{}, 218), completed);
        return json;
    }
}
