/*
 * Groups a play task and an ns task, whose duration comes from AppConfigManager, and returns them
 * in that order in a new list on each call. completePlayTask and markOpenNsCompleted mark a
 * subtask and then re-sync the group's own completion state, which follows the ns task alone, so
 * finishing only the play task leaves the group incomplete. JSON nests each subtask's object under
 * its own decoded key.
 */
package com.kwad.components.ad.reward.task.group;

import shield.runtime.strings.codec.util.Decoder;

import androidx.annotation.Nullable;

import com.shield.strings.codec.StringDecoder;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskBase;
import com.kwad.components.ad.reward.task.RewardTaskContainer;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RewardTaskGroup extends RewardTaskContainer {
    private PlayTask playTask = new PlayTask();
    private final NsTask nsTask = new NsTask(AppConfigManager.getNsTaskDuration());

    // The group's completion follows the ns task only.
    private void updateCompletion() {
        // Re-syncs the group's state from the ns task after every subtask change made through this
        // class.
        if (nsTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override
    public final boolean isCompleted() {
        // Reads the ns task directly instead of the group's stored state, so the answer stays
        // right even after parseJson, which does not re-sync that state.
        return nsTask.isCompleted();
    }

    @Override
    public final List<RewardTask> getTasks() {
        ArrayList<RewardTask> tasks = new ArrayList<>();
        tasks.add(playTask);
        tasks.add(nsTask);
        return tasks;
    }

    @Override
    public final int getIncompleteCount() {
        int count = 0;
        for (RewardTask task : getTasks()) {
            if (!task.isCompleted()) {
                ++count;
            }
        }
        return count;
    }

    public final void completePlayTask() {
        Logger2.d(Decoder.decode(new byte[]{}, 75),
                Decoder.decode(new byte[]{}, 32));
        playTask.markCompleted();
        updateCompletion();
    }

    public final boolean isPlayCompleted() {
        return playTask.isCompleted();
    }

    public final void markOpenNsCompleted() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 99),
                StringDecoder.decode(new byte[]{}, 45));
        nsTask.markCompleted();
        updateCompletion();
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        // A null json throws on the first lookup and is swallowed, so neither task changes. A
        // missing key gives null, which the task's own parseJson swallows, leaving that task
        // unchanged. Group completion is not re-synced here.
        try {
            JSONObject playTaskJson = json.optJSONObject(Decoder.decode(new byte[]{}, 110));
            playTask.parseJson(playTaskJson);
            JSONObject nsTaskJson = json.optJSONObject(Decoder.decode(new byte[]{}, 135));
            nsTask.parseJson(nsTaskJson);
        } catch (Throwable e) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putModel(json,
                Decoder.decode(new byte[]{}, 102),
                playTask);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{}, 122), nsTask);
        return json;
    }

    public static final class PlayTask extends RewardTaskBase {
        public PlayTask() {
            title = Decoder.decode(new byte[]{}, 40);
            description = StringDecoder.decode(new byte[]{}, 74);
        }
    }

    public static final class NsTask extends RewardTaskBase {
        public NsTask(int nsDuration) {
            // The duration is turned into a string and substituted into decoded format templates
            // for both title and description.
            title = String.format(Decoder.decode(new byte[]{}, 151), "" + nsDuration);
            description = String.format(Decoder.decode(new byte[]{}, 200),
                    "" + nsDuration);
        }
    }
}
