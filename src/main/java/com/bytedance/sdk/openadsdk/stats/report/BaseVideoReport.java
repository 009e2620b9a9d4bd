/*
 * Base for video-related JsonEvent reports. It holds the MediaController that a report describes,
 * and subclasses copy its shared fields into their JSON through fillCommonFields. setVideoInfo has
 * to be called before fillJson for those fields to appear.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import encoded.strings.support.decode.core.ByteStringDecoder;

import com.bykv.vk.openvk.component.video.api.media.MediaController;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

/**
 * 视频相关上报基类
 */
public abstract class BaseVideoReport implements JsonEvent {

    private MediaController videoInfo;

    /**
     * 设置视频信息
     */
    public void setVideoInfo(MediaController videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * 获取视频信息
     */
    public MediaController getVideoInfo() {
        return videoInfo;
    }

    /**
     * 填充公共字段
     */
    public void fillCommonFields(JSONObject json) {
        // Nothing is written unless both videoInfo and json are set. Values read from videoJson
        // use opt getters, so a missing int becomes 0 and a missing nested object becomes null,
        // which JSONObject.put treats as removing that key. Any exception is swallowed, and
        // whatever was already put stays in json.
        try {
            if (videoInfo != null && json != null) {
                JSONObject videoJson = videoInfo.toJson();

                json.put(StringDecoder.decode(new byte[]{}, 21), videoInfo.getVideoType());

                json.put(ByteStringDecoder.decode(new byte[]{}, 159), videoInfo.getVideoUrl());

                json.put(StringDecoder.decode(new byte[]{}, 68), videoInfo.getVideoKey());

                int metaValue = videoJson.optInt(StringDecoder.decode(new byte[]{}, 143));
                json.put(ByteStringDecoder.decode(new byte[]{}, 94), metaValue);

                json.put(ByteStringDecoder.decode(new byte[]{}, 100),
                        videoJson.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 119)));
            }
        } catch (Exception e) {
            // do nothing
        }
    }
}
