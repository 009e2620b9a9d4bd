/*
 * A video report built from a page id and a play time. fillJson writes both, adds one long read
 * from the video's JSON, and then adds the shared fields from BaseVideoReport.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import encoded.strings.support.decode.core.ByteStringDecoder;

import com.bykv.vk.openvk.component.video.api.media.MediaController;

import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public class PlayStartReport extends BaseVideoReport {

    private String pageId;

    private long playTime;

    public PlayStartReport(String pageId, long playTime) {
        this.pageId = pageId;
        this.playTime = playTime;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // A null pageId makes JSONObject.put remove that key instead of storing null.
            json.put(StringDecoder.decode(new byte[]{}, 90), pageId);
            json.put(ByteStringDecoder.decode(new byte[]{}, 202), playTime);

            MediaController videoInfo = getVideoInfo();
            // Without video info only the two constructor values are written. optLong gives 0 when
            // the video JSON lacks the key.
            if (videoInfo != null) {
                JSONObject videoJson = videoInfo.toJson();
                long metaValue = videoJson.optLong(ByteStringDecoder.decode(new byte[]{}, 170));
                json.put(ByteStringDecoder.decode(new byte[]{}, 178), metaValue);
            }

            // This call runs last, so for any key it shares with the puts above, its value is the
            // one kept.
            fillCommonFields(json);
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }
}
