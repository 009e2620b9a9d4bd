/*
 * Shows app-install details for a reward ad in two places, a right-side area and a bottom card,
 * each backed by a native ApkInfoCard and an H5 web view. On bind it registers for whole-app
 * foreground/background changes, reward verification and app install events, and creates a reward
 * task manager shared through the presenter; on unbind it removes those listeners and releases the
 * H5 card. Once the install task is completed, going to the background stamps a time, and
 * returning to the foreground after more than rewardWaitSeconds completes the click task, notifies
 * reward verification and shows a success toast. Installs of the ad's package while the app is in
 * the background also stamp that time.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import runtime.support.strings.core.impl.Decoder;
import runtime.support.text.core.StringBuilderHelper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.strings.decode.impl.StringDecoder;
import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.card.ApkInfoCard;
import com.kwad.components.ad.reward.card.ApkInfoH5Listener;
import com.kwad.components.ad.reward.card.ApkInfoH5Presenter;
import com.kwad.components.ad.reward.card.RewardH5Presenter;
import com.kwad.components.ad.reward.config.AdTemplateUtils;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.RewardPresenter;
import com.kwad.components.ad.reward.task.RewardTaskFactory;
import com.kwad.components.ad.reward.task.step.RewardTaskManager;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppStatusListener;
import com.kwad.sdk.app.AppStatusManager;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateChecker;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.bridge.listener.AdTemplateInfoListener;
import com.kwad.sdk.core.webview.bridge2.AdTemplateInfo;
import com.kwad.sdk.utils.ApkUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.widget.ApkInfoAreaListener;
import com.kwad.sdk.widget.ApkInfoClickHelper;
import com.kwad.sdk.widget.KSFrameLayout;

/**
 * 展示APK信息
 * 支持区域：右侧可交互区域，下边卡片区
 */
public final class ApkInfoCardPresenter extends RewardPresenter implements ApkInfoCard.InstallClickListener, AppStatusListener, AdTemplateInfoListener, ApkInfoAreaListener {

    /**
     * Default of 15 seconds, replaced in onBind by the configured value and compared against the
     * background time in isRewardTimeReached.
     */
    private int rewardWaitSeconds = 15;

    private AdInfo mAdInfo;

    /**
     * Negative means no moment has been recorded, and isRewardTimeReached then returns false; it
     * is set on going to background after the install task is done, or when the install arrives
     * while the app is not in the foreground.
     */
    private long backgroundTimeMillis = -1L;

    private static float widthRatio = 0.4548105f;

    // 成功的toast是否已展示
    private boolean toastShown = false;

    /**
     * 激励任务器
     */
    private RewardTaskManager rewardController;

    /**
     * APP 信息卡片视图
     */
    private ApkInfoCard apkInfoCardPresenter;


    /**
     * 右侧区域：支持下载跳转
     */
    @Nullable
    private ViewGroup apkInfoAreaView;

    /**
     * Created only when the right-side area view exists in the layout.
     */
    @Nullable
    private RewardH5Presenter rewardH5Presenter;

    /**
     * 右侧区域：支持下载跳转
     */
    @Nullable
    private ApkInfoCard apkInfoAreaPresenter;

    /**
     * Stays null when install is not supported, because the card stub is then never inflated.
     */
    private ViewGroup apkInfoCardView;

    /**
     * APP 信息卡片H5
     */
    private ApkInfoH5Presenter apkInfoH5Presenter;

    /**
     * An invalid template returns before any listener is registered, so no app-status, verify or
     * install callbacks reach this presenter.
     */
    @Override
    public void onBind() {
        super.onBind();
        Logger2.debug(Decoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 248));

        if (!RewardContext.isAdTemplateValid(presenter.mAdTemplate)) {
            return;
        }
        mAdInfo = AdTemplateHelper.getAdInfo(presenter.mAdTemplate);
        rewardWaitSeconds = AdTemplateUtils.getRewardWaitSeconds();

        // The registry is initialised before each use here, in onUnbind and in onApkInstalled.
        ActivityLifecycleRegistry.init();
        ActivityLifecycleRegistry.register(appStatusListener);
        RewardVerifyManager.getInstance().addVerifyListener(mRewardVerifyListener);
        // The same manager is stored on the shared presenter so onApkInstalled can reach it;
        // onUnbind clears that reference.
        presenter.rewardController = rewardController = RewardTaskFactory.createTaskManager();
        // Checking at bind lets an app that is already installed count toward the install task.
        RewardTaskManager.checkInstalled(rewardController, getContext(), presenter.mAdTemplate);

        AdBaseFrameLayout rewardRootContainer = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
        initApkInfoArea(rewardRootContainer);

