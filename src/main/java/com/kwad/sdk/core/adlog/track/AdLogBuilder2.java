/*
 * Fluent builder that fills one AdLogBuilder instance. Each setter writes into the shared params
 * object and returns this, so calls can be chained. build returns that same instance rather than a
 * copy, so calling a setter after build still changes the object already returned. Most setters
 * assign a field directly. setRetryCount goes through AdLogBuilder.setReportTryNum, setRange
 * builds a text value, and setTemplateTrack creates trackContext when it is missing.
 */
package com.kwad.sdk.core.adlog.track;

import guard.runtime.concat.core.StringConcat;

import com.kwad.sdk.callback.TrackCallback;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.ViewUtils;

public final class AdLogBuilder2 {

    /**
     * Created once per AdLogBuilder2; every setter changes this object.
     */
    private final AdLogBuilder params = new AdLogBuilder();

    /**
     * Returns the live object held by this builder, not a snapshot.
     */
    public AdLogBuilder build() {
        return params;
    }

    public AdLogBuilder2 setTimestamp(long timestamp) {
        params.timestamp = timestamp;
        return this;
    }

    /**
     * Keeps the caller's reference. A later setTemplateTrack writes into this same object.
     */
    public AdLogBuilder2 setTrackContext(AdLogModel.AdLogDetail trackContext) {
        params.trackContext = trackContext;
        return this;
    }

    public AdLogBuilder2 setResultCode(int adTrackCode) {
        params.resultCode = adTrackCode;
        return this;
    }

    public AdLogBuilder2 setPageType(int pageType) {
        params.pageType = pageType;
        return this;
    }

    public AdLogBuilder2 setPageSource(int pageSource) {
        params.pageSource = pageSource;
        return this;
    }

    public AdLogBuilder2 setDownloadSource(int downloadSource) {
        params.downloadSource = downloadSource;
        return this;
    }

    public AdLogBuilder2 setActionType(int actionType) {
        params.actionType = actionType;
        return this;
    }

    public AdLogBuilder2 setPosition(int position) {
        params.position = position;
        return this;
    }

    public AdLogBuilder2 setPlayType(int playType) {
        params.playType = playType;
        return this;
    }

    public AdLogBuilder2 setEventType(int eventType) {
        params.eventType = eventType;
        return this;
    }

    public AdLogBuilder2 setSceneType(int sceneType) {
        params.sceneType = sceneType;
        return this;
    }

    public AdLogBuilder2 setLandingType(int landingType) {
        params.landingType = landingType;
        return this;
    }

    /**
     * Goes through AdLogBuilder's own setter instead of writing a field, so any logic in that
     * setter still applies.
     */
    public AdLogBuilder2 setRetryCount(int reportTryNum) {
        params.setReportTryNum(reportTryNum);
        return this;
    }

    public AdLogBuilder2 setPlayerType(int playerType) {
        params.playerType = playerType;
        return this;
    }

    public AdLogBuilder2 setErrorCode(int errorCode) {
        params.errorCode = errorCode;
        return this;
    }

    /**
     * Takes an int. The value is stored as given, without any unit conversion.
     */
    public AdLogBuilder2 setDuration(int duration) {
        params.duration = duration;
        return this;
    }

    public AdLogBuilder2 setFrom(int from) {
        params.from = from;
        return this;
    }

    public AdLogBuilder2 setPageId(String pageId) {
        params.pageId = pageId;
        return this;
    }

    public AdLogBuilder2 setPrevTitle(String prevTitle) {
        params.prevTitle = prevTitle;
        return this;
    }

    public AdLogBuilder2 setPostTitle(String postTitle) {
        params.postTitle = postTitle;
        return this;
    }

    public AdLogBuilder2 setChannel(String channel) {
        params.channel = channel;
        return this;
    }

    /**
     * The ViewState object is stored by reference.
     */
    public AdLogBuilder2 setViewState(ViewUtils.ViewState viewState) {
        params.viewState = viewState;
        return this;
    }

    public AdLogBuilder2 setBidFloor(double bidFloor) {
        params.bidFloor = bidFloor;
        return this;
    }

    /**
     * Builds the range as text: min comes first and max last, for example setRange(1, 5) gives
     * text that starts with "1" and ends with "5". min and max are not compared.
     */
    public AdLogBuilder2 setRange(int min, int max) {
        // min, then a decoded separator, then max
        StringBuilder builder = StringConcat.startWith(min);
        params.range = StringConcat.appendAndBuild(new byte[]{-126}, 7, builder, max);
        return this;
    }

    /**
     * Creates an AdLogDetail only when none is set, so a context set earlier by setTrackContext is
     * kept and updated in place.
     */
    public AdLogBuilder2 setTemplateTrack(AdTemplate adTemplate, String sceneExtData,
                                          String cType, TrackCallback<AdTrackLog> trackCallback) {
        if (params.trackContext == null) {
            params.trackContext = new AdLogModel.AdLogDetail();
        }
        params.trackContext.setTemplateTrack(adTemplate, sceneExtData, cType, trackCallback);
        return this;
    }

}
