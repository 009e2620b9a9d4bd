/*
 * Builds the landing page title bar through TitleBarHelper on the page root view. Its starting
 * visibility comes from the ad template, and afterwards it follows page state changes. onBind
 * first computes isLandingPage, then initTitleBar sets the title, wires the click callbacks and
 * registers a PageStateListener on the PageContext. Page-bar clicks are passed to
 * PageContext.handlePageBarClick together with isLandingPage. Back clicks go to the context's
 * BackClickListener when one is set.
 */
package com.kwad.components.core.page.reward;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.page.listener.BackClickListener;
import com.kwad.components.core.titlebar.TitleBarHelper;
import com.kwad.components.core.titlebar.TitleInfo;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

import textprotect.codec.support.internal.impl.TextDecoder;

public final class TitleBarPresenter extends BasePageComponent {
    private boolean isLandingPage;
    private TitleBarHelper mTitleBarHelper;

    private void initTitleBar() {
        this.mTitleBarHelper = new TitleBarHelper(this.mPageContext.mRootView);
        this.mTitleBarHelper.setTitleInfo(new TitleInfo(getTitle()));
        this.mTitleBarHelper.setTitleBarEnabled(true);
        this.mTitleBarHelper.setClickListener(new TitleBarHelper.ClickListener() {
            @Override
            public final void onPageBarClick(View view) {
                TitleBarPresenter.this.onPageBarClick(view);
            }

            @Override
            public final void onBackClick(View view) {
                TitleBarPresenter.this.onBackClick(view);
            }
        });
        ViewGroup titleBar = this.mTitleBarHelper.getTitleBar();
        AdTemplate adTemplate = this.mPageContext.mAdTemplate;
        int i = 0;
        // The bar stays visible (0) if any of three conditions holds: a forced jump to the landing
        // page, the aggregate middle-page show path being enabled, or a live ad. Otherwise it
        // starts hidden (8).
        if (!adTemplate.mIsForceJumpLandingPage && !com.kwad.sdk.core.response.adinfo.AdInfoHelper.isAggregateMiddlePageShowPathEnabled(adTemplate) && !LiveAdHelper.isLiveAd(AdTemplateHelper.getAdInfo(this.mPageContext.mAdTemplate))) {
            i = 8;
        }
        titleBar.setVisibility(i);
        this.mPageContext.addPageStateListener(new PageStateListener() {
            @Override
            public final void onPageStateChanged(int i2) {
                // Only state 1 shows the bar; every other state hides it.
                TitleBarPresenter.this.mTitleBarHelper.getTitleBar().setVisibility(i2 == 1 ? 0 : 8);
            }
        });
    }

    private void onPageBarClick(View view) {
        PageContext pageContext = this.mPageContext;
        if (pageContext != null) {
            pageContext.handlePageBarClick(this.isLandingPage, view);
        }
    }

    /**
     * Title priority: a non-empty page title from the context, then the ad's display title when
     * adInfoList has a non-null first entry, and otherwise a decoded fallback.
     */
    private String getTitle() {
        String decode = TextDecoder.decode(new byte[]{}, 163);
        if (!TextUtils.isEmpty(this.mPageContext.mPageTitle)) {
            return this.mPageContext.mPageTitle;
        }
        List<AdInfo> list = this.mPageContext.mAdTemplate.adInfoList;
        if (list != null && list.size() > 0 && this.mPageContext.mAdTemplate.adInfoList.get(0) != null) {
            decode = AdInfoHelper.getDisplayTitle(AdTemplateHelper.getAdInfo(this.mPageContext.mAdTemplate));
        }
        return decode;
    }

    private void onBackClick(View view) {
        BackClickListener backClickListener = this.mPageContext.mBackClickListener;
        if (backClickListener != null) {
            backClickListener.onBackClick();
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Must be computed before initTitleBar, since page-bar clicks read it. TextUtils.equals
        // also counts two null URLs as equal.
        this.isLandingPage = TextUtils.equals(this.mPageContext.mPageUrl, AdInfoHelper.getH5Url(AdTemplateHelper.getAdInfo(this.mPageContext.mAdTemplate)));
        initTitleBar();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Callback for page state changes; this presenter treats only state 1 as visible.
     */
    public interface PageStateListener {
        void onPageStateChanged(int i);
    }
}
