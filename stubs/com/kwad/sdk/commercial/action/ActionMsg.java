// Stand-in for a record of the ad SDK's commercial log (the first commit lacks it): an error record with the fields its reporter sets, chained.
package com.kwad.sdk.commercial.action;

import com.kwad.sdk.commercial.position.ErrorRecord;

public class ActionMsg extends ErrorRecord {
    public String action;
    public boolean flag;

    public static ActionMsg create() { return new ActionMsg(); }

    public ActionMsg setAction(String action) {
        this.action = action;
        return this;
    }

    public ActionMsg setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
