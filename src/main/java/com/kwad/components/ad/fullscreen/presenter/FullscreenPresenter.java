/*
 * Builds the child presenter tree for the fullscreen ad page and picks one render path in the
 * constructor: live TK card, TK image, fullscreen TK card, or the native default set. The three TK
 * paths register one shared render listener; some failure reasons make it fall back to the default
 * presenters. A PlayStatePresenter is added exactly once through attachOnce, either early in
 * addPrePresenters or later with the defaults, depending on the page's attachLate flag. The class
 * also updates shared caller-context state when play ends or a confirm dialog opens or closes, and
 * it hands back presses to its child presenters in a fixed order.
 */
package com.kwad.components.ad.fullscreen.presenter;

import textguard.core.runtime.codec.impl.Decoder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.textguard.strings.runtime.StringDecoder;
import com.kwad.components.ad.fullscreen.FullscreenPage;
import com.kwad.components.ad.fullscreen.presenter.template.TemplateEndPresenter;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.AdPlayEndListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenter;
import com.kwad.components.ad.reward.presenter.PlayStatePresenter;
import com.kwad.components.ad.reward.presenter.TitleBarPresenter;
import com.kwad.components.ad.reward.presenter.portrait.PortraitCardPresenter;
import com.kwad.components.ad.reward.presenter.AdInfoCardPresenter;
import com.kwad.components.ad.reward.presenter.PlayCompletePresenter;
import com.kwad.components.ad.reward.presenter.LiveCardPresenter;
import com.kwad.components.ad.reward.presenter.DetailCardPresenter;
import com.kwad.components.ad.reward.presenter.TopBarPresenter;
import com.kwad.components.ad.reward.presenter.VideoPlayPresenter;
import com.kwad.components.ad.reward.presenter.playend.PlayEndPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.TkPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.TkRewardPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.TkPlayEndPresenter;
import com.kwad.components.ad.reward.presenter.PlayerPresenter;
import com.kwad.components.ad.reward.presenter.webcard.WebCardPresenter;
import com.kwad.components.core.dialog.confirm.ConfirmDialogListener;
import com.kwad.components.core.dialog.confirm.ConfirmDialogManager;
import com.kwad.components.core.page.PageContext;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;
import com.kwad.components.core.webview.tachikoma.manager.TkRenderListenerManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.OrientationUtils;

public final class FullscreenPresenter extends RewardPresenter implements AdPlayEndListener, ConfirmDialogListener {
   private ViewGroup rootView;
   @Nullable
   private PortraitCardPresenter portraitPresenter;
   private TkPresenter imagePresenter;
   private FullscreenPage fullscreenPage;
   @Nullable
   private VideoPlayPresenter playPresenter;
   /**
    * Filled in onCreate, or looked up lazily by getPlayLayout if a render failure needs it first.
    */
   private FrameLayout playLayout;
   /**
    * Set only on the live-native path; onBackPressed consults it last.
    */
   private TkRewardPresenter liveTkPresenter;
   /**
    * Created lazily and reused, so the same instance is added to the manager and later removed in
    * addDefaultPresenters and onUnbind.
    */
   private TkRenderListener tkRenderListener;
   /**
    * Guards attachOnce so PlayStatePresenter is added at most once across the early, default and
    * fallback calls.
    */
   private boolean presenterAdded = false;
   private PageContext pageContext;

   public FullscreenPresenter(PageContext pageContext, ViewGroup rootView, FullscreenPage fullscreenPage, RewardCallerContext callerContext) {
      this.pageContext = pageContext;
      this.fullscreenPage = fullscreenPage;
      this.rootView = rootView;
      // The inherited callerContext must be assigned before setupRenderPath, because path
      // selection and isTkRenderAllowed read it.
      this.callerContext = callerContext;
      this.setupRenderPath();
   }

