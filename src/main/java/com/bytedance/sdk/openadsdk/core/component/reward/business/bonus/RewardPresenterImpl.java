/*
 * Drives a reward flow for a hosted ad. User actions lead either to a confirmation dialog or to a
 * direct reward request, and loading, retry and grant state is kept in fields that can be saved to
 * JSON and restored. handleAction is the entry point: actions 1 and 3 show a progress view and
 * call requestReward at once, while action 2 opens a dialog whose confirm callback calls
 * requestReward. requestReward loads a cached ad model and sends it through RewardRequestManager,
 * and its callbacks use TaskExecutor runnables to update the host view, show toasts and either
 * clear or keep the loading flag. requestNextReward and onDestroy call a PermissionProxy on
 * MonitoredThread tasks, and the bundle returned to requestNextReward refills the reward name,
 * title, subtitle and retry flag.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.encoded.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.api.callback.ad.load.AdResponseCallback;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.PermissionProxy;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.business.popup.DialogPopupPresenter;
import com.bytedance.sdk.openadsdk.core.component.reward.business.popup.RewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.preload.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardRequestCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardRequestManager;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;
import com.bytedance.sdk.openadsdk.model.ad.request.AdModel;
import com.bytedance.sdk.openadsdk.model.ad.response.AdResponse;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.widget.TTProgressBar;

import generated.support.inlined.runtime.impl.DrawableStyleHelper;
import generated.support.strings.runtime.impl.PrimaryStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * State is read and written from MonitoredThread tasks, request callbacks and TaskExecutor
 * runnables, but only isLoading, rewardGranted and rewardValid are atomic; the other fields are
 * plain.
 */
public class RewardPresenterImpl implements RewardPresenter {

    private final RewardPresenter.RewardHost rewardHost;
    /**
     * Set true when requestReward starts. It is cleared on error, on a success whose response is
     * not a RewardAdRequest, or on a thrown exception. After a granted reward it stays true, so
     * handleAction and both dialog callbacks refuse every later action.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Set only after a successful RewardAdRequest response; nothing in this class sets it back to
     * false.
     */
    private final AtomicBoolean rewardGranted = new AtomicBoolean(false);

    /**
     * Changed only through setRewardValid or restoreState; toJson saves it.
     */
    private final AtomicBoolean rewardValid = new AtomicBoolean(false);

    private int rewardAmount;
    private RewardDialog rewardDialog;

    public RewardPresenterImpl(RewardPresenter.RewardHost host) {
        this.rewardHost = host;
    }

    /**
     * Passed unchanged to the request manager. Success stamps requestCount + 1 on the response,
     * requestNextReward sends requestCount + 1, and a non-playable state allows a retry only while
     * this is 0.
     */
    private int requestCount = 0;

    /**
     * Gates handleAction. requestNextReward sets it false while the proxy call runs, and
     * restoreFromBundle then copies the returned playable flag into it.
     */
    private boolean canRetry = true;
    private boolean isPlayable;
    private String rewardName = "";
    private String rewardTitle = "";

    private String rewardExtra = "";
    private String rewardSource = "";
    private String rewardSubtitle = "";

    @Override
    public boolean isDialogShowing() {
        // Stays false until showRewardDialog has created a dialog; after that it follows the
        // dialog's own isReady.
        return rewardDialog != null && rewardDialog.isReady();
    }

