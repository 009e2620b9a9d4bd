/*
 * Tracks three reward sub-tasks, for playing, installing and clicking, and keeps the container's
 * own completed flag in step with them. Each completion or install method changes one sub-task and
 * then calls refreshCompletion, which marks the container complete only when all three sub-tasks
 * are complete. checkInstalled checks whether the ad's package is on the device and routes the
 * result to onInstalled or onNotInstalled. toJson writes all three tasks, while parseJson reads
 * back only the play and click tasks.
 */
package com.kwad.components.ad.reward.task.step;

import encrypted.strings.runtime.codec.impl.StringDecoder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.guard.text.codec.TextDecoder;
import com.kwad.components.ad.reward.config.AdTemplateUtils;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskBase;
import com.kwad.components.ad.reward.task.RewardTaskContainer;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RewardTaskManager extends RewardTaskContainer {

    /**
     * Both title and description get the count inserted as a string.
     */
    public static final class CountLabels extends RewardTaskBase {
        public CountLabels(final int rewardCount) {
            this.title = String.format(TextDecoder.decode(new byte[]{}, 160), "" + rewardCount);
            this.description = String.format(TextDecoder.decode(new byte[]{}, 209), "" + rewardCount);
        }
    }

    /**
     * Sets only a title, with no description.
     */
    public static final class DefaultLabels extends RewardTaskBase {
        public DefaultLabels() {
            this.title = StringDecoder.decode(new byte[]{}, 211);
        }
    }

    public static final class PlayLabels extends RewardTaskBase {
        public PlayLabels() {
            this.title = StringDecoder.decode(new byte[]{}, 123);
            this.description = StringDecoder.decode(new byte[]{}, 93);
        }
    }

    private PlayLabels playTask = new PlayLabels();
    private DefaultLabels installTask = new DefaultLabels();
    /**
     * The reward count is read once, when the manager is constructed.
     */
    private final CountLabels clickTask = new CountLabels(AdTemplateUtils.getRewardCount());

    /**
     * The install state is checked when this is called, so the install task reflects the device
     * only as of the last call.
     */
    public static void checkInstalled(final RewardTaskManager rewardTaskManager, final Context context, final AdTemplate adTemplate) {
        if (PackageUtils.isInstalled(context, AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(adTemplate)))) {
            rewardTaskManager.onInstalled();
        } else {
            rewardTaskManager.onNotInstalled();
        }
    }

    /**
     * If play and click are complete but install is not, the container is marked incomplete, and
     * it can return to incomplete after having been complete.
     */
    private void refreshCompletion() {
        boolean isCompleted = playTask.isCompleted() && installTask.isCompleted() && clickTask.isCompleted();
        if (isCompleted) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    /**
     * Reached only through checkInstalled, and it can undo an earlier install completion.
     */
    private void onNotInstalled() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 158));
        installTask.markIncomplete();
        refreshCompletion();
    }

    @Override
    public final boolean isCompleted() {
        return installTask.isCompleted() && clickTask.isCompleted();
    }

    @Override
    public final List<RewardTask> getTasks() {
        ArrayList<RewardTask> list = new ArrayList<>();
        list.add(playTask);
        list.add(clickTask);
        return list;
    }

    @Override
    public final int getUncompletedCount() {
        int uncompletedCount = 0;
        List<RewardTask> tasks = getTasks();
        for (RewardTask task : tasks) {
            if (!task.isCompleted()) {
                uncompletedCount++;
            }
        }
        return uncompletedCount;
    }

    public final void completePlayTask() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 117));
        playTask.markCompleted();
        refreshCompletion();
    }

    public final boolean isPlayTaskCompleted() {
        return playTask.isCompleted();
    }

    public final void onInstalled() {
        Logger2.d(TextDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 173));
        installTask.markCompleted();
        refreshCompletion();
    }

    public final void completeClickTask() {
        Logger2.d(TextDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 5));
        clickTask.markCompleted();
        refreshCompletion();
    }

    public final boolean isInstallTaskCompleted() {
        Logger2.d(TextDecoder.decode(new byte[]{}, 134), TextDecoder.decode(new byte[]{}, 105));
        return installTask.isCompleted();
    }

    @Override
    public final void parseJson(@Nullable final JSONObject json) {
        // A null json throws inside the try and is swallowed, which leaves the tasks unchanged; a
        // missing key passes null to that task's parseJson.
        try {
            JSONObject playJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 110));
            playTask.parseJson(playJson);
            JSONObject clickJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 140));
            clickTask.parseJson(clickJson);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final JSONObject toJson() {
        // Each task is stored under its own key as a nested model.
        JSONObject json = new JSONObject();
        JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 108), playTask);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 237), installTask);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 41), clickTask);
        return json;
    }
}
