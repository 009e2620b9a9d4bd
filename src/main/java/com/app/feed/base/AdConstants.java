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

/**
 * A loaded native ad as the network plugins fill it for the views that draw it: its texts, images, media view,
 * the network's own ad object, and the listeners through which the views register clicks and follow video and download.
 */
public class AdConstants {
    public interface RegisterListener {
        void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    public interface RegisterViewListener {
    }

    public interface RegisterViewClickListener {
    }

    public interface MediaListener {
    }

    public interface DownloadListener {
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
    protected HashMap extInfo;
    protected Object data;
    protected View mediaView;
    protected String renderType = "";
    protected MediaListener mMediaListener;
    protected DownloadListener mDownloadListener;
    protected RegisterListener mRegisterListener;
    protected RegisterViewListener mRegisterViewListener;
    protected RegisterViewClickListener mRegisterViewClickListener;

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
}