    @Override
    public String toJson() {
        // Writes nine fields, and restoreState assigns the same nine. rewardSubtitle is not saved,
        // so it is lost across a save and restore. A failing put is swallowed, which leaves a
        // partial object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PrimaryStringDecoder.decode(new byte[]{}, 29), rewardValid.get());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 138), rewardAmount);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 76), requestCount);
            jsonObject.put(PrimaryStringDecoder.decode(new byte[]{}, 162), isPlayable);
            jsonObject.put(PrimaryStringDecoder.decode(new byte[]{}, 167), canRetry);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 61), rewardName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 156), rewardTitle);
            jsonObject.put(PrimaryStringDecoder.decode(new byte[]{}, 42), rewardExtra);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 8), rewardSource);
        } catch (Exception ignore) {}
        return jsonObject.toString();
    }

    @Override
    public boolean handleAction(int action) {
        // The guards run in order: missing host, activity or ad, then a request in flight, then
        // retry disabled. Each of them returns false. Action codes other than 1, 2 and 3 pass the
        // guards and return true without doing anything.
        if (rewardHost == null
                || rewardHost.getActivity() == null
                || rewardHost.getAd() == null
        ) {
            return false;
        }
        if (isLoading.get()) {
            return false;
        }

        if (!canRetry) {
            return false;
        }

        if (action == 1) {
            // The request callbacks later call updateView(8, null), so this 0 call with the
            // progress bar and that call bracket the request.
            rewardHost.updateView(0, createProgressBar(rewardHost.getActivity()));
            requestReward();
            AdEventReporter.reportStringExtra(rewardHost.getAd(), PrimaryStringDecoder.decode(new byte[]{}, 255)
                    , PrimaryStringDecoder.decode(new byte[]{}, 228)
                    , StringDecoder.decode(new byte[]{}, 67));
        } else if (action == 2) {
            // Action 2 returns the dialog's result directly and reports nothing here; reporting
            // happens in the dialog callbacks.
            return showRewardDialog();
        } else if (action == 3) {
            rewardHost.updateView(0, createProgressBar(rewardHost.getActivity()));
            requestReward();

            AdEventReporter.reportStringExtra(rewardHost.getAd(), StringDecoder.decode(new byte[]{}, 240)
                    , StringDecoder.decode(new byte[]{}, 226)
                    , PrimaryStringDecoder.decode(new byte[]{}, 88));
        }
        return true;
    }

    @Override
    public void requestNextReward() {
        if (rewardHost == null
                || rewardHost.getActivity() == null
                || rewardHost.getAd() == null
        ) {
            return;
        }

        // The ad must pass AdExtraInfo.isValid, or nothing changes.
        if (!AdExtraInfo.isValid(rewardHost.getAd())) return;

        // When not playable, no fetch happens and the host gets null name and title. A retry is
        // allowed only on the first round: requestCount 0 gives canRetry true, and requestCount 2
        // gives false.
        if (!isPlayable) {
            boolean canRetry = requestCount == 0;
            rewardHost.updateRewardState(canRetry, null, null);
            this.canRetry = canRetry;

            return;
        }

        // Retry is disabled before the async call, so handleAction rejects actions until
        // restoreFromBundle sets canRetry again. If the call throws, canRetry stays false.
        this.canRetry = false;
        rewardHost.updateRewardState(false,
                rewardName, rewardTitle);

        // Computed on the calling thread and not written back. For example, requestCount 2 sends 3
        // while the field stays 2.
        int nextRequestCount = requestCount + 1;

        MonitoredThread.execute(new NamedTask(PrimaryStringDecoder.decode(new byte[]{}, 72)) {
            @Override
            public void run() {
                try {
                    // Builds the proxy from connection proxy 5 and calls it with the encoded code
                    // id, a method key and a bundle holding nextRequestCount. Every Throwable is
                    // swallowed, including one from restoreFromBundle if the returned bundle is
                    // null.
                    PermissionProxy permissionProxy = PermissionProxy.ProxyFactory.create(
                            AidlConnectionFactory.getConnection(AppContextHolder.getContext())
                                    .getProxy(5)
                    );
                    Bundle bundle = new Bundle();
                    bundle.putInt(StringDecoder.decode(new byte[]{}, 163), nextRequestCount);
                    Bundle receivedBundle = permissionProxy.call(
                            AdExtraInfo.encode(rewardHost.getCodeId()),
                            StringDecoder.decode(new byte[]{}, 232),
                            bundle
                    );
                    restoreFromBundle(receivedBundle);
                } catch (Throwable ignore) {}
            }
        }, 5);
    }

    @Override
    public void setPlayable(boolean playable) {
        this.isPlayable = playable;
    }

    @Override
    public String getRewardSource() {
        return rewardSource;
    }

    @Override
    public String getRewardExtra() {
        return rewardExtra;
    }

    /**
     * Uses the same proxy as requestNextReward with a different method key and a null bundle. The
     * result is ignored and errors are swallowed. Only onDestroy calls this.
     */
    private void notifyRewardServer() {
        MonitoredThread.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 115)) {
            @Override
            public void run() {
                try {
                    PermissionProxy permissionProxy = PermissionProxy.ProxyFactory
                            .create(AidlConnectionFactory.getConnection(AppContextHolder.getContext())
                                    .getProxy(5)
                            );
                    permissionProxy.call(AdExtraInfo.encode(rewardHost.getCodeId()),
                            PrimaryStringDecoder.decode(new byte[]{}, 218)
                            ,
                            null);
                } catch (Throwable throwable) {
                }
            }
        }, 5);
    }

    /**
     * Returns false when the ad's link check fails, and true without building a dialog while a
     * request is in flight. Each other call builds a new dialog and replaces the previous
     * reference.
     */
    private boolean showRewardDialog() {
        if (!AdExtraInfo.isLinkValid(rewardHost.getAd())) return false;
        if (isLoading.get()) {
            return true;
        }

        RewardCallback callback = new RewardCallback() {
            @Override
            public void onComplete() {
                // Taps that arrive while a request is in flight are ignored.
                if (isLoading.get()) return;

                if (rewardDialog != null) {
                    // The dialog is hidden before requesting; onError in requestReward resumes it
                    // so the user can confirm again.
                    rewardDialog.hide();
                }
                requestReward();

                AdEventReporter.reportStringExtra(rewardHost.getAd(),
                        StringDecoder.decode(new byte[]{}, 207),
                        PrimaryStringDecoder.decode(new byte[]{}, 73),
                        StringDecoder.decode(new byte[]{}, 42)
                );
            }

            @Override
            public void onCancel() {
                if (isLoading.get()) return;

                AdEventReporter.reportStringExtra(rewardHost.getAd(),
                        PrimaryStringDecoder.decode(new byte[]{}, 175),
                        StringDecoder.decode(new byte[]{}, 32),
                        (String) null
                );
                // Cancel reports and then closes the host; no request is made.
                rewardHost.close();
            }
        };

        rewardDialog = new DialogPopupPresenter(rewardHost.getActivity(), rewardHost.getAd());
        rewardDialog.setRewardName(rewardName);

        rewardDialog.setTitle(rewardTitle);
        rewardDialog.setSubtitle(rewardSubtitle);

        // showLoading runs before the dialog is shown, and show's result becomes handleAction's
        // return value for action 2.
        rewardHost.showLoading();
        return rewardDialog.withCallback(callback).show();
    }

    /**
     * The cache key is the ad's type string, or rewardAmount as text when that is empty: an empty
     * type with rewardAmount 50 gives "50".
     */
    private void requestReward() {
        try {
            // Set first so that concurrent handleAction calls and dialog callbacks bail out. The
            // catch below resets it if anything fails synchronously.
            isLoading.set(true);
            String rewardType = AdExtraInfo.getType(rewardHost.getAd());
            if (TextUtils.isEmpty(rewardType)) {
                rewardType = String.valueOf(rewardAmount);
            }

            if (TextUtils.isEmpty(rewardType)) {
                rewardType = String.valueOf(AdSdkUtils.getExtraInt(rewardHost.getAd()));
            }

            AdModel adModel = RewardCacheManager.getInstance().loadResponse(
                    rewardType
            );

            String options = AdExtraInfo.getMsg(rewardHost.getAd());
            // Sends the current requestCount, not incremented, with the ad's message string as
            // options.
            RewardRequestManager.getInstance().request(adModel, options, requestCount,
                    new RewardRequestCallback(new AdResponseCallback(null) {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCache(AdResponse responseData) {
                        }

                        @Override
                        public void onSuccess(AdResponse responseData) {
                            // The result is handled in a TaskExecutor runnable, which also updates
                            // the host view.
                            TaskExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a RewardAdRequest counts as a grant. Any other response
                                    // shows a toast and clears isLoading, so the user can try
                                    // again.
                                    if (responseData instanceof RewardAdRequest) {
                                        RewardAdRequest rewardAdRequest = (RewardAdRequest) responseData;

                                        // 设置奖励、发放数量
                                        rewardAdRequest.setValid(true);
                                        rewardAdRequest.setRewardAmount(rewardAmount);

                                        // Stamped one ahead, so requestCount 0 gives 1; the field
                                        // itself is not changed here.
                                        rewardAdRequest.setRequestCount(requestCount + 1);
                                        rewardAdRequest.setCodeId(rewardHost.getCodeId());

                                        // Name and source are copied only when both are non-empty,
                                        // and the source takes rewardTitle.
                                        if (!TextUtils.isEmpty(rewardName) && !TextUtils.isEmpty(rewardTitle)) {
                                            rewardAdRequest.setRewardSource(rewardTitle);
                                            rewardAdRequest.setRewardName(rewardName);
                                        }

                                        rewardAdRequest.setPlayable(isPlayable);
                                        rewardAdRequest.setActivity(rewardHost.getActivity());

                                        // isLoading is left true after the grant, which blocks
                                        // further actions.
                                        rewardHost.onAdReady();
                                        rewardGranted.set(true);
                                    } else {
                                        showToast(PrimaryStringDecoder.decode(new byte[]{}, 50));
                                        isLoading.set(false);
                                    }
                                    // Runs in both branches, so the progress view is removed
                                    // whether or not the reward was granted.
                                    rewardHost.updateView(8, null);
                                }
                            });

                        }

                        @Override
                        public void onError(int code, String message) {
                            TaskExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The error code and message are not used. The user sees a
                                    // toast, loading is cleared and any dialog is resumed.
                                    showToast(PrimaryStringDecoder.decode(new byte[]{}, 108));
                                    isLoading.set(false);
                                    if (rewardDialog != null) {
                                        rewardDialog.resume();
                                    }
                                    rewardHost.updateView(8, null);
                                }
                            });
                        }
                    }));
        } catch (Throwable throwable) {
            // Covers synchronous failures, such as a throw from the cache lookup or request setup,
            // so the flow does not stay locked.
            isLoading.set(false);
            showToast(StringDecoder.decode(new byte[]{}, 224));
        }
    }

    @Override
    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    @Override
    public boolean isRewardGranted() {
        return rewardGranted.get();
    }

    @Override
    public void setRewardValid(boolean valid) {
        this.rewardValid.set(valid);
    }

    @Override
    public void setRewardSource(String source) {
        this.rewardSource = source;
    }

    @Override
    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    @Override
    public boolean isRewardValid() {
        return rewardValid.get();
    }

    @Override
    public void setRewardExtra(String rewardExtra) {
        this.rewardExtra = rewardExtra;
    }

    private void restoreFromBundle(Bundle receivedBundle) {
        // Runs on the MonitoredThread task. The local isPlayable shadows the field, so only
        // canRetry takes the returned flag and the isPlayable field keeps its old value. Name,
        // title and subtitle are overwritten, and Bundle.getString gives null for an absent key.
        boolean isPlayable = receivedBundle.getBoolean(PrimaryStringDecoder.decode(new byte[]{}, 253));
        rewardName = receivedBundle.getString(PrimaryStringDecoder.decode(new byte[]{}, 187));
        rewardTitle = receivedBundle.getString(StringDecoder.decode(new byte[]{}, 11));
        rewardSubtitle = receivedBundle.getString(StringDecoder.decode(new byte[]{}, 225));

        this.canRetry = isPlayable;

        // The host is told about a new reward only when the returned flag is true, and the update
        // runs through TaskExecutor.
        if (isPlayable) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    rewardHost.updateRewardState(true, rewardName,
                            rewardTitle);
                }
            });
        }
    }

    private void showToast(String message) {
        // Toasts are dropped silently without a host or activity; otherwise they are shown from a
        // TaskExecutor runnable.
        if (rewardHost == null || rewardHost.getActivity() == null) {
            return;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(rewardHost.getActivity(), message, 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Calls onShow on any existing dialog and then notifies the server, in that order.
        if (rewardDialog != null) {
            rewardDialog.onShow();
        }
        notifyRewardServer();
    }

    /**
     * Builds a 240 by 240 pixel centred progress bar with 10 dp padding, a rounded background
     * whose radius comes from DrawableStyleHelper with 2f as the given value, and an indeterminate
     * drawable looked up through ColorHelper.
     */
    private TTProgressBar createProgressBar(Context context) {
        TTProgressBar pb = new TTProgressBar(context);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(240, 240);
        layoutParams.gravity = Gravity.CENTER;
        pb.setLayoutParams(layoutParams);

        GradientDrawable gradientDrawable = new GradientDrawable();
        float radius = DrawableStyleHelper.resolveCornerRadius(new byte[]{}, 156, gradientDrawable, context, 2f);
        gradientDrawable.setCornerRadius(radius);

        pb.setBackground(gradientDrawable);

        int padding = ScreenUtils2.dpToPx(context, 10f);
        pb.setPadding(padding, padding, padding, padding);

        Drawable drawable = ColorHelper.getDrawable(context, PrimaryStringDecoder
                .decode(new byte[]{},
                        245));
        pb.setIndeterminateDrawable(drawable);

        return pb;
    }

    @Override
    public void restoreState(String result) {
        // Invalid JSON, or a missing or non-boolean valid flag read with getBoolean, aborts the
        // whole restore and leaves every field unchanged. The other fields use opt defaults when
        // absent (0, false, ""), so a missing retry flag leaves canRetry false. rewardSubtitle is
        // not restored.
        try {
            JSONObject jsonObject = new JSONObject(result);

            boolean valid = jsonObject.getBoolean(PrimaryStringDecoder.decode(new byte[]{}, 51));
            rewardValid.set(valid);

            rewardAmount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 88));
            requestCount = jsonObject.optInt(PrimaryStringDecoder.decode(new byte[]{}, 55));
            isPlayable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 157));
            canRetry = jsonObject.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 62));
            rewardName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 9));
            rewardTitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 130));
            rewardExtra = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 81));
            rewardSource = jsonObject.optString(PrimaryStringDecoder.decode(new byte[]{}, 33));
        } catch (Exception ignore) {}
    }
}