   @Override
   public final int compareTo(Object other) {
      // The cast throws ClassCastException for a non-listener argument; the result is a priority
      // difference, e.g. 0 against a listener with priority 2 gives -2.
      return this.comparePriority((AdPlayEndListener)other);
   }

   @Override
   public final void dismiss() {
      this.callerContext.setConfirmDialogShowing(false);
      this.callerContext.onConfirmDialogDismissed();
   }

   @Override
   public final int getPriority() {
      return 0;
   }

   /**
    * Video, portrait card and live TK presenters are asked in that order, and the first one that
    * handles the press wins; false means none did, e.g. on the default path without a portrait
    * card only the video presenter is asked.
    */
   public final boolean onBackPressed() {
      if (this.playPresenter != null && this.playPresenter.onBackPressed()) {
         return true;
      } else if (this.portraitPresenter != null && this.portraitPresenter.handleBackPress() == BackPressHandleResult.HANDLED) {
         return true;
      } else {
         return this.liveTkPresenter != null && this.liveTkPresenter.handleBackPress() == BackPressHandleResult.HANDLED;
      }
   }

   @Override
   public final void onAdPlayEnd() {
      this.callerContext.setPlayFinished(true);
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // Caches the play layout from the root view under the shared reward layout id.
      this.playLayout = (FrameLayout)this.rootView.findViewById(R.id.ksad_reward_play_layout);
   }

   @Override
   public final void onPresenterDestroy() {
      super.onPresenterDestroy();
      this.callerContext.addAdPlayEndListener(this);
   }

   @Override
   public final void onUnbind() {
      // Unregisters from all three registries used here: play-end listeners, confirm-dialog
      // listeners and the TK render listener manager.
      super.onUnbind();
      this.callerContext.removeAdPlayEndListener(this);
      ConfirmDialogManager.getInstance().removeListener(this);
      TkRenderListenerManager.getInstance().removeListener(this.tkRenderListener);
   }

   @Override
   public final void show() {
      this.callerContext.onConfirmDialogShown();
      this.callerContext.setConfirmDialogShowing(true);
   }

   /**
    * Removing the render listener first means no further TK render callbacks reach this presenter
    * once the native set is being built.
    */
   private void addDefaultPresenters() {
      TkRenderListenerManager.getInstance().removeListener(this.tkRenderListener);
      // This registration is what lets show() and dismiss() mirror dialog state into the caller
      // context.
      ConfirmDialogManager.getInstance().addListener(this);
      AdTemplate adTemplate = this.fullscreenPage.getAdTemplate();
      AdInfo adInfo = this.fullscreenPage.getAdInfo();
      boolean hideActionBar;
      // The action bar is hidden only when the page asks for that in landscape and the device is
      // not portrait; in portrait, hideActionBar is false and ActionBarPresenter is added.
      if (this.fullscreenPage.isLandscapeActionBarHidden() && !OrientationUtils.isOrientationPortrait()) {
         hideActionBar = true;
      } else {
         hideActionBar = false;
      }

      // With attachLate, PlayStatePresenter joins here rather than in addPrePresenters; attachOnce
      // makes this a no-op if the fallback callback already attached it.
      if (this.fullscreenPage.attachLate) {
         this.attachOnce(this);
      }

      this.addPresenter(new PlayerPresenter(), true);
      if (AdInfoHelper.isTitleBarTextEnabled(adInfo)) {
         this.addPresenter(new TitleBarPresenter(), true);
      }

      this.addPresenter(new TopBarPresenter(), true);
      this.addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.PlayDetailPresenter(), true);
      if (LiveAdHelper.isTkPlayEndEnabled(adInfo)) {
         this.addPresenter(new TkPlayEndPresenter(), true);
      }

