// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.request.model;

public class RequestUserProfile extends com.kwad.sdk.core.response.base.JsonParseable {
    public String userId;
    public String userName;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
