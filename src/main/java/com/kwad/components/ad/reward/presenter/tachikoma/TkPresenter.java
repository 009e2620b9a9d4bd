/*
 * Hosts a TK-rendered reward card inside the FrameLayout found in onCreate. It shows the card on
 * onShow and hides it for good once onRenderFail sets the failure flag. registerHandlers wires the
 * JS bridge: reward info, play status (also pushed on every presenter state change), close, page
 * data and a gate on one conditional API. As a load listener it keeps extra ad items and pushes
 * the main template plus those items to the dialog's JS context and template handler.
 * handleAdEvent then either closes playback or adds a matching item. onShow registers with the
 * presenter and RewardAdManager, and onUnbind undoes both, so the two calls must pair.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import protect.runtime.strings.codec.core.Decoder;

import ad.text.format.TextHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.text.codec.StringDecoder;
import com.kwad.components.ad.reward.RewardAdManager;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.card.RewardCardListener;
import com.kwad.components.ad.reward.jsbridge.TemplateJsHandler;
import com.kwad.components.ad.reward.listener.PlayEndInfo;
import com.kwad.components.ad.reward.listener.RewardEventListener;
import com.kwad.components.ad.reward.model.RewardModel;
import com.kwad.components.ad.reward.monitor.RenderMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.ad.reward.webbridge.RewardInfo;
import com.kwad.components.ad.reward.webbridge.RewardInfoJsHandler;
import com.kwad.components.ad.reward.webbridge.RewardStatusListener;
import com.kwad.components.core.loader.AdItem;
import com.kwad.components.core.scene.LoadListener;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.ConditionCallback;
import com.kwad.components.core.webview.jshandler.ConditionalJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.TkDataHandler;
import com.kwad.components.core.webview.tachikoma.TkStatusHandler;
import com.kwad.components.core.webview.tachikoma.listener.TkStateListener;
import com.kwad.components.core.webview.tachikoma.model.TKPageInfo;
import com.kwad.components.core.webview.tachikoma.model.TKPlayInfo;
import com.kwad.components.core.webview.tachikoma.model.TKStatusModel;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.HandlerRegistry;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsContext;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge2.AdTemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class TkPresenter extends TkBasePresenter implements RewardEventListener, LoadListener {

    /**
     * Card container, looked up by getCardViewId in onCreate; it stays null before that or if the
     * layout lacks the id, which setCardVisible checks.
     */
    public FrameLayout tkContainer;

    /**
     * Set only in onRenderFail and never cleared, so after a failure onShow, onPlayableStart and
     * showCardIfNotFailed all leave the card hidden.
     */
    private boolean renderFailed = false;
    /**
     * Last non-empty list from onAdsLoaded; handleAdEvent searches it by creative id, and it stays
     * null until a load arrives.
     */
    private List<AdItem> adItems;
    /**
     * Added to the presenter in registerHandlers; each state change pushes 1 when playing and 0
     * otherwise to JS, and does nothing while jsHandler is still null.
     */
    private final TkStateListener stateListener = new TkStateListener() {
        @Override
        public void onStateChanged() {
            if (jsHandler != null) {
                TKPlayInfo playInfo = new TKPlayInfo();
                playInfo.playState = presenter.isPlaying ? 1 : 0;
                jsHandler.notifyStatus(playInfo);
            }
        }
    };
    /**
     * Status handler built in registerHandlers; it answers JS status queries and is also the
     * channel stateListener pushes through.
     */
    private TkStatusHandler jsHandler;

    /**
     * Logs the request, then maps true to VISIBLE and false to GONE, so a hidden card takes no
     * layout space.
     */
    private void setCardVisible(boolean visible) {
        String tag = Decoder.decode(new byte[]{}, 209);
        TextHelper.logBoolMessage(new StringBuilder(Decoder.decode(new byte[]{}, 20)), visible, tag);
        if (tkContainer == null) {
            return;
        }
        tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets the base call run first, then answers the JS data query with the page data from
     * RewardModel.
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
     * Answers a status query with the same encoding stateListener pushes: 1 when
     * presenter.isPlaying, otherwise 0.
     */
    private TkStatusHandler createStatusHandler() {
        return new TkStatusHandler() {
            @Override
            public void call(String str, @NonNull final ResponseCallback responseCallback) {
                super.call(str, responseCallback);
                TKPlayInfo tkPlayInfo = new TKPlayInfo();
                tkPlayInfo.playState = presenter.isPlaying ? 1 : 0;
                responseCallback.respond(tkPlayInfo);
            }
        };
    }

    /**
     * A close request from the template closes the reward page through RewardModel with the
     * presenter's context.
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
        // The card is shown and presenter.cardVisible is set only when rendering has not failed; a
        // failed card stays hidden.
        if (!renderFailed) {
            setCardVisible(true);
        }
        presenter.cardVisible = !renderFailed;
        // These registrations are removed in onUnbind; without that pairing the presenter would
        // keep getting load and ad events.
        presenter.addLoadListener(this);
        RewardAdManager.getInstance().addListener(this);
    }

    /**
     * Hands back presses to the reward dialog when one exists; otherwise NOT_HANDLED lets the
     * caller deal with it.
     */
    public BackPressHandleResult handleBackPress() {
        return rewardDialog == null ? BackPressHandleResult.NOT_HANDLED : rewardDialog.handleBackPress();
    }

    @Override
    public FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public String getTKReaderScene() {
        return Decoder.decode(new byte[]{}, 161);
    }

    @Override
    public String getTkTemplateId() {
        // Uses the base template id of the presenter's ad template; TkVariantPresenter overrides
        // this.
        return LiveAdHelper.getTemplateIdBase(presenter.mAdTemplate);
    }

    @IdRes
    public int getCardViewId() {
        return R.id.ksad_js_reward_card;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The container has to be resolved here, before onShow or onRenderFail try to change its
        // visibility.
        tkContainer = (FrameLayout) findViewById(getCardViewId());
    }

    @Override
    public void onPlayStatusChanged() {

    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        presenter.removeLoadListener(this);
        RewardAdManager.getInstance().removeListener(this);
    }

    /**
     * Null info, or a creative already in the proceed template list, closes playback. A template
     * that is not auto-play also closes it. Otherwise the item with the same creative id in
     * adItems is added to the presenter if one is found. For example, auto-play info whose
     * creative is not in the proceed list goes to the lookup.
     */
    @Override
    public void handleAdEvent(@Nullable AdTemplateInfo adTemplateInfo) {
        if (adTemplateInfo == null
                || AdTemplateHelper.containsTemplate(presenter.mAdResultData.getProceedTemplateList(),
                adTemplateInfo.creativeId, adTemplateInfo.adStyle)) {
            presenter.playListener.notifyClose();
        } else {
            if (adTemplateInfo.adTemplate != null && !adTemplateInfo.isAutoPlay) {
                presenter.playListener.notifyClose();
            } else {
                final AdItem item = RewardPresenter.findItem(adItems, adTemplateInfo.creativeId);
                if (item != null) {
                    presenter.addItem(item);
                }
            }
        }
    }

    @Override
    public void onAdsLoaded(@Nullable List<AdItem> resultDataList) {
        // Ignores null or empty results, and results that arrive before a reward dialog exists, so
        // adItems keeps its previous value in those cases.
        if (resultDataList == null || resultDataList.size() == 0 || rewardDialog == null) {
            return;
        }
        adItems = resultDataList;
        List<AdTemplate> templates = buildTemplateList(resultDataList, presenter.mAdTemplate);
        JsContext jsContext = rewardDialog.getJsContext();
        if (jsContext != null) {
            jsContext.setAdTemplateList(templates);
        }
        // Templates go to the template handler when the dialog has one; otherwise they are set on
        // the dialog directly.
        TemplateJsHandler templateHandler = rewardDialog.getTemplateHandler();
        if (templateHandler != null) {
            templateHandler.pushTemplates(templates);
        } else {
            rewardDialog.setTemplates(templates);
        }
    }

    @Override
    public void onRenderFail(TKRenderFailReason failReason) {
        super.onRenderFail(failReason);
        RenderMonitor.reportRenderFail(mAdTemplate, failReason);
        String tag = Decoder.decode(new byte[]{}, 27);
        String msg = StringDecoder.decode(new byte[]{}, 34);
        Logger.debug(tag, msg);
        // The flag is set before hiding, so later onShow or showCardIfNotFailed calls cannot bring
        // the card back; presenter.cardVisible is cleared to match.
        renderFailed = true;
        presenter.cardVisible = false;
        setCardVisible(false);
    }


    /**
     * Puts the presenter's main template first, then the loaded items' templates in order; three
     * loaded items give a four-entry list with the main template at index 0.
     */
    private static List<AdTemplate> buildTemplateList(List<AdItem> resultDataList, AdTemplate template) {
        List<AdTemplate> templates = new ArrayList<>();
        templates.add(template);
        templates.addAll(AdItem.toTemplates(resultDataList));
        return templates;
    }

    @Override
    public void onTemplateUpdate(AdTemplate adTemplate) {
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void registerHandlers(HandlerRegistry registry, JsContext jsContext) {
        super.registerHandlers(registry, jsContext);
        // Reward info changes from the template are logged and then passed to handleRewardInfo.
        registry.register(new RewardInfoJsHandler(new RewardStatusListener() {
            @Override
            public void onStatusChanged(RewardInfo rewardInfo) {
                Logger.debug(Decoder.decode(new byte[]{}, 40),
                        StringDecoder.decode(new byte[]{}, 248) + rewardInfo.getInfo());
                handleRewardInfo(rewardInfo);
            }
        }));

        // jsHandler is assigned before stateListener is added, so the first pushed state already
        // has a handler to go through.
        jsHandler = createStatusHandler();
        presenter.addStateListener(stateListener);
        registry.register(jsHandler);
        registry.register(createCloseHandler());
        registry.register(createDataHandler());
        // For one API name this sets whether the call is allowed; any other name leaves the
        // handler untouched.
        ConditionalJsHandler conditionalHandler = new ConditionalJsHandler(new ConditionCallback() {
            @Override
            public void handle(ConditionalJsHandler jsHandler, String apiName) {
                if (TextUtils.equals(apiName, StringDecoder.decode(new byte[]{}, 35))) {
                    boolean isLandscapeAd = RewardPresenter.isLandscapeAd(AdTemplateHelper.getAdInfo(presenter.mAdTemplate));
                    // 横屏广告、本地开关开启且屏幕方向为 0 时才允许调用
                    boolean allowed = isLandscapeAd
                            && LocalConfig.isEnabled()
                            && presenter.mScreenOrientation == 0;
                    jsHandler.setAllowed(allowed);
                }
            }
        });
        registry.register(conditionalHandler);
    }

    @Override
    public void onSkipToEnd(final TKStatusModel statusModel) {
        Logger.debug(
                Decoder.decode(new byte[]{}, 188),
                StringDecoder.decode(new byte[]{}, 7) + statusModel.playTime
        );
        if (presenter != null && presenter.playListener != null) {
            // playTime is scaled by 1000 before it goes to the play listener, so 15 becomes 15000;
            // the 1000L literal makes the product a long.
            long videoTime = statusModel.playTime * 1000L;
            presenter.playListener.onVideoSkipToEnd(videoTime);
        }
        RewardPresenterHelper.handleDownloadClick(presenter);
        // After download handling, every card listener is told the video skipped to its end.
        RewardPresenter.forEachListener(presenter.cardListeners,
                (listener) -> ((RewardCardListener) listener).onSkipToEnd());
    }

    @Override
    public void onWebClosed(WebCloseStatus closeStatus) {
        super.onWebClosed(closeStatus);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    /**
     * When a playable starts, the card is hidden unless rendering has already failed;
     * showCardIfNotFailed shows it again.
     */
    @Override
    public void onPlayableStart(PlayableSource source, @Nullable PlayEndInfo info) {
        if (!renderFailed) {
            if (tkContainer != null) {
                tkContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCardIfNotFailed() {
        if (!renderFailed) {
            if (tkContainer != null) {
                tkContainer.setVisibility(View.VISIBLE);
            }
        }
    }


}
