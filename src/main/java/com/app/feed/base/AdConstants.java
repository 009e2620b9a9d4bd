package com.app.feed.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.manager.AdSlot2;
import com.priledor.holder.builder.LayoutHolder;

/**
 * A loaded native ad as the network plugins fill it for the views that draw it: its texts, images, media view,
 * the network's own ad object, and the listeners through which the views register clicks and follow video and download.
 */
public class AdConstants {
    public interface RegisterListener {
        void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    public interface RegisterViewListener {
        void registerAd(LayoutHolder holder, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** The click report a host hands a native ad: told of each click on a bidding or a plain ad, then done. */
    public interface RegisterViewClickListener {
        boolean isBiddingAd();

        void reportEvent(String event, String value);

        void finishReport();
    }

    /** What a template shows of the ad's video as the network plays it. */
    public interface MediaListener {
        default void onVideoLoad() {
        }

        default void onError(int code, String message) {
        }

        default void onVideoAdStartPlay() {
        }

        default void onVideoAdPaused() {
        }

        default void onVideoAdContinuePlay() {
        }

        default void onProgressUpdate(long current, long duration) {
        }

        default void onVideoAdComplete() {
        }
    }

    /** What a template shows of the app download that a click starts. */
    public interface DownloadListener {
        default void onStart() {
        }

        default void onFinish() {
        }

        default void onProgress(int progress) {
        }

        default void onError(int code, String message) {
        }

        default void onDownloadComplete() {
        }

        default void onDownloadFailed(int code, String message) {
        }

        default void onInstallComplete() {
        }
    }

    /** What a template shows of the ad's state as the network reports it. */
    public interface Listener {
        void onStateChanged(int state);

        void onTitleReady();

        void onDescriptionReady();

        void onCtaChanged(int ctaType, String result);
    }

    /** Where a template was clicked: the ad itself, its second button, or its close mark. */
    public static final class Click {
        public enum Area {
            PRIMARY, SECONDARY, TERTIARY, ACTION, CLOSE
        }
    }

    /** The templates' other names for where they were clicked. */
    public static final class ClickTarget {
        public enum Kind {
            MEDIA, CTA, CLOSE
        }
    }

    public static final class Action {
        public enum Position {
            FIRST, SECOND, THIRD
        }
    }

    protected final Context context;
    protected final AdSlot2 mADParam;
    protected String mTitle = "";
    protected String mDesc = "";
    protected String mIconUrl = "";
    protected String mButtonText = "";
    protected String mPackageName = "";
    protected final List<String> mImageList = new ArrayList<>();
    protected Bitmap mLogoBitmap;
    protected Bitmap mImageBitmap;
    protected HashMap extInfo;
    protected Object data;
    protected View mediaView;
    protected String renderType = "";
    protected MediaListener mMediaListener;
    protected DownloadListener mDownloadListener;
    protected RegisterListener mRegisterListener;
    protected RegisterViewListener mRegisterViewListener;
    protected RegisterViewClickListener mRegisterViewClickListener;
    protected Listener mInteractionListener;

    public AdConstants(Context context, AdSlot2 param) {
        this.context = context;
        this.mADParam = param;
    }

    /** The request that this ad was loaded for. */
    public AdSlot2 getRequest() {
        return mADParam;
    }

    public AdSlot2 getSlot() {
        return mADParam;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    /** The ad's first image. */
    public String getImageUrl() {
        return mImageList.isEmpty() ? "" : mImageList.get(0);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public View getMediaView() {
        return mediaView;
    }

    // ---- what the ad templates (ads.nativead.view) read and call ----

    public AdSlot2 getAdInfo() {
        return getAdRequest();
    }

    public AdSlot2 getAdRequest() {
        return mADParam;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    /** The picture to draw when the ad has no image: its icon. */
    public String getFallbackImageUrl() {
        return mIconUrl;
    }

    public String getHeadline() {
        return getTitle();
    }

    public String getDescription() {
        return getDesc();
    }

    public String getSubtitle() {
        return getDesc();
    }

    public String getFooterText() {
        return getDesc();
    }

    public String getCallToAction() {
        return getButtonText();
    }

    public String getCtaText() {
        return getButtonText();
    }

    public String getCtaLabel() {
        return getButtonText();
    }

    public String getActionText() {
        return getButtonText();
    }

    /** Who offers the ad: the networks fill only the title. */
    public String getAdvertiser() {
        return getTitle();
    }

    public String getSponsor() {
        return getTitle();
    }

    public String getAppName() {
        return getTitle();
    }

    /** The mark beside the network's logo: the network that serves the ad. */
    public String getLabelText() {
        return mADParam == null ? "" : mADParam.getSource();
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public Bitmap getBitmap() {
        return mLogoBitmap;
    }

    /** The ad's picture once a template has loaded it. */
    public void setBitmap(Bitmap bitmap) {
        mImageBitmap = bitmap;
    }

    public Bitmap getPreviewImage() {
        return mImageBitmap;
    }

    public Bitmap getImageBitmap() {
        return mImageBitmap;
    }

    public Bitmap getCoverBitmap() {
        return mImageBitmap;
    }

    public Bitmap getMediaBitmap() {
        return mImageBitmap;
    }

    public String getLabel() {
        return getLabelText();
    }

    public String getSubTitle() {
        return getDesc();
    }

    public int getSlotId() {
        return mADParam.getSlotId();
    }

    public String getPlacement() {
        return mADParam.getPlacement();
    }

    /** The ad's media kind as its network names it. */
    public String getMediaType() {
        return renderType;
    }

    public Bitmap getLogo() {
        return mLogoBitmap;
    }

    public View getAdView() {
        return mediaView;
    }

    public void setDownloadProgressListener(DownloadListener listener) {
        mDownloadListener = listener;
    }

    public void setDownloadListener(DownloadListener listener) {
        mDownloadListener = listener;
    }

    /** Hands the drawn template to the network: the holder's view and the views that count as ad clicks. */
    public void attachView(LayoutHolder holder, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(holder, clickViews, params);
        }
    }

    public void addToParent(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickViews,
                    params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null);
        }
    }

    /** A click on the template's ad or its second button counts as the ad's click. */
    public void onAdClick(Click.Area area, View view) {
        if (mADParam != null) {
            mADParam.notifyClick();
        }
    }

    public void trackClick(Click.Area area, View view) {
        handleClick(area, view);
    }

    public void trackEvent(ClickTarget.Kind kind, View view) {
        handleClick(kind == ClickTarget.Kind.CLOSE ? Click.Area.CLOSE : Click.Area.PRIMARY, view);
    }

    public void reportAction(Action.Position position, View view) {
        onAdClick(Click.Area.PRIMARY, view);
    }

    public void setInteractionListener(Listener listener) {
        mInteractionListener = listener;
    }

    /** A click on the close mark closes the request's ad. */
    public void handleClick(Click.Area area, View view) {
        if (area != Click.Area.CLOSE) {
            onAdClick(area, view);
        } else if (mADParam != null) {
            mADParam.notifyClosed();
        }
    }

    /** Lets go of what the ad holds once its template closes. */
    public void release() {
        mImageBitmap = null;
        mediaView = null;
        mRegisterListener = null;
        mRegisterViewListener = null;
        mDownloadListener = null;
    }
}
