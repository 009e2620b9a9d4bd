// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem {
    public static class InstallActivateReminderConfig extends com.kwad.sdk.core.response.base.JsonParseable {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
