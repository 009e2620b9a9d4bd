// Stand-in for a record of the ad SDK's commercial log (the first commit lacks it): an error record with the fields its reporter sets, chained.
package com.kwad.sdk.commercial.action;

import com.kwad.sdk.commercial.position.ErrorRecord;

public class SceneActionRecord extends ErrorRecord {
    public String stage;
    public int adNum;
    public String actionType;
    public String actionDetail;

    public static SceneActionRecord create() { return new SceneActionRecord(); }

    public SceneActionRecord setStage(String stage) {
        this.stage = stage;
        return this;
    }

    public SceneActionRecord setAdNum(int adNum) {
        this.adNum = adNum;
        return this;
    }

    public SceneActionRecord setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    public SceneActionRecord setActionDetail(String actionDetail) {
        this.actionDetail = actionDetail;
        return this;
    }

    public SceneActionRecord setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    @Override
    public SceneActionRecord setErrorCode(int errorCode) {
        super.setErrorCode(errorCode);
        return this;
    }
}
