/*
 * Renders a full-screen TK reward card in the FrameLayout found in onCreate and shows it on onShow
 * unless rendering has failed. adjustSize reports the screen size in dp as the card size.
 * registerHandlers adds page data, close and video play handlers. The video callbacks forward
 * events to presenter.playListener, keep the ad template's current play time, and report to the
 * video and render monitors. Skip-to-end posts its play-listener update and download handling to
 * the UI thread.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import protect.runtime.strings.codec.core.Decoder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.guard.text.codec.StringDecoder;
import com.kwad.components.ad.reward.model.RewardModel;
import com.kwad.components.ad.reward.monitor.RenderMonitor;
import com.kwad.components.ad.reward.monitor.VideoMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.webview.jshandler.SizeJsHandler;
import com.kwad.components.core.webview.jshandler.VideoPlayJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.TkDataHandler;
import com.kwad.components.core.webview.tachikoma.model.TKErrorInfo;
import com.kwad.components.core.webview.tachikoma.model.TKPageInfo;
import com.kwad.components.core.webview.tachikoma.model.TKStatusModel;
import com.kwad.sdk.R;
import com.kwad.sdk.components.HandlerRegistry;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsContext;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.display.util.ScreenUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

public class TkRewardPresenter extends RewardPresenterBase {

    /**
     * Used by setCardVisible without a null check, so onCreate has to resolve it before onShow or
     * onRenderFail run.
     */
    private FrameLayout tkContainer;
    /**
     * Set once in onRenderFail; while it is true onShow no longer shows the card.
     */
    private boolean renderFailed = false;

    private void setCardVisible(boolean visible) {
        tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Answers the JS data query with RewardModel's page data once the base call has run.
     */
    private TkDataHandler createDataHandler() {
        return new TkDataHandler() {
            @Override
            public void call(String str, @NonNull final ResponseCallback responseCallback) {
                super.call(str, responseCallback);
                final TKPageInfo tkPageInfo = new TKPageInfo();
                tkPageInfo.pageData = RewardModel.getPageData();
                responseCallback.respond(tkPageInfo);
            }
        };
    }

    /**
     * A close request from the template closes the reward page with the presenter's context.
     */
    private TkCloseHandler createCloseHandler() {
        return new TkCloseHandler(new TkCloseHandler.CloseCallback() {
            @Override
            public void onClose() {
                RewardModel.closePage(presenter.mContext);
            }
        });
    }

    @Override
    public void onShow() {
        super.onShow();
        if (!renderFailed) {
            setCardVisible(true);
        }
    }

    public BackPressHandleResult handleBackPress() {
        return rewardDialog == null ? BackPressHandleResult.NOT_HANDLED : rewardDialog.handleBackPress();
    }

    @Override
    public FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public String getTKReaderScene() {
        return Decoder.decode(new byte[]{}, 100);
    }

    @Override
    public String getTkTemplateId() {
        // Takes the card template id from the presenter's ad template.
        return LiveAdHelper.getTemplateIdCard(presenter.mAdTemplate);
    }

    @IdRes
    public int getCardViewId() {
        return R.id.ksad_js_reward_card;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tkContainer = (FrameLayout) findViewById(getCardViewId());
    }

    @Override
    public void adjustSize(SizeJsHandler.SizeInfo sizeInfo) {
        //将屏幕像素尺寸按密度换算为 dp 作为卡片大小
        float density = ScreenUtils.getDensity(getContext());
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Adding 0.5 before truncating rounds to the nearest dp: 1080 px at density 2.75 is 392.7,
        // plus 0.5 gives 393.2, so the width is 393.
        sizeInfo.width = (int) (screenWidth / density + 0.5f);
        sizeInfo.height = (int) (screenHeight / density + 0.5f);
    }

    @Override
    public void onTemplateUpdate(AdTemplate adTemplate) {
    }

    @Override
    public void onRenderFail(TKRenderFailReason failReason) {
        super.onRenderFail(failReason);
        RenderMonitor.reportRenderFail(mAdTemplate, failReason);
        // Reports the failure, then marks it and hides the card, so a later onShow keeps it
        // hidden.
        renderFailed = true;
        setCardVisible(false);
    }

    @Override
    public boolean shouldShowCard() {
        // Always true, so the card is always requested.
        return true;
    }

    @Override
    public void registerHandlers(HandlerRegistry registry, JsContext jsContext) {
        super.registerHandlers(registry, jsContext);
        registry.register(createDataHandler());
        registry.register(createCloseHandler());
        // Video events from the template are forwarded to the play listener and to the monitors.
        registry.register(new VideoPlayJsHandler() {
            @Override
            public void onPlayStart(TKErrorInfo statusModel) {
                super.onPlayStart(statusModel);
                presenter.playListener.onVideoPlayStart();
                VideoMonitor.reportPlayStart(presenter.pageInfo, presenter.mAdTemplate, presenter.mPageEnterTime);
            }

            @Override
            public void onPlayEnd(TKErrorInfo statusModel) {
                super.onPlayEnd(statusModel);
                presenter.playListener.onVideoPlayEnd();
                // At play end the current play time is reset to -1 before download handling runs.
                presenter.mAdTemplate.setmCurPlayTime(-1L);
                RewardPresenterHelper.handleDownloadClick(presenter);
            }

            @Override
            public void onPlayProgress(TKErrorInfo statusModel) {
                super.onPlayProgress(statusModel);
                // Each progress event stores the value carried in errorType as the template's
                // current play time.
                presenter.mAdTemplate.setmCurPlayTime(statusModel.errorType);
            }

            @Override
            public void onPlayError(TKErrorInfo errorInfo) {
                super.onPlayError(errorInfo);
                // The reason code is read as a long; the play listener gets it narrowed to int,
                // while the video monitor gets the full long.
                final long errorCode = errorInfo.getErrorReasonCode();
                presenter.playListener.onVideoPlayError(errorInfo.errorCode, (int) errorCode);
                VideoMonitor.reportPlayError(presenter.pageInfo, presenter.mAdTemplate,
                        presenter.playInfo, errorInfo.errorCode, errorCode);

                RenderMonitor.reportVideoError(presenter.pageInfo, TkRewardPresenter.this.mAdTemplate);
            }
        });
    }

    @Override
    public void onSkipToEnd(final TKStatusModel statusModel) {
        Logger.debug(
                Decoder.decode(new byte[]{}, 100),
                StringDecoder.decode(new byte[]{}, 63) + statusModel.playTime
        );
        // The play-listener update and download handling are posted to the UI thread instead of
        // running on the caller's thread; 15 becomes 15000 after scaling.
        ThreadUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public void doTask() {
                if (presenter != null && presenter.playListener != null) {
                    long videoTime = statusModel.playTime * 1000L;
                    presenter.playListener.onVideoSkipToEnd(videoTime);
                }
                RewardPresenterHelper.handleDownloadClick(presenter);
            }
        });
    }

}
