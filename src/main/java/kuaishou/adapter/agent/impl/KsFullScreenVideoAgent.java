package kuaishou.adapter.agent.impl;

import android.app.Activity;
import android.content.res.Configuration;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

import ad.manager.AdManager2;

/** The Kuaishou plugin's full-screen videos by request key, with whether each has started. */
public class KsFullScreenVideoAgent {
    public final HashMap<String, KsFullScreenVideoAd> adMap = new HashMap<>();
    public final HashMap<String, Boolean> shownFlags = new HashMap<>();
    public final AdExposureFailedReason ecpmInfo = new AdExposureFailedReason();

    /** The orientation the video plays in: the activity's, or the app's when there is none (2 is landscape). */
    public int resolveOrientation(Activity activity) {
        Configuration configuration = activity != null ? activity.getResources().getConfiguration()
                : AdManager2.getContext().getApplication().getResources().getConfiguration();
        return configuration.orientation;
    }
}