      if (!hideActionBar) {
         this.addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter(), true);
      }

      this.addPresenter(new PlayEndPresenter(), true);
      if (LiveAdHelper.isTemplateEndEnabled(adTemplate)) {
         this.addPresenter(new TemplateEndPresenter(), true);
      }

      if (AdInfoHelper.isSecondMaterialImage(adInfo)) {
         this.addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.ImageMaterialPresenter(), true);
      }

      this.addPresenter(new DetailCardPresenter(), true);
      if (AdInfoHelper.isUniverseLiveAd(adInfo)) {
         this.addPresenter(new com.kwad.components.ad.reward.presenter.live.LiveInfoPresenter(), true);
         this.addPresenter(new com.kwad.components.ad.reward.presenter.live.LiveStatusPresenter(), true);
         this.addPresenter(new LiveCardPresenter(), true);
         this.addPresenter(new com.kwad.components.ad.reward.presenter.live.LiveAudiencePresenter(), true);
      }

      // Kept in a field so onBackPressed can give the video presenter first chance at a back
      // press.
      this.playPresenter = new VideoPlayPresenter(adTemplate, false, false);
      this.addPresenter(this.playPresenter, true);
      this.addPresenter(new FullscreenCountdownPresenter(), true);
      this.addPresenter(new FullscreenCloseButtonPresenter(), true);
      this.addPresenter(new WebCardPresenter(adTemplate, false), true);
      this.addPresenter(new AdInfoCardPresenter(adInfo, this.rootView), true);
      this.addPresenter(new PlayCompletePresenter(), true);
   }

   private void addFullscreenTkPresenter() {
      this.addPresenter(new com.kwad.components.ad.fullscreen.card.TkCardPresenter(), true);
   }

   private void addImagePresenter() {
      this.imagePresenter = new com.kwad.components.ad.fullscreen.card.TkImagePresenter();
      this.addPresenter(this.imagePresenter);
   }

   private void addLiveTkPresenter() {
      // Stored so onBackPressed can forward back presses to the live card.
      this.liveTkPresenter = new com.kwad.components.ad.fullscreen.card.TkLivePresenter();
      this.addPresenter(this.liveTkPresenter);
   }

   /**
    * Runs before the render path is chosen, so the presenters it adds come before any
    * path-specific ones.
    */
   private void addPrePresenters() {
      AdInfo adInfo = this.fullscreenPage.getAdInfo();
      // Without attachLate, PlayStatePresenter is attached here, ahead of every other child.
      if (!this.fullscreenPage.attachLate) {
         this.attachOnce(this);
      }

      if (LiveAdHelper.isPortraitCardEnabled(adInfo) && OrientationUtils.isOrientationPortrait()) {
         this.portraitPresenter = new PortraitCardPresenter();
         this.addPresenter(this.portraitPresenter, true);
      }
   }

   /**
    * Checks run in a fixed order. If the switch is off, it reports SWITCH_CLOSE. A second-material
    * image ad returns false without any report. A missing matrix template, or one whose renderType
    * is not 1, reports TK_FILE_LOAD_ERROR.
    */
   private static boolean isTkRenderAllowed(RewardCallerContext context) {
      if (!AppConfigManager.isFullscreenTkEnabled()) {
         RewardMonitor.reportTkRenderFailed(context.mAdTemplate, TKRenderFailReason.SWITCH_CLOSE);
         return false;
      } else if (AdInfoHelper.isSecondMaterialImage(AdTemplateHelper.getAdInfo(context.mAdTemplate))) {
         return false;
      } else {
         AdMatrixInfo.BaseMatrixTemplate template = LiveAdHelper.getMatrixTemplate(context.mAdTemplate);
         if (template != null && template.renderType == 1) {
            return true;
         } else {
            RewardMonitor.reportTkRenderFailed(context.mAdTemplate, TKRenderFailReason.TK_FILE_LOAD_ERROR);
            return false;
         }
      }
   }

   /**
    * Builds the anonymous listener only on first use; the three TK paths in setupRenderPath all
    * register this one instance.
    */
   private TkRenderListener getTkRenderListener() {
      if (this.tkRenderListener == null) {
         this.tkRenderListener = new TkRenderListener() {
            @Override
            public final void onRenderSuccess(String templateId, long elapsed1, long elapsed2, long elapsed3) {
               // Success only marks the context as TK-rendered; the template id and timing
               // arguments are not used.
               FullscreenPresenter.this.callerContext.tkRendered = true;
            }

            @Override
            public final void onRenderFailed(String reason) {
               // TK rendering failed: fall back to the native presenters
               if (StringDecoder.decode(new byte[]{}, 117).equals(reason) || Decoder.decode(new byte[]{}, 135).equals(reason)) {
                  // On these two reasons the render result is left as it was, but the play layout
                  // is prepared before the native presenters are added.
                  FullscreenPresenter.this.attachOnce(FullscreenPresenter.this);
                  // getPlayLayout is used instead of the field because the lookup may not have
                  // happened yet when this callback fires.
                  RewardCallerContext.setupPlayLayout(FullscreenPresenter.this.getContext(), FullscreenPresenter.this.callerContext, FullscreenPresenter.this.getPlayLayout());
                  FullscreenPresenter.this.addDefaultPresenters();
                  return;
               }

               // This reason resets the render result to DEFAULT and adds the native presenters
               // without preparing the play layout; any other reason changes nothing and leaves
               // the TK presenter in place.
               if (StringDecoder.decode(new byte[]{}, 181).equals(reason)) {
                  FullscreenPresenter.this.attachOnce(FullscreenPresenter.this);
                  FullscreenPresenter.this.callerContext.setRenderResult(RewardRenderResult.DEFAULT);
                  FullscreenPresenter.this.addDefaultPresenters();
                  return;
               }

            }
         };
      }

      return this.tkRenderListener;
   }

   /**
    * Branches are tried in order, so an ad that is both live-native and a TK image takes the live
    * path. A null page adds nothing and leaves the render result unset.
    */
   private void setupRenderPath() {
      if (this.fullscreenPage != null) {
         this.addPrePresenters();
         AdInfo adInfo = this.fullscreenPage.getAdInfo();
         boolean liveNative = AdInfoHelper.shouldShowLiveNativeAd(adInfo);
         boolean tkImage = LiveAdHelper.isTkImageAd(adInfo);
         if (liveNative) {
            this.callerContext.setRenderResult(RewardRenderResult.LIVE_TK);
            TkRenderListenerManager.getInstance().addListener(this.getTkRenderListener());
            this.addLiveTkPresenter();
         } else if (tkImage) {
            TkRenderListenerManager.getInstance().addListener(this.getTkRenderListener());
            this.callerContext.setRenderResult(RewardRenderResult.TK_IMAGE);
            this.addImagePresenter();
         } else if (isTkRenderAllowed(this.callerContext)) {
            this.callerContext.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            this.addFullscreenTkPresenter();
            TkRenderListenerManager.getInstance().addListener(this.getTkRenderListener());
         } else {
            this.callerContext.setRenderResult(RewardRenderResult.DEFAULT);
            this.addDefaultPresenters();
         }
      }
   }

   // adds the play state presenter only the first time it is called
   private void attachOnce(FullscreenPresenter presenter) {
      if (this.presenterAdded) {
         return;
      }
      presenter.addPresenter(new PlayStatePresenter(this.callerContext), true);
      this.presenterAdded = true;
   }

   private int comparePriority(AdPlayEndListener other) {
      // Subtraction gives the ordering; both priorities here are small constants, so overflow does
      // not arise with this class's value of 0.
      return this.getPriority() - other.getPriority();
   }

   private FrameLayout getPlayLayout() {
      // Falls back to a fresh lookup when onCreate has not run yet, and caches the result.
      if (this.playLayout == null) {
         this.playLayout = (FrameLayout)this.rootView.findViewById(R.id.ksad_reward_play_layout);
      }

      return this.playLayout;
   }
}
