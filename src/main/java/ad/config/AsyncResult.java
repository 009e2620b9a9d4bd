/*
 * Holds one decoded configuration response. It has four parts marked with the runtime Tag
 * annotation, six parts named for Gson through SerializedName, and an enabled flag that callers
 * set themselves. Each getter returns the stored reference as it is, and each setter replaces it.
 * Nothing is validated, so any part may be null.
 */
package ad.config;

import ad.config2.AdCodeIds;
import ad.config2.AdConfig;
import ad.config2.AdHighStyle;
import ad.config2.LaunchConfig;
import ad.config2.PakListConfig;
import ad.config2.PopupMsg;
import ad.config2.RuleSet;
import ad.config2.Tag;
import ad.config2.UserConfig;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class AsyncResult {

    /**
     * These four fields carry Tag letters instead of SerializedName, so only code that reads Tag
     * through reflection will see those letters.
     */
    @Tag("a") private UserConfig primaryConfig;
    @Tag("b") private AdHighStyle secondaryConfig;
    @Tag("c") private LaunchConfig urlConfig;
    @Tag("d") private RuleSet rules;

    @SerializedName("msgCfg") private AdConfig msgConfig;
    @SerializedName("winMsg") private List<PopupMsg> winMessages;
    @SerializedName("wkControl") private PakListConfig workControl;
    @SerializedName("params") private Map<String, String> params;
    /**
     * Kept as a boxed Integer so that it stays null when the response leaves it out, instead of
     * reading as zero.
     */
    @SerializedName("trackCtr") private Integer trackCounter;
    @SerializedName("novCfg") private AdCodeIds novelConfig;

    /**
     * Gson skips transient fields by default, so this flag never comes from or goes into JSON. It
     * starts false and only setEnabled changes it.
     */
    private transient boolean enabled;

    public AdCodeIds getNovelConfig() {
        return novelConfig;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AdConfig getMsgConfig() {
        return msgConfig;
    }

    public PakListConfig getWorkControl() {
        return workControl;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Integer getTrackCounter() {
        return trackCounter;
    }

    public List<PopupMsg> getWinMessages() {
        return winMessages;
    }

    public AdHighStyle getSecondaryConfig() {
        return secondaryConfig;
    }

    public UserConfig getPrimaryConfig() {
        return primaryConfig;
    }

    public RuleSet getRules() {
        return rules;
    }

    public LaunchConfig getUrlConfig() {
        return urlConfig;
    }

    public boolean hasAnyConfig() {
        // True when at least one of the secondary, url, params or primary parts is non-null. An
        // empty params map still counts. Rules, msgConfig, winMessages, workControl, trackCounter
        // and novelConfig are not checked, so a result holding only those returns false.
        return secondaryConfig != null || urlConfig != null || params != null || primaryConfig != null;
    }

    public void setMsgConfig(AdConfig msgConfig) {
        this.msgConfig = msgConfig;
    }

    public void setWorkControl(PakListConfig workControl) {
        this.workControl = workControl;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setTrackCounter(Integer trackCounter) {
        this.trackCounter = trackCounter;
    }

    public void setSecondaryConfig(AdHighStyle secondaryConfig) {
        this.secondaryConfig = secondaryConfig;
    }

    public void setNovelConfig(AdCodeIds novelConfig) {
        this.novelConfig = novelConfig;
    }

    public void setPrimaryConfig(UserConfig primaryConfig) {
        this.primaryConfig = primaryConfig;
    }

    public void setRules(RuleSet rules) {
        this.rules = rules;
    }

    public void setUrlConfig(LaunchConfig urlConfig) {
        this.urlConfig = urlConfig;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setWinMessages(List<PopupMsg> winMessages) {
        this.winMessages = winMessages;
    }
}
