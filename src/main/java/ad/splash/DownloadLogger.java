package ad.splash;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.meldeto.headline.HeadlineAdapter;

import ad.util.log.AppLog;

/** Logs the download progress of a reward video's app. */
public class DownloadLogger implements TTAppDownloadListener {
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long total, long current, String fileName, String appName) {
        AppLog.debug(HeadlineAdapter.TAG, appName + " " + current + "/" + total);
    }

    @Override
    public void onDownloadPaused(long total, long current, String fileName, String appName) {
        AppLog.debug(HeadlineAdapter.TAG, appName + " " + current + "/" + total);
    }

    @Override
    public void onDownloadFailed(long total, long current, String fileName, String appName) {
        AppLog.debug(HeadlineAdapter.TAG, appName + " " + current + "/" + total);
    }

    @Override
    public void onDownloadFinished(long total, String fileName, String appName) {
        AppLog.debug(HeadlineAdapter.TAG, appName + " " + fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AppLog.debug(HeadlineAdapter.TAG, appName + " " + fileName);
    }
}
