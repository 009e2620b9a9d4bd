// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.position;

public class ErrorRecord extends com.kwad.sdk.core.response.base.JsonParseable {
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public void setErrorMsg(String p0) {}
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
    public void setErrorCode(Object p0) {}
}