        AppStatusManager.getInstance().addListener(this);
        //卡片样式
        initApkInfoCard(rewardRootContainer);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        Logger2.debug(Decoder.decode(new byte[]{}, 35), Decoder.decode(new byte[]{}, 142));

        ActivityLifecycleRegistry.init();
        ActivityLifecycleRegistry.unregister(appStatusListener);
        RewardVerifyManager.getInstance().removeVerifyListener(mRewardVerifyListener);
        AppStatusManager.getInstance().removeListener(this);
        // The H5 card is released and nulled, and the right-side native card is unbound.
        if (apkInfoH5Presenter != null) {
            apkInfoH5Presenter.release();
            apkInfoH5Presenter = null;
        }
        if (apkInfoAreaPresenter != null) {
            apkInfoAreaPresenter.unbind();
        }
        // With the shared reference cleared, a late onApkInstalled fails its null check and does
        // nothing.
        presenter.rewardController = null;
    }

    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public void onRewardVerify() {
            // The bottom card tip is refreshed only when APK info is enabled for the template; the
            // right-side card is refreshed whenever it exists.
            if (apkInfoCardPresenter != null && RewardContext.isApkInfoEnabled(presenter.mAdTemplate)) {
                apkInfoCardPresenter.refreshTip();
            }
            if (apkInfoAreaPresenter != null) {
                apkInfoAreaPresenter.refreshTip();
            }
        }
    };

    /**
     * Each foreground or background switch re-checks the install state first. Until the install
     * task is done, returning to the foreground only shows the failure toast and going to the
     * background records nothing. Example with 15 seconds: background at 0 s and foreground at 16
     * s gives 16000 > 15000, so the reward is issued; foreground at 10 s shows the failure toast
     * but keeps the stamp, so a later return can still succeed.
     */
    private void handleAppStatusChange(boolean foreground) {
        // 激励任务校验
        RewardTaskManager.checkInstalled(rewardController, getContext(),
                presenter.mAdTemplate);

        if (!rewardController.isInstallTaskCompleted()) {
            if (foreground) {
                showRewardToast(false);
            }
            return;
        }

        if (!foreground) {
            backgroundTimeMillis = System.currentTimeMillis();
            return;
        }

        boolean isRewardTimeReached = isRewardTimeReached();
        if (isRewardTimeReached) {
            // Completing the task, notifying the verify manager and calling the shared reward
            // listener run in this order, and only once the wait has passed.
            if (rewardController != null) {
                // 激励任务完成
                rewardController.completeClickTask();
                // 激励组件下发奖励
                RewardVerifyManager.getInstance().notifyRewardVerify();
                // 通知激励回调
                presenter.rewardVerifyListener.onRewardVerify();
            }
        }
        // Runs on every foreground return after the install task, passing whether the wait was
        // reached.
        showRewardToast(isRewardTimeReached);
    }

    /**
     * 展示激励Toast，成功的只展示一次
     */
    private void showRewardToast(boolean isSuccess) {
        Logger2.debug(Decoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 244) + toastShown
                + StringDecoder.decode(new byte[]{}, 168) + isSuccess);

        // After one success toast, every later toast is suppressed, failure toasts included.
        if (toastShown) {
            return;
        }
        String toastStr = isSuccess ? Decoder.decode(new byte[]{}, 60) : StringDecoder.decode(new byte[]{}, 233);
        ToastUtil.show(getContext(), toastStr, Toast.LENGTH_SHORT);
        if (isSuccess) {
            toastShown = true;
        }
    }

    private void notifyRewardStatus(boolean isExposure) {
        // Exposure reports type 1 and a click reports 153; onInstallClick uses the same 1/153
        // mapping based on fromH5.
        int type = isExposure ? 1 : 153;
        presenter.reportEvent(1, getContext(), type, 1);
    }

    private boolean isRewardTimeReached() {
        Logger2.debug(Decoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 44) + backgroundTimeMillis);
        if (backgroundTimeMillis < 0) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        // Seconds are converted to milliseconds, and the comparison is strict, so exactly 15000 ms
        // elapsed does not yet count.
        long rewardWaitMillis = rewardWaitSeconds * 1000;
        return currentTime - backgroundTimeMillis > rewardWaitMillis;
    }

    /**
     * Turns app-level background and foreground transitions into handleAppStatusChange(false) and
     * handleAppStatusChange(true).
     */
    private ActivityLifecycleListener appStatusListener = new ActivityLifecycleAdapter() {
        @Override
        public void onBackToBackground() {
            super.onBackToBackground();
            handleAppStatusChange(false);
        }

        @Override
        public void onBackToForeground() {
            super.onBackToForeground();
            handleAppStatusChange(true);
        }
    };

    @Override
    public void onApkStatusChanged(String packageName) {

    }

    @Override
    public void onApkInstalled(String packageName) {
        // Install events for any other package are ignored.
        if (!TextUtils.equals(AdInfoHelper.getAppPackageName(mAdInfo), packageName)) {
            // 非当前广告安装,忽略
            return;
        }

        if (presenter.rewardController != null && RewardContext.isAdTemplateValid(presenter.mAdTemplate)) {
            presenter.rewardController.onInstalled();
            // 应用不在前台时记录安装的时间点
            ActivityLifecycleRegistry.init();
            // When the app is in the foreground no stamp is taken, so the reward depends on a
            // later background and foreground cycle.
            if (ActivityLifecycleRegistry.isAppOnForeground()) {
                return;
            }
            backgroundTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onAdTemplateInfoChanged(@Nullable AdTemplateInfo adTemplateInfo) {

    }

    @Override
    public void onApkInfoClick(View view) {
        // Clicks are reported only for supported templates, while shows are always reported.
        if (!AdTemplateChecker.isAdTemplateSupported(presenter.mAdTemplate)) {
            return;
        }
        notifyRewardStatus(false);
    }

    @Override
    public void onApkInfoShow(View view) {
        notifyRewardStatus(true);
    }

    @Override
    public void onInstallClick(boolean fromH5, int currentPos) {
        int type = fromH5 ? 1 : 153;
        presenter.reportClickEvent(1, getContext(), type, 1);
    }


    /**
     * 右侧区域
     */
    private void initApkInfoArea(AdBaseFrameLayout rootView) {
        // The area starts hidden, and both the native card and the right-side H5 presenter receive
        // this same view.
        apkInfoAreaView = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
        if (apkInfoAreaView != null) {
            apkInfoAreaView.setVisibility(View.GONE);
            apkInfoAreaPresenter = new ApkInfoCard(apkInfoAreaView);
            apkInfoAreaPresenter.setApkDownloadHelper(presenter.mApkDownloadHelper);
            apkInfoAreaPresenter.setInstallClickListener(this);
            // Binding before the H5 presenter is created gives the native card its data first.
            apkInfoAreaPresenter.bind(presenter.mAdTemplate, false);

            KSFrameLayout rightAreaWebViewContainer = (KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container);
            rightAreaWebViewContainer.setWidthBasedRatio(false);
            KsAdWebView h5View = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
            rewardH5Presenter = new RewardH5Presenter(h5View, apkInfoAreaView,
                    presenter.mApkDownloadHelper, this);
            rewardH5Presenter.bind(presenter.mAdTemplate, rootView);
        }
    }

    /**
     * 下边卡片区
     */
    private void initApkInfoCard(AdBaseFrameLayout rootView) {
        getContext();
        // When install is not supported the bottom card is skipped entirely, leaving
        // apkInfoCardPresenter and apkInfoH5Presenter null; onRewardVerify and onUnbind check for
        // null.
        if (!ApkUtils.isInstallSupported()) {
            //不支持安装时不展示
            Logger2.debug(StringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 132));
            return;
        }
        ((ViewStub) findViewById(R.id.ksad_reward_apk_info_stub)).inflate();
        apkInfoCardView = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        apkInfoCardView.setClickable(true);
        // Registers this presenter as the ApkInfoAreaListener for the card container, whose
        // callbacks are onApkInfoClick and onApkInfoShow.
        new ApkInfoClickHelper(apkInfoCardView, this);
        final KSFrameLayout root = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        root.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        float cardHeight = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
        root.post(new BackgroundTask() {
            @Override
            public void doTask() {
                root.getHeight();
            }
        });

        apkInfoCardView = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);

        apkInfoCardPresenter = new ApkInfoCard(apkInfoCardView);
        apkInfoCardPresenter.setApkDownloadHelper(presenter.mApkDownloadHelper);
        apkInfoCardPresenter.setInstallClickListener(this);
        apkInfoCardPresenter.bind(presenter.mAdTemplate, false);

        KsAdWebView h5View = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        apkInfoH5Presenter = new ApkInfoH5Presenter(h5View, apkInfoCardView,
                presenter.mApkDownloadHelper, this);
        // An install click inside the H5 card copies its button text and type onto the native
        // card's start button.
        apkInfoH5Presenter.setListener(new ApkInfoH5Listener() {
            @Override
            public void onH5InstallClick(String btnText, int btnType) {
                int status = AdTemplateHelper.getAdInfo(presenter.mAdTemplate).status;
                String text = Decoder.decode(new byte[]{}, 253);
                StringBuilderHelper.appendValue(new StringBuilder(Decoder.decode(new byte[]{}, 33)), status, text);
                apkInfoCardPresenter.setStartButtonText(btnText, btnType);
            }
        });
        apkInfoH5Presenter.bind(presenter.mAdTemplate, rootView);
    }

}
