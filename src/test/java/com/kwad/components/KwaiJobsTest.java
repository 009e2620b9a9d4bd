package com.kwad.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.kwad.components.ad.reward.card.CardTipsInfo;
import com.kwad.components.ad.reward.coupon.CouponDialogView;
import com.kwad.components.ad.reward.task.group.RewardTaskGroup;
import com.kwad.components.core.webview.tachikoma.handler.ViewHeightHandler;
import android.net.Uri;

import com.guard.runtime.strings.StringDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.cache.PreloadCache;
import com.kwad.components.ad.splashscreen.SplashCallerContext;
import com.kwad.components.ad.splashscreen.presenter.SplashSkipPresenter;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.components.ad.push.PushAdManager;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.fullscreen.FullscreenPage;
import com.kwad.components.ad.fullscreen.presenter.FullscreenPresenter;
import com.kwad.components.core.dialog.confirm.ConfirmDialogManager;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.presenter.apkinfo.ApkInfoCardPresenter;
import com.kwad.components.ad.reward.presenter.endcard.EndRewardPresenter;
import com.kwad.components.core.page.reward.WebCardPageComponent;
import com.kwad.components.core.webview.jshandler.misc.DismissHandler;
import com.kwad.components.ad.reward.presenter.RewardLoadPresenter;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.scene.SceneLoader;
import com.kwad.components.ad.view.BannerAdLoader;
import com.kwad.components.ad.view.AdVideoView;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.core.video.videoview.VideoViewController;
import com.kwad.components.ad.nativead.NativeAdLoader;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.service.AbstractServiceProxy;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.dialog.DownloadTipsCallerContext;
import com.kwad.components.core.dialog.DownloadTipsPresenter;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.components.ad.reward.presenter.tailframe.TailFramePresenter;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.ad.reward.presenter.tachikoma.TkPresenter;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.oaid.OaidProviderCursorFetcher;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.http.HttpRequests;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.crash.filter.CrashFilter;
import com.kwad.sdk.deviceid.DeviceIdProvider;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KwaiJobsTest {

    private static final class Answers implements ResponseCallback {
        final List<JsonModel> answers = new ArrayList<>();

        @Override
        public void onSuccess(JsonModel data) {
            answers.add(data);
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void respond(JsonModel data) {
            answers.add(data);
        }

        @Override
        public void onResponse(JsonModel data) {
            answers.add(data);
        }
    }

    @Test
    public void bridgeHandlerAnswersTheJsCallWithTheViewHeight() throws Exception {
        Answers callback = new Answers();
        new ViewHeightHandler(() -> 320).handle("{}", callback);

        assertEquals(1, callback.answers.size());
        JSONObject json = callback.answers.get(0).toJson();
        assertEquals(320, json.getInt(json.keys().next()));
    }

    @Test
    public void rewardTaskGroupIsDoneOnlyWhenItsNsTaskIs() {
        RewardTaskGroup group = new RewardTaskGroup();
        List<Object> notified = new ArrayList<>();
        group.addObserver((o, arg) -> notified.add(arg));

        group.completePlayTask();
        assertTrue(group.isPlayCompleted());
        assertFalse(group.isCompleted());
        assertEquals(1, group.getIncompleteCount());
        assertTrue(notified.isEmpty());

        group.markOpenNsCompleted();
        assertTrue(group.isCompleted());
        assertEquals(0, group.getIncompleteCount());
        assertEquals(1, notified.size());
    }

    @Test
    public void couponDialogShowsTheAdsFirstCouponAndHandsOnItsClick() {
        CouponInfo coupon = new CouponInfo();
        coupon.displayTitle = "title";
        coupon.displayValue = "5";
        coupon.displayActionWords = "take";
        AdInfo adInfo = new AdInfo();
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.couponList = new ArrayList<>(Collections.singletonList(coupon));
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(Collections.singletonList(adInfo));
        List<String> clicks = new ArrayList<>();

        CouponDialogView view = new CouponDialogView(RuntimeEnvironment.getApplication(), null, null);
        view.setListener(new CouponDialogView.DialogListener() {
            @Override
            public void onCouponClick() {
                clicks.add("coupon");
            }

            @Override
            public void onCloseAnimationEnd() {
            }
        });
        view.bind(CardTipsInfo.fromAdTemplate(template));

        TextView title = view.getRootView().findViewById(com.kwad.sdk.R.id.ksad_coupon_dialog_title);
        Button action = view.getRootView().findViewById(com.kwad.sdk.R.id.ksad_coupon_dialog_btn_action);
        assertEquals("title", title.getText().toString());
        assertEquals("take", action.getText().toString());
        action.performClick();
        assertEquals(Collections.singletonList("coupon"), clicks);
    }

    @Test
    public void oaidProviderReportsNoneOnThisHost() throws Exception {
        String oaid = new OaidProviderCursorFetcher(RuntimeEnvironment.getApplication()).getOAID();
        assertNotNull(oaid);
        assertEquals("", oaid);

        // with no id supplier handed in, the device id provider answers "not supported"
        JSONObject answer = new JSONObject(DeviceIdProvider.getInstance().getOaid());
        List<Object> values = new ArrayList<>();
        for (java.util.Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
            values.add(answer.get(keys.next()));
        }
        assertTrue(values.contains("false"));
        assertTrue(values.contains("2"));
    }

    @Test
    public void httpClientGetsTheAnswerOfALocalServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> seen = new ArrayList<>();
        server.createContext("/ad", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-Test"));
            byte[] body = "{\"ok\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // the charset name is hidden text in the code; its public setting gives a real one
            HttpRequests.charset = "UTF-8";
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad?id=7";
            HttpResult result = HttpRequests.executeGet(url, Collections.singletonMap("X-Test", "yes"), true, false);

            assertEquals(200, result.code);
            assertEquals("{\"ok\":1}", result.body);
            assertEquals(Collections.singletonList("GET /ad?id=7 yes"), seen);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void crashHandedInIsCheckedThroughItsCauses() {
        assertTrue(CrashFilter.isSdkCrash(new IllegalStateException(new RuntimeException())));
        assertFalse(CrashFilter.isSdkMessage(""));
    }

    @Test
    public void pageResourceOfASceneWithNoPackageIsNotServedAndItsLoadIsReportedFailed() {
        CommercialReporter.QUEUE.clear();
        PreloadCache cache = PreloadCache.getInstance();
        cache.init(RuntimeEnvironment.getApplication());
        // the scene id rides in the query parameter that the cache's file helper reads
        String url = Uri.parse("https://cdn.test/a.js").buildUpon()
                .appendQueryParameter(StringDecoder.decode(new byte[]{}, 93), "scene1").toString();

        assertNull(cache.shouldInterceptRequest(url, "https://cdn.test/page"));
        HybridLoadMsg record = (HybridLoadMsg) CommercialReporter.QUEUE.get(0).message;
        assertEquals("scene1", record.sceneId);
        assertEquals(2, record.state);
    }

    @Test
    public void splashFinishesWhenItsTimeIsOverAndNoDialogShows() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SplashCallerContext page = new SplashCallerContext();
        page.mRootContainer = new AdBaseFrameLayout(activity, null);
        activity.setContentView(page.mRootContainer);
        SplashSkipPresenter presenter = new SplashSkipPresenter();
        presenter.callerContext = page;

        presenter.finishWhenReady();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertTrue(page.finished);
    }

    @Test
    public void pushAdsWaitWhileAPushStyleAdIsActive() {
        AdTemplate template = new AdTemplate();
        template.adStyle = 2;
        AdTemplateHolder holder = new AdTemplateHolder() {
            @Override
            public AdTemplate getAdTemplate() {
                return template;
            }
        };
        PushAdManager manager = PushAdManager.getInstance();

        manager.onAdActive(holder);
        assertFalse(manager.isIdle());
        manager.onAdInactive(holder);
        assertTrue(manager.isIdle());
    }

    @Test
    public void sceneLoadErrorReachesThePagesLoadListeners() {
        List<String> errors = new ArrayList<>();
        RewardCallerContext page = new RewardCallerContext();
        page.getLoadListeners().add(new SceneLoader.LoadListener() {
            @Override
            public void onAdsLoaded(List<LoadedAd> ads) {
            }

            @Override
            public void onError(int code, String msg) {
                errors.add(code + msg);
            }

            @Override
            public void onRequestResult(int count) {
            }
        });
        RewardLoadPresenter presenter = new RewardLoadPresenter();
        presenter.callerContext = page;

        presenter.onError(40003, "none");

        assertEquals(Collections.singletonList("40003none"), errors);
    }

    @Test
    public void tkCardThatFailedToRenderStaysHiddenWhenThePageShows() {
        android.widget.FrameLayout root = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        android.widget.FrameLayout card = new android.widget.FrameLayout(root.getContext());
        card.setId(com.kwad.sdk.R.id.ksad_js_reward_card);
        root.addView(card);
        TkPresenter presenter = new TkPresenter();
        RewardCallerContext page = new RewardCallerContext();
        presenter.create(root);
        presenter.bind(page);

        presenter.onRenderFail(new TKRenderFailReason());
        presenter.onShow();

        assertEquals(android.view.View.GONE, card.getVisibility());
        assertEquals(false, page.cardVisible);
    }

    @Test
    public void tailFrameShowsWhenTheVideoEndsWithNoEndCardShowing() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        android.widget.FrameLayout root = new android.widget.FrameLayout(context);
        TailFrameView tailFrame = new TailFrameView(context, null);
        tailFrame.setId(com.kwad.sdk.R.id.ksad_video_tail_frame);
        tailFrame.setVisibility(android.view.View.GONE);
        root.addView(tailFrame);
        DetailVideoView video = new DetailVideoView(context, null);
        video.setId(com.kwad.sdk.R.id.ksad_video_player);
        root.addView(video);
        AdInfo info = new AdInfo();
        info.adMaterialInfo = new AdInfo.AdMaterialInfo();
        info.adMaterialInfo.materialFeatureList = new ArrayList<>();
        RewardCallerContext page = new RewardCallerContext();
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList = Collections.singletonList(info);
        TailFramePresenter presenter = new TailFramePresenter();
        presenter.create(root);
        presenter.bind(page);

        page.playEndPageListeners.get(0).onPlayEnd();

        assertEquals(android.view.View.VISIBLE, tailFrame.getVisibility());
    }

    @Test
    public void downloadTipsCardHidesWhenItsPageDoesNotLoadInTime() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DownloadTipsCallerContext card = new DownloadTipsCallerContext();
        card.mRootContainer = new AdBaseFrameLayout(activity, null);
        KsAdWebView webView = new KsAdWebView(activity);
        webView.setId(com.kwad.sdk.R.id.ksad_download_tips_web_card_webView);
        card.mRootContainer.addView(webView);
        activity.setContentView(card.mRootContainer);
        card.mAdTemplate = new AdTemplate();
        card.tipsConfig = new AdDialog.Builder().setAdTemplate(card.mAdTemplate).setUrl("http://localhost/tips").build();
        DownloadTipsPresenter presenter = new DownloadTipsPresenter();
        presenter.create(card.mRootContainer);
        presenter.bind(card);
        assertEquals(android.view.View.VISIBLE, webView.getVisibility());

        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(android.view.View.INVISIBLE, webView.getVisibility());
    }

    @Test
    public void serviceProxyHandsAStartOnlyToTheSdksProxyService() {
        AbstractServiceProxy proxy = new AbstractServiceProxy() {
        };
        BaseProxyService proxyService = org.robolectric.Robolectric.setupService(BaseProxyService.class);

        assertEquals(android.app.Service.START_STICKY, proxy.onStartCommand(proxyService, null, 0, 1));
        try {
            proxy.onStartCommand(new android.app.Service() {
                @Override
                public android.os.IBinder onBind(android.content.Intent intent) {
                    return null;
                }
            }, null, 0, 1);
            throw new AssertionError("a plain service was taken");
        } catch (RuntimeException expected) {
            // refused
        }
    }

    @Test
    public void bannerLoadBeforeTheSdkIsReadyAnswersALoadError() {
        List<Integer> codes = new ArrayList<>();
        BannerAdLoader.loadBannerAd(null, new KsLoadManager.BannerAdListener() {
            @Override
            public void onError(int code, String msg) {
                codes.add(code);
            }
        });
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(NetworkError.LOAD_ERROR.errorCode), codes);
    }

    @Test
    public void nativeAdFromAnEmptyBidResponseAnswersEmptyData() {
        List<Integer> codes = new ArrayList<>();
        NativeAdLoader.loadNativeAd("", new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                codes.add(code);
            }

            @Override
            public void onNativeAdLoad(List<com.kwad.sdk.api.KsNativeAd> ads) {
            }
        });
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(NetworkError.EMPTY_DATA.errorCode), codes);
    }

    @Test
    public void adVideoStartsOnlyWhenItsPlayConfigAllowsAutoPlay() {
        KSAdVideoPlayConfigImpl never = new KSAdVideoPlayConfigImpl();
        never.videoAutoPlayType = 3;
        VideoViewController controller = new VideoViewController();
        AdVideoView view = new AdVideoView(RuntimeEnvironment.getApplication(), new AdTemplate(), controller, never);

        view.play();

        assertTrue(controller.isIdle());
        assertEquals(android.view.View.VISIBLE, view.playButton.getVisibility());

        KSAdVideoPlayConfigImpl withNetwork = new KSAdVideoPlayConfigImpl();
        withNetwork.videoAutoPlayType = 1;
        VideoViewController started = new VideoViewController();
        new AdVideoView(RuntimeEnvironment.getApplication(), new AdTemplate(), started, withNetwork).play();

        assertFalse(started.isIdle());
    }

    @Test
    public void webViewLoadRecordIsWrittenThroughItsShrunkNamedConverter() {
        String json = new WebViewLoadMsg().setUrl("https://cdn.test/page").setFailReason("timeout").toJson().toString();

        assertTrue(json.contains("https:\\/\\/cdn.test\\/page"));
        assertTrue(json.contains("timeout"));
    }

    @Test
    public void installOfTheAdsOwnAppCompletesTheRewardInstallTask() {
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adBaseInfo.appPackageName = "com.example.game";
        RewardContext page = new RewardContext();
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList = Collections.singletonList(info);
        ApkInfoCardPresenter presenter = new ApkInfoCardPresenter();
        presenter.create(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
        presenter.bind(page);

        presenter.onApkInstalled("com.example.other");
        assertFalse(page.rewardController.isInstallTaskCompleted());
        presenter.onApkInstalled("com.example.game");
        assertTrue(page.rewardController.isInstallTaskCompleted());
    }

    @Test
    public void endRewardIconShowsAndFollowsRewardVerifyOnlyWhileBound() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        android.widget.FrameLayout root = new android.widget.FrameLayout(context);
        android.widget.FrameLayout iconLayout = new android.widget.FrameLayout(context);
        iconLayout.setId(com.kwad.sdk.R.id.ksad_end_reward_icon_layout);
        iconLayout.setVisibility(android.view.View.GONE);
        android.widget.ImageView icon = new android.widget.ImageView(context);
        icon.setId(com.kwad.sdk.R.id.ksad_end_reward_icon);
        android.widget.FrameLayout deepTask = new android.widget.FrameLayout(context);
        deepTask.setId(com.kwad.sdk.R.id.ksad_detail_reward_deep_task_view_playend);
        TextView countDown = new TextView(context);
        countDown.setId(com.kwad.sdk.R.id.ksad_reward_deep_task_count_down_playend);
        root.addView(iconLayout);
        root.addView(icon);
        root.addView(deepTask);
        root.addView(countDown);
        RewardContext page = new RewardContext();
        page.mAdTemplate = new AdTemplate();
        EndRewardPresenter presenter = new EndRewardPresenter();
        int listeners = RewardVerifyManager.getInstance().listeners.size();
        presenter.create(root);
        presenter.bind(page);

        assertEquals(listeners + 1, RewardVerifyManager.getInstance().listeners.size());
        assertEquals(android.view.View.VISIBLE, iconLayout.getVisibility());
        assertEquals(android.view.View.GONE, deepTask.getVisibility());
        presenter.unbind();
        assertEquals(listeners, RewardVerifyManager.getInstance().listeners.size());
        assertEquals(android.view.View.GONE, iconLayout.getVisibility());
    }

    @Test
    public void webCardPageClosesItsActivityWhenItsJsAsksToDismiss() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebCardPageComponent page = new WebCardPageComponent();
        page.create(new android.widget.FrameLayout(activity));

        new DismissHandler(page).handle("{}", new Answers());

        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullscreenAdWithNoTemplateRendersNativelyAndFollowsTheConfirmDialog() {
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        info.adMaterialInfo = new AdInfo.AdMaterialInfo();
        info.adMaterialInfo.materialFeatureList = new ArrayList<>();
        FullscreenPage page = new FullscreenPage();
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList = Collections.singletonList(info);
        RewardCallerContext caller = new RewardCallerContext();
        caller.mAdTemplate = page.mAdTemplate;
        android.widget.FrameLayout root = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());

        FullscreenPresenter presenter = new FullscreenPresenter(null, root, page, caller);

        assertEquals(RewardRenderResult.DEFAULT, caller.renderResult);
        assertTrue(ConfirmDialogManager.getInstance().listeners.contains(presenter));
        presenter.show();
        assertTrue(caller.confirmDialogShowing);
        presenter.dismiss();
        assertFalse(caller.confirmDialogShowing);
    }
}
