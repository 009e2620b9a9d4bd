// Stand-in for the ad SDK's commercial log record of an ad error: the ad's ids and the error, written out by its converter.
package com.kwad.sdk.commercial.position;

public class ErrorRecord extends com.kwad.sdk.core.response.base.JsonParseable {
    public ErrorRecord setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        posId = com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getPosId(adTemplate);
        return this;
    }
    public ErrorRecord setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int errorCode;
    public String errorMsg;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;
    public ErrorRecord setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }
}
