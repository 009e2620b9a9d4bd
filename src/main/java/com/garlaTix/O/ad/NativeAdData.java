/*
 * Holds the content of one native ad (title, description, button text, icon URL, package name,
 * image URLs, media view, a free data object and an extension map) together with the listeners the
 * host supplies for media, downloads, view registration and clicks. The fields are inherited from
 * AdConstants. These methods only assign or return them, with no checks or copying, so a getter
 * hands back exactly what the matching setter received. The constructor passes its Context and
 * AdSlot2 straight to AdConstants, and getAdParam reads the parent's mADParam field.
 */
package com.garlaTix.O.ad;

import ad.manager.AdSlot2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.app.feed.base.AdConstants;

import java.util.HashMap;
import java.util.List;

public class NativeAdData extends AdConstants {

    public NativeAdData(Context con, AdSlot2 mParam) {
        super(con, mParam);
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        mLogoBitmap = logoBitmap;
    }

    public HashMap getExtInfo() {
        return extInfo;
    }

    public MediaListener getMediaListener() {
        return mMediaListener;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    public DownloadListener getDownloadListener() {
        return mDownloadListener;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public Object getData() {
        return data;
    }

    /**
     * Appends to the inherited image list. Nothing in this class removes entries, so repeated
     * calls accumulate.
     */
    public void addImage(String image) {
        mImageList.add(image);
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }


    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * Bulk form of addImage for several image URLs at once.
     */
    public void addImages(List<String> images) {
        mImageList.addAll(images);
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }


    public AdSlot2 getAdParam() {
        return mADParam;
    }

    /** The click report that the host handed in (setRegisterViewClickListener). */
    public RegisterViewClickListener getRegisterViewListener() {
        return mRegisterViewClickListener;
    }

    public void setRegisterViewClickListener(RegisterViewClickListener mRegisterViewClickListener) {
        this.mRegisterViewClickListener = mRegisterViewClickListener;
    }

    /**
     * Fills a different field from setRegisterViewClickListener, and no getter in this class
     * returns it.
     */
    public void setRegisterViewListener(RegisterViewListener mRegisterViewListener) {
        this.mRegisterViewListener = mRegisterViewListener;
    }


    public void setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show through getExtInfo.
     */
    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Like setRegisterViewListener, nothing in this class reads this listener back.
     */
    public void setRegisterListener(RegisterListener mRegisterListener) {
        this.mRegisterListener = mRegisterListener;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    public void setButtonText(String mButtonText) {
        this.mButtonText = mButtonText;
    }

}
