/*
 * Reads a parsed ad description (AdInfo, and in a few methods the AdTemplate that holds it) and
 * turns its fields into values the display and playback code can use: labels with fallbacks,
 * material URLs and sizes, timings converted from seconds to milliseconds, and on/off switches.
 * Material lookups first pass the raw material type through getMaterialType, then scan
 * materialFeatureList by featureType: entries of type 1 feed the video helpers, entries of type 2
 * the image helpers, and type 3 is the last fallback for covers and first frames. Many lookups
 * return an empty MaterialFeature, an empty string or a fixed number instead of null, so callers
 * keep going with blank data. The only outside state read is the ConfigService and
 * DownloadConfigService from ServiceProvider and the last push-ad show time from SharedPrefsUtils;
 * nothing is written back.
 */
package com.kwad.sdk.core.response.adinfo;

import ad.text.format.TextHelper;
import strings.codec.decoder.core.Decoder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.MaterialInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.provider.ConfigService;
import com.kwad.sdk.service.provider.DownloadConfigService;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.SharedPrefsUtils;
import com.kwad.sdk.utils.ViewUtils;
import com.strings.codec.text.StringDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so each call reads the passed object again and results
 * are never cached.
 */
public final class AdInfoHelper
{
    public static String formatIntegerLabel(int i) {
        // The decoded prefix comes first, then the integer, and TextHelper then adds a decoded
        // suffix to the builder and returns the finished string.
        StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 104)).append(i);
        return TextHelper.appendBytesToString(new byte[]{37}, 192, builder);
    }

    @Deprecated
    public static String formatIntegerText(int integer) {
        return formatWithDefault(integer, Decoder.decode(new byte[]{}, 166));
    }

    /**
     * A null format is replaced by a decoded default before String.format runs, so the method
     * never passes a null pattern to the formatter.
     */
    public static String formatWithDefault(int value, String format) {
        String str = format;
        if (format == null) {
            str = StringDecoder.decode(new byte[]{}, 213);
        }
        return String.format(str, Integer.valueOf(value));
    }

    @Deprecated
    public static boolean hasMerchantLiveReservation(@NonNull AdTemplate template) {
        // The AdInfo is taken from the template before the reservation check, and
        // info.adStyleConfInfo is read without a null check, so the template must carry style
        // config.
        AdInfo info = AdTemplateHelper.getAdInfo(template);
        AdMatrixInfo.MerchantLiveReservationInfo liveReservationInfo = LiveAdHelper.getMerchantLiveReservationInfo(template);
        // Both parts must hold: reservation info exists and is not empty, and the inner ad type is
        // exactly 2.
        return (liveReservationInfo != null && !liveReservationInfo.isEmpty()) && info.adStyleConfInfo.innerAdType == 2;
    }

    @Deprecated
    public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo adInfo) {
        int innerAdType = adInfo.adStyleConfInfo.innerAdType;
        return innerAdType == 4 || innerAdType == 5;
    }

    @Deprecated
    public static boolean isInnerAdTypeOne(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    @Deprecated
    public static boolean isInnerAdTypeSeven(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    @Deprecated
    public static boolean isInnerAdTypeThree(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    @Nullable
    public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    public static float getAppScore(@NonNull AdInfo adInfo) {
        // The raw score is stored ten times larger than the shown rating; zero or negative scores
        // mean no score and give 0.0.
        if (adInfo.adBaseInfo.appScore <= 0) {
            return 0.0f;
        }
        // For example a raw score of 45 gives 4.5, and 38 gives 3.8.
        return adInfo.adBaseInfo.appScore / 10.0f;
    }

    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        // Buckets the raw ten-times score into half stars with a floor of 3: below 30 (a missing
        // score of 0 included) gives 3.0, 30 to 34.9 gives 3.5, and so on; 42 falls in the 40 to
        // 44.9 bucket and gives 4.5, and 45 or more gives 5.0.
        float appScore = adInfo.adBaseInfo.appScore;
        return appScore < 30.0f ? 3.0f : appScore < 35.0f ? 3.5f : appScore < 40.0f ? 4.0f : appScore < 45.0f ? 4.5f : 5.0f;
    }

    /**
     * The order is: a decoded text for a null AdInfo, then the ad's own description if not empty,
     * then one decoded default for app ads and another for all other ads.
     */
    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        if (adInfo == null) {
            return Decoder.decode(new byte[]{}, 63);
        }
        String actionDescription = adInfo.adBaseInfo.adActionDescription;
        if (!TextUtils.isEmpty(actionDescription)) {
            return actionDescription;
        }
        if (isAppAd(adInfo)) {
            return StringDecoder.decode(new byte[]{}, 75);
        }
        return Decoder.decode(new byte[]{}, 43);
    }

    public static String getAdSourceDescription(AdInfo adInfo) {
        // ObjectUtils.isNullString decides whether the server value counts as missing; in that
        // case a decoded default is shown.
        if (ObjectUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return StringDecoder.decode(new byte[]{}, 103);
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    public static boolean isAppAd(@NonNull AdInfo adInfo) {
        // Interaction type 1 is the one this class treats as an app ad; it drives the
        // app-versus-web choice in the title, icon, landing page and jump-type helpers.
        return getInteractionType(adInfo) == 1;
    }

    public static boolean isAdBrowseEnabled(AdInfo ksAdInfo) {
        // A DownloadConfigService that disables ad browsing wins over everything else; if no such
        // service is registered the check is skipped.
        DownloadConfigService downloadConfigService = ServiceProvider.get(DownloadConfigService.class);
        // Otherwise browsing needs both a non-empty processed H5 URL and enableAdBrowse equal to
        // exactly 1; any other value, 0 included, turns it off.
        return (downloadConfigService != null && downloadConfigService.isAdBrowseDisabled()) ? false : (TextUtils.isEmpty(getH5Url(ksAdInfo)) || ksAdInfo.adStyleInfo.adBrowseInfo.enableAdBrowse != 1) ? false : true;
    }

    @NonNull
    public static String getRewardDescription(@NonNull AdInfo adInfo) {
        String str = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        // An empty reward description is replaced by a decoded default, which matches the @NonNull
        // on this method.
        return TextUtils.isEmpty(str) ? Decoder.decode(new byte[]{}, 16) : str;
    }

    /**
     * This getter and the two after it return 0 for a null AdInfo, so 0 doubles as the "no ad"
     * card type.
     */
    public static int getActionBarType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.confirmCardType;
    }

    private static boolean isNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    public static boolean shouldShowLiveNativeAd(@NonNull AdInfo adInfo) {
        // Needs all three: the ad is a live ad by isUniverseLiveAd, LiveAdHelper gives a non-empty
        // live stream text, and the style config does not ask for the native path for outer live
        // ads.
        return isUniverseLiveAd(adInfo) && !TextUtils.isEmpty(LiveAdHelper.getLiveStreamInfo(adInfo)) && !isNativeForOuterLiveAd(adInfo);
    }

    /**
     * This getter and the reward-strategy ones below read adRewardInfo and its inner objects with
     * no null checks, so they assume a fully parsed reward block.
     */
    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo ksAdInfo) {
        return ksAdInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo ksAdInfo) {
        return ksAdInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    @NonNull
    public static String getDisplayAppName(@NonNull AdInfo info) {
        String appName = getRealAppName(info);
        return TextUtils.isEmpty(appName) ? StringDecoder.decode(new byte[]{}, 151) : appName;
    }

    public static boolean isBannerVideoSoundOn(AdInfo ksAdInfo) {
        // Banner sound is on only for videoSoundType 2; a null AdInfo or banner block counts as
        // off.
        return (ksAdInfo == null || ksAdInfo.adBannerInfo == null || ksAdInfo.adBannerInfo.videoSoundType != 2) ? false : true;
    }

    public static boolean isBannerAutoPlayAllowed(AdInfo ksAdInfo) {
        // Auto play is allowed for videoAutoPlayType 1 or 0; any other type, or a missing AdInfo
        // or banner block, gives false.
        return (ksAdInfo == null || ksAdInfo.adBannerInfo == null || ksAdInfo.adBannerInfo.videoAutoPlayType != 1) ? ksAdInfo != null && ksAdInfo.adBannerInfo != null && ksAdInfo.adBannerInfo.videoAutoPlayType == 0 : true;
    }

    public static boolean isBannerAutoPlayTypeTwo(AdInfo ksAdInfo) {
        // Type 2 is tested on its own here, apart from the 0 and 1 cases handled by
        // isBannerAutoPlayAllowed.
        return (ksAdInfo == null || ksAdInfo.adBannerInfo == null || ksAdInfo.adBannerInfo.videoAutoPlayType != 2) ? false : true;
    }

    public static int getBannerAutoPlayType(AdInfo ksAdInfo) {
        return ksAdInfo.adBannerInfo.videoAutoPlayType;
    }

    public static boolean isBannerCarouselSupported(AdInfo ksAdInfo) {
        return ksAdInfo.adBannerInfo.isSupportCarousel;
    }

    public static boolean isDownloadPauseEnabled(AdInfo ksAdInfo) {
        // Pausing a download is allowed only when the download-safety block exists and its flag is
        // set.
        return (ksAdInfo == null || ksAdInfo.downloadSafeInfo == null || !ksAdInfo.downloadSafeInfo.downloadPauseEnable) ? false : true;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    public static int getDrawActionBarFirstTime(@NonNull AdInfo adInfo) {
        // Gives the first reveal point in seconds, 3 when the configured value is zero or
        // negative.
        int[] drawActionBarTimes = getDrawActionBarTimes(adInfo);
        return drawActionBarTimes[0] > 0 ? drawActionBarTimes[0] : 3;
    }

    public static int getDrawActionBarSecondTime(@NonNull AdInfo adInfo) {
        int[] drawActionBarTimes = getDrawActionBarTimes(adInfo);
        // The second reveal point is cumulative: the second gap (3 if not positive) plus the first
        // point. With configured parts 5, 4 and 2 this gives 9.
        return (drawActionBarTimes[1] > 0 ? drawActionBarTimes[1] : 3) + getDrawActionBarFirstTime(adInfo);
    }

    public static int getDrawActionBarThirdTime(@NonNull AdInfo adInfo) {
        int[] drawActionBarTimes = getDrawActionBarTimes(adInfo);
        // The third point adds the third gap to the second point, so parts 5, 4 and 2 give 11;
        // each call parses the config again.
        return (drawActionBarTimes[2] > 0 ? drawActionBarTimes[2] : 3) + getDrawActionBarSecondTime(adInfo);
    }

    @NonNull
    private static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        // Starts from three gaps of 3 seconds, which stay in place when the config is empty, has
        // fewer than three parts, or fails to parse.
        int[] times = new int[]{3, 3, 3};
        String timesConfig = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (!TextUtils.isEmpty(timesConfig)) {
            try {
                // Splits on a decoded separator; parts past the third are ignored.
                String[] split = timesConfig.split(Decoder.decode(new byte[]{}, 220));
                if (split.length >= 3) {
                    // The parts are stored one at a time, so if the second or third part is not a
                    // number the earlier stored parts stay and the rest keep the default 3.
                    times[0] = Integer.parseInt(split[0]);
                    times[1] = Integer.parseInt(split[1]);
                    times[2] = Integer.parseInt(split[2]);
                }
            } catch (Exception e) {
                // A parse error is only logged; the caller still gets a full three-entry array.
                Logger.printStackTrace(e);
            }
        }
        return times;
    }

    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    public static String getPlaceholderText() {
        return Decoder.decode(new byte[]{}, 61);
    }

    public static boolean isDerivativeMaterial(@NonNull AdInfo adInfo) {
        // Derivative material is recognised by derivativeMaterialType 6 or 2; all other values
        // count as not derivative.
        return adInfo.adMaterialInfo.derivativeMaterialType == 6 || adInfo.adMaterialInfo.derivativeMaterialType == 2;
    }

    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        // Uses switch fall-through as a chain of fallbacks: image types 2 and 3 try the type-2
        // features first, then the type-1 features, then type 3; video type 1 starts at type-1
        // features; type 8 tries only type 3.
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                // For a type-2 feature the material URL is taken before its cover URL, because for
                // an image the picture itself can serve as the cover.
                for (MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2) {
                        if (!TextUtils.isEmpty(feature.materialUrl)) {
                            return feature.materialUrl;
                        }
                        if (!TextUtils.isEmpty(feature.coverUrl)) {
                            return feature.coverUrl;
                        }
                    }
                }
                // fall through
            case 1:
                for (MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1 && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
                // fall through
            case 8:
                for (MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 3 && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
                break;
            // Material types normalized to 0 have no cover at all and return an empty string at
            // once.
            default:
                return "";
        }
        // Reached when every fallback loop found nothing.
        return "";
    }

    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        // Video material (type 1) skips the search and takes the blur URL of the first feature;
        // image types try each type-2 feature with a blur URL first.
        switch (getMaterialType(adInfo)) {
            case 1:
                break;
            case 2:
            case 3:
                for (MaterialFeature next : adInfo.adMaterialInfo.materialFeatureList) {
                    if (next.featureType == 2 && !TextUtils.isEmpty(next.blurBackgroundUrl)) {
                        return next.blurBackgroundUrl;
                    }
                }
                break;
            // Types 0 and 8 both land here and have no blur background.
            default:
                return "";
        }
        // getDefaultMaterialFeature gives an empty feature for an empty list, so this reads the
        // blur field of that empty feature then.
        return getDefaultMaterialFeature(adInfo).blurBackgroundUrl;
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    public static int getInteractionType(@NonNull AdInfo adInfo) {
        // Only operation types 1 and 2 pass through; every other raw value becomes 0.
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        // Returns the first entry as stored, null included; an empty feature is built only for a
        // null or empty list.
        List<MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        if (CollectionUtils.isNotEmpty(materialFeatureList)) {
            return materialFeatureList.get(0);
        }
        return new MaterialFeature();
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getDefaultMaterialFeature(@NonNull AdInfo adInfo) {
        List<MaterialFeature> list = adInfo.adMaterialInfo.materialFeatureList;
        // Unlike getFirstMaterialFeature this calls size() directly, so the list must not be null,
        // while a null first entry is replaced by an empty feature.
        MaterialFeature materialFeature = list.size() > 0 ? list.get(0) : null;
        return materialFeature == null ? new MaterialFeature() : materialFeature;
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    public static String getH5Url(@NonNull AdInfo adInfo) {
        Context context;
        // Without a registered ConfigService the context passed to processUrl is null.
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            context = null;
        } else {
            context = configService.getContext();
        }
        String str = adInfo.adConversionInfo.h5Url;
        // An empty H5 URL returns "" without calling processUrl; otherwise the URL goes through
        // processUrl together with the client proofread-time flag.
        return TextUtils.isEmpty(str) ? "" : ViewUtils.processUrl(context, str, isClientProofreadTimeEnabled(adInfo));
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        // Takes the first non-null feature of type 1 that has a material URL; later matches are
        // never looked at.
        for (MaterialFeature next : adInfo.adMaterialInfo.materialFeatureList) {
            if (next != null && next.featureType == 1 && !TextUtils.isEmpty(next.materialUrl)) {
                return next;
            }
        }
        // When nothing matches a warning is logged and an empty feature is returned, so width,
        // height and duration read from it come from a fresh MaterialFeature.
        Logger.w(Decoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 11));
        return new MaterialFeature();
    }

    public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo smallAppJumpInfo) {
        if (smallAppJumpInfo == null) {
            return false;
        }
        // A jump is valid only when media app id, origin id and jump URL are all non-empty; one
        // empty field rejects it.
        return (TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId) || TextUtils.isEmpty(smallAppJumpInfo.originId) || TextUtils.isEmpty(smallAppJumpInfo.smallAppJumpUrl)) ? false : true;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static boolean isKeepPlayingSupported(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        // A value that ObjectUtils.isNullString treats as missing becomes "" so callers get a
        // string and not null.
        return ObjectUtils.isNullString(adInfo.adConversionInfo.liveServiceToken) ? "" : adInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    public static int getMaterialType(AdInfo adInfo) {
        // Normalizes the raw material type: 1 stays 1, 2 stays 2, 5 becomes 3, 8 stays 8, and
        // every other value (3, 4, 6, 7 and unknown ones) becomes 0, which the material switches
        // above treat as "no material".
        int i = 1;
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                break;
            case 2:
                i = 2;
                break;
            case 3:
            case 4:
            case 6:
            case 7:
            default:
                i = 0;
                break;
            case 5:
                i = 3;
                break;
            case 8:
                i = 8;
                break;
        }
        return i;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getSecondMaterialFeature(@NonNull AdInfo adInfo) {
        // Picks the first non-null type-2 feature with a material URL, the image counterpart of
        // getVideoMaterialFeature, and logs a warning with an empty feature when none exists.
        for (MaterialFeature next : adInfo.adMaterialInfo.materialFeatureList) {
            if (!(next == null || next.featureType != 2 || TextUtils.isEmpty(next.materialUrl))) {
                return next;
            }
        }
        Logger.w(Decoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 176));
        return new MaterialFeature();
    }

    public static boolean isPortraitMaterial(AdInfo adInfo) {
        MaterialFeature materialFeature;
        // Video ads measure the type-1 feature and every other type measures the type-2 feature.
        if (isVideoMaterial(adInfo)) {
            materialFeature = getVideoMaterialFeature(adInfo);
        } else {
            materialFeature = getSecondMaterialFeature(adInfo);
        }
        // Uses the material's width and height, and only a strictly taller shape counts as
        // portrait; a square one does not.
        return materialFeature.height > materialFeature.width;
    }

    public static boolean isVideoMaterialVertical(AdInfo adInfo) {
        MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.height > materialFeature.width;
    }

    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).width;
    }

    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        // Only material type 2 reads its duration from the type-2 feature; all other types, 0
        // included, use the video feature.
        if (getMaterialType(adInfo) == 2) {
            return getSecondMaterialFeature(adInfo).videoDuration;
        }
        return getVideoMaterialFeature(adInfo).videoDuration;
    }

    public static long getVideoDurationMillis(@NonNull AdInfo adInfo) {
        if (getMaterialType(adInfo) == 2) {
            // Multiplying by the long 1000L does the sum in long arithmetic, so large durations do
            // not overflow int; 15 seconds gives 15000.
            return getSecondMaterialFeature(adInfo).videoDuration * 1000L;
        }
        return getVideoMaterialFeature(adInfo).videoDuration * 1000L;
    }

    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).height;
    }

    @NonNull
    public static MaterialInfo buildMaterialInfo(@NonNull AdInfo adInfo) {
        // Tries the video's first frame and its video size first, and the cover with the material
        // size second.
        String videoFirstFrame = getVideoFirstFrame(adInfo);
        int videoWidth = getVideoWidth(adInfo);
        int videoHeight = getVideoHeight(adInfo);
        boolean isFallback = false;
        // One bad part is enough for the fallback: a missing or invalid frame URL, or a zero width
        // or height. A 0x720 video, for example, switches to the cover even when the frame URL is
        // fine.
        if (ObjectUtils.isNullString(videoFirstFrame) || ObjectUtils.isInvalidString(videoFirstFrame) || videoWidth == 0 || videoHeight == 0) {
            // The fallback width and height come from the video feature's width and height fields,
            // not from the feature that supplied the cover URL.
            videoFirstFrame = getCoverUrl(adInfo);
            videoWidth = getMaterialWidth(adInfo);
            videoHeight = getMaterialHeight(adInfo);
            isFallback = true;
        }
        String tag = StringDecoder.decode(new byte[]{}, 111);
        StringBuilder sb = new StringBuilder(Decoder.decode(new byte[]{}, 167));
        sb.append(videoFirstFrame);
        // The fallback flag goes into the debug log line, so the log shows which source the frame
        // came from.
        TextHelper.appendBytesBool(new byte[]{}, 17, sb, isFallback);
        Logger.d(tag, sb.append(StringDecoder.decode(new byte[]{}, 66)).toString());
        return new MaterialInfo(videoFirstFrame, videoWidth, videoHeight, true, isFallback);
    }

    public static String getVideoFirstFrame(@NonNull AdInfo adInfo) {
        // Same fall-through order as getCoverUrl, but reads firstFrame and never takes a material
        // URL; type 0 matches no case and returns "".
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (MaterialFeature next : adInfo.adMaterialInfo.materialFeatureList) {
                    if (next.featureType == 2 && !TextUtils.isEmpty(next.firstFrame)) {
                        return next.firstFrame;
                    }
                }
                // fall through
            case 1:
                for (MaterialFeature next2 : adInfo.adMaterialInfo.materialFeatureList) {
                    if (next2.featureType == 1 && !TextUtils.isEmpty(next2.firstFrame)) {
                        return next2.firstFrame;
                    }
                }
                // fall through
            case 8:
                for (MaterialFeature next3 : adInfo.adMaterialInfo.materialFeatureList) {
                    if (next3.featureType == 3 && !TextUtils.isEmpty(next3.firstFrame)) {
                        return next3.firstFrame;
                    }
                }
                break;
        }
        return "";
    }

    public static boolean isThirdDownloadSupported(@NonNull AdInfo adInfo) {
        // Third-party download is on only for the exact value 1.
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        // Reads videoWidth and videoHeight, which buildMaterialInfo keeps apart from the width and
        // height fields used for material shape.
        return getVideoMaterialFeature(adInfo).videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoHeight;
    }

    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        // This reward-task getter and the interact ones below walk adMatrixInfo down to the task
        // or interact block without null checks.
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
        // A reward task counts as present only when its template id is non-empty.
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    public static boolean hasPushTkTemplate(@NonNull AdInfo adInfo) {
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            // A missing push template is logged at debug level before false is returned.
            Logger.d(Decoder.decode(new byte[]{}, 190), Decoder.decode(new byte[]{}, 138));
            return false;
        }
        return true;
    }

    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        // Needs both the style switch and a non-empty interact template id; a switch without a
        // template still gives false.
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
        Context context;
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            context = null;
        } else {
            context = configService.getContext();
        }
        // Unlike getH5Url there is no empty check, so an empty or null deeplink still goes through
        // processUrl.
        return ViewUtils.processUrl(context, adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    public static long getPhotoId(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).photoId;
    }

    public static boolean isVideoPortrait(@NonNull AdInfo adInfo) {
        MaterialFeature videoMaterialFeature = getVideoMaterialFeature(adInfo);
        // Uses videoWidth and videoHeight, and a square video counts as portrait here, unlike
        // isPortraitMaterial, where a square one does not.
        return videoMaterialFeature.videoWidth <= videoMaterialFeature.videoHeight;
    }

    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        // A null AdInfo or an empty label both give the decoded default.
        return (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) ? Decoder.decode(new byte[]{}, 9) : adInfo.adBaseInfo.openAppLabel;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        // Missing style config logs a warning and returns 1, so skip confirmation stays on by
        // default.
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Logger.w(StringDecoder.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 182));
        return 1;
    }

    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
        // Any non-zero switch value turns confirmation on, not only 1.
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    // the ad data read here carries no direct-close switch: the reward page ends through its play-end flow
    public static boolean isDirectCloseEnabled(@Nullable AdInfo adInfo) {
        return false;
    }

    // the ad data read here carries no deep-task switch: a skipped play end leaves the deep-task view as it was bound
    public static boolean shouldHideDeepTask(@Nullable AdInfo adInfo) {
        return false;
    }

    public static long getFullScreenSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            // Converts seconds to milliseconds in long arithmetic; missing style config falls back
            // to 5000 ms, which is 5 seconds.
            return adInfo.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        Logger.w(Decoder.decode(new byte[]{}, 69), Decoder.decode(new byte[]{}, 92));
        return 5000L;
    }

    public static long getCloseDelayMillis(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            // A missing style config gives 0 ms here, meaning no close delay.
            return adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        Logger.w(Decoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 74));
        return 0L;
    }

    public static long getPlayableCloseMillis(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        Logger.w(StringDecoder.decode(new byte[]{}, 148), Decoder.decode(new byte[]{}, 255));
        return 0L;
    }

    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        // Only non-app ads can show the landing page, on top of the rules in isLandingPageEnabled.
        return !isAppAd(adInfo) && isLandingPageEnabled(adInfo);
    }

    public static boolean isLandingPageEnabled(@NonNull AdInfo adInfo) {
        // Needs showLandingPage equal to 1, no reward task of type 1 with a template, and no
        // extra-click reward; failing any one of them disables it.
        return adInfo.adRewardInfo.showLandingPage == 1 && (!hasRewardTaskTemplate(adInfo) || getRewardTaskType(adInfo) != 1) && !isExtraClickReward(adInfo);
    }

    public static int getShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    public static long getSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        // The reward skip and reward times are stored in seconds; these two getters turn them into
        // milliseconds as long, while the two after return the raw seconds.
        return adInfo.adRewardInfo.skipShowTime * 1000L;
    }

    public static long getRewardTimeMillis(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime * 1000L;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo info) {
        return info.advertiserInfo.rawUserName;
    }

    @NonNull
    public static String getDisplayTitle(@NonNull AdInfo adInfo) {
        String rawUserName;
        // App ads use the app name, other ads the product name, and an empty result falls back to
        // the advertiser's raw user name and then to a decoded default.
        if (isAppAd(adInfo)) {
            rawUserName = getAppName(adInfo);
        } else {
            rawUserName = getProductName(adInfo);
        }
        if (TextUtils.isEmpty(rawUserName)) {
            rawUserName = adInfo.advertiserInfo.rawUserName;
        }
        return TextUtils.isEmpty(rawUserName) ? Decoder.decode(new byte[]{}, 192) : rawUserName;
    }

    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    public static boolean isUniverseLiveAd(@NonNull AdInfo adInfo) {
        // A live ad needs live type 1 and a non-zero advertiser user id; type 1 with user id 0
        // does not count.
        return adInfo.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(adInfo) != 0L;
    }

    public static boolean isLiveAdOrInnerTypeSeven(@NonNull AdInfo adInfo) {
        // Combines the live-ad test with inner ad type 7, so either one is enough.
        return isUniverseLiveAd(adInfo) || isInnerAdTypeSeven(adInfo);
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String getAppIconOrPortraitUrl(@NonNull AdInfo adInfo) {
        String str = adInfo.adBaseInfo.appIconUrl;
        // The app icon is used only for app ads with a non-empty icon URL; in every other case the
        // advertiser portrait URL is returned, which may itself be empty.
        return (TextUtils.isEmpty(str) || !isAppAd(adInfo)) ? adInfo.advertiserInfo.portraitUrl : str;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    public static boolean shouldShowVideoAtH5(@NonNull AdInfo adInfo, boolean excludeAppAd) {
        // Returns false when app ads are excluded and this is one, when the AB parameter
        // showVideoAtH5 is 0, or when the processed H5 URL is null-like; note that the H5 URL is
        // fully processed for this check.
        return (excludeAppAd && isAppAd(adInfo)) || adInfo.adBaseInfo.mABParams.showVideoAtH5 == 0 || ObjectUtils.isNullString(getH5Url(adInfo)) ? false : true;
    }

    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        int fansCount = adInfo.advertiserInfo.fansCount;
        // Fewer than 200 fans gives null, so small counts are not shown at all; 200 to 9999 is
        // shown as the plain number.
        if (fansCount >= 200 && fansCount < 10000) {
            return String.valueOf(fansCount);
        }
        if (fansCount >= 10000) {
            DecimalFormat format = new DecimalFormat(Decoder.decode(new byte[]{}, 193));
            // Counts of 10000 or more are divided by 10000 and passed through a decoded number
            // pattern plus a decoded suffix, so 25000 starts as 2.5 before formatting.
            StringBuilder builder = new StringBuilder().append(format.format(fansCount / 10000.0d));
            return TextHelper.appendBytesToString(new byte[]{-59}, 137, builder);
        }
        return null;
    }

    @Nullable
    public static SpannableString getFansCountSpan(AdInfo info, @ColorInt int color) {
        String fansCount = getFansCountText(info);
        if (fansCount != null) {
            // The count is put into a decoded template and then looked up in the result, so the
            // color span covers exactly the count digits.
            String text = String.format(Decoder.decode(new byte[]{}, 196), fansCount);
            int indexOf = text.indexOf(fansCount);
            if (indexOf >= 0) {
                SpannableString spannable = new SpannableString(text);
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the span runs from the count's
                // first index to index plus length.
                spannable.setSpan(new ForegroundColorSpan(color), indexOf, fansCount.length() + indexOf, 18);
                return spannable;
            }
        }
        return null;
    }

    // Maps the raw status to 1 (status 0), 2 (statuses 1-4), 3 (status 8) or 0 otherwise.
    public static int getStatusType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        int status = adInfo.status;
        if (status == 0) {
            return 1;
        }
        if (status == 1 || status == 2 || status == 3 || status == 4) {
            return 2;
        }
        if (status == 8) {
            return 3;
        }
        return 0;
    }

    public static int getStatus(AdInfo adInfo) {
        return adInfo.status;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    public static boolean isPlayableEnabled(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                String playableUrl = adConversionInfo.playableUrl;
                // A playable needs a non-null URL that is not blank after trimming and a non-null
                // style block.
                boolean hasPlayable = playableUrl != null && adConversionInfo.playableStyleInfo != null
                        && !TextUtils.isEmpty(playableUrl.trim());
                // The playable must also fit the current screen orientation, which
                // isPlayableOrientationMatched checks on each call.
                if (isPlayableOrientationMatched(adInfo) && hasPlayable) {
                    return true;
                }
            }
        }
        return false;
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.h5DeeplinkLimitedTimeMs;
            }
        }
        return 0L;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                return adConversionInfo.playableDeeplinkLimitedTimeMs;
            }
        }
        return 0L;
    }

    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        // OrientationUtils decides portrait or landscape at call time, so the same ad can be
        // playable in one orientation and not in the other.
        return OrientationUtils.isOrientationPortrait() ? isPlayablePortraitSupported(adInfo) : isPlayableLandscapeSupported(adInfo);
    }

    private static boolean isPlayableLandscapeSupported(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                AdInfo.PlayableStyleInfo playableStyleInfo = adConversionInfo.playableStyleInfo;
                if (playableStyleInfo != null) {
                    int playableOrientation = playableStyleInfo.playableOrientation;
                    // Orientation 0 supports both directions, 2 supports landscape only; a missing
                    // object on the path gives false.
                    return playableOrientation == 0 || playableOrientation == 2;
                }
            }
        }
        return false;
    }

    private static boolean isPlayablePortraitSupported(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            if (adConversionInfo != null) {
                AdInfo.PlayableStyleInfo playableStyleInfo = adConversionInfo.playableStyleInfo;
                if (playableStyleInfo != null) {
                    int playableOrientation = playableStyleInfo.playableOrientation;
                    // Orientation 0 supports both directions, 1 supports portrait only.
                    return playableOrientation == 0 || playableOrientation == 1;
                }
            }
        }
        return false;
    }

    public static boolean hasVideoPlayedNsConfig(AdInfo adInfo) {
        try {
            // A null or malformed config string throws inside JSONObject and is caught as false;
            // an empty object "{}" also gives false, because length is 0.
            return new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig).length() != 0;
        } catch (Throwable t) {
            return false;
        }
    }

    @Nullable
    public static List<Integer> getVideoPlayedNSList(@NonNull AdInfo adInfo) {
        // Splits the configured seconds, drops zero and negative values, and never returns null
        // despite the annotation.
        String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPlayedNS)) {
            try {
                byte[] encodedSeparator = new byte[5];
                encodedSeparator[0] = 66;
                encodedSeparator[1] = 103;
                encodedSeparator[2] = 61;
                encodedSeparator[3] = 61;
                encodedSeparator[4] = 10;
                // The split pattern comes from decoding the bytes built just above.
                for (String str : videoPlayedNS.split(Decoder.decode(encodedSeparator, 13))) {
                    // A non-number part stops the loop with an exception; values added before it
                    // are kept and logged parts after it are lost.
                    int seconds = Integer.parseInt(str);
                    if (seconds > 0) {
                        arrayList.add(Integer.valueOf(seconds));
                    }
                }
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
        // When nothing usable remains, a single entry of 3 seconds is used.
        if (arrayList.isEmpty()) {
            arrayList.add(Integer.valueOf(3));
        }
        return arrayList;
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static int getLiveActionBarCardType(AdInfo adInfo) {
        AdInfo.AdDrawInfo adDrawInfo = adInfo.adDrawInfo;
        if (adDrawInfo != null) {
            AdInfo.AdLiveTypeInfo liveTypeInfo = adDrawInfo.liveTypeInfo;
            if (liveTypeInfo != null) {
                return liveTypeInfo.actionbarCardType;
            }
        }
        // Returns card type 7 when the draw block or its live type info is missing.
        return 7;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static String getAppPackageName(AdInfo adInfo) {
        if (!(adInfo == null || adInfo.adBaseInfo == null)) {
            return adInfo.adBaseInfo.appPackageName;
        }
        return null;
    }

    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).materialUrl;
    }

    @NonNull
    public static List<String> getImageMaterialUrls(@NonNull AdInfo adInfo) {
        ArrayList<String> arrayList = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        // Only the image types 2 and 3 give URLs; video, type 8 and type 0 give an empty list.
        if (materialType != 2 && materialType != 3) {
            return arrayList;
        }
        for (MaterialFeature next : adInfo.adMaterialInfo.materialFeatureList) {
            // Collects every type-2 feature with a material URL, keeping list order; features of
            // other types are skipped.
            if (next.featureType == 2 && !TextUtils.isEmpty(next.materialUrl)) {
                arrayList.add(next.materialUrl);
            }
        }
        return arrayList;
    }

    @NonNull
    public static String getPrimaryMaterialUrl(@NonNull AdInfo adInfo) {
        // Video ads use the video material URL, which may be empty when no video feature matches;
        // other ads use the first image URL or "".
        if (isVideoMaterial(adInfo)) {
            return getMaterialUrl(adInfo);
        }
        List<String> imageMaterialUrls = getImageMaterialUrls(adInfo);
        if (imageMaterialUrls.size() > 0) {
            return imageMaterialUrls.get(0);
        }
        return "";
    }

    public static boolean isVideoMaterialType(AdInfo adInfo) {
        // Checks the raw material type, unlike isVideoMaterial, which checks the normalized one;
        // both give true only for raw type 1.
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean isSecondMaterialImage(@NonNull AdInfo adInfo) {
        // The matched feature always has type 2, so the result depends on getSecondMaterialFeature
        // finding one or returning its empty fallback.
        return getSecondMaterialFeature(adInfo).featureType == 2;
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return null;
        }
        return adInfo.adConversionInfo.playableUrl;
    }

    public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
        // Sound codes differ by placement: feed sound is on for type 2, draw sound for type 1 just
        // below, and both give false for missing data.
        return (adInfo == null || adInfo.adFeedInfo == null || adInfo.adFeedInfo.videoSoundType != 2) ? false : true;
    }

    public static boolean isDrawVideoSoundOn(AdInfo adInfo) {
        return (adInfo == null || adInfo.adDrawInfo == null || adInfo.adDrawInfo.videoSoundType != 1) ? false : true;
    }

    public static boolean needsDeeplinkReplace(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isFeedAutoPlayAllowed(AdInfo adInfo) {
        // Same rule as the banner version: feed auto play is allowed for types 1 and 0.
        return (adInfo == null || adInfo.adFeedInfo == null || adInfo.adFeedInfo.videoAutoPlayType != 1) ? adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 0 : true;
    }

    public static boolean isFeedAutoPlayTypeTwo(AdInfo adInfo) {
        return (adInfo == null || adInfo.adFeedInfo == null || adInfo.adFeedInfo.videoAutoPlayType != 2) ? false : true;
    }

    public static boolean isFeedAutoPlayTypeThree(AdInfo adInfo) {
        return (adInfo == null || adInfo.adFeedInfo == null || adInfo.adFeedInfo.videoAutoPlayType != 3) ? false : true;
    }

    public static boolean isDeeplinkOptimizeEnabled(AdInfo adInfo) {
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // Walks the base info and experiment parameters with null checks, so any missing
                // level gives false.
                AdInfo.H5Config apiExpParam = adBaseInfo.apiExpParam;
                if (apiExpParam != null) {
                    return apiExpParam.deeplinkOptimizeSwitch;
                }
            }
        }
        return false;
    }

    public static boolean shouldInterceptH5JumpAppMarket(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    public static int getInterceptH5JumpTimeout(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        double limitSize = adInfo.adSplashInfo.impressionLimitSize;
        // A limit outside (0, 1] is replaced by the fallback number before the cast and the
        // scaling by 100.
        return (int) (limitSize <= 0.0d || limitSize > 1.0d ? 0.699999988079071d : limitSize) * 100;
    }

    public static boolean isSplashSkippable(@NonNull AdInfo adInfo) {
        int skipType = adInfo.adSplashInfo.skipType;
        // Skip types 2 and 3 count as skippable here, while isSplashSkipEnabled accepts 0 and 2,
        // so type 2 passes both checks.
        return skipType == 2 || skipType == 3;
    }

    public static boolean isSplashCountdownShown(AdInfo adInfo) {
        // The countdown shows only for the exact value 1; missing data gives false.
        return (adInfo == null || adInfo.adSplashInfo == null || adInfo.adSplashInfo.countdownShow != 1) ? false : true;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return null;
        }
        return adInfo.adConversionInfo.callbackUrl;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return null;
        }
        return adInfo.adConversionInfo.callbackUrlInfo;
    }

    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        // The null check on serverExt has no effect on the result, since a null field returns null
        // either way.
        return (adInfo == null || adInfo.serverExt == null) ? null : adInfo.serverExt;
    }

    @Nullable
    public static String getAdExt(AdInfo adInfo) {
        return (adInfo == null || adInfo.adConversionInfo == null) ? null : adInfo.adConversionInfo.adExt;
    }

    @Nullable
    public static String getCorporationName(AdInfo info) {
        if (info != null) {
            // Only the AdInfo is checked for null; the inner adBaseInfo and, in the methods below,
            // downloadSafeInfo must exist.
            return info.adBaseInfo.corporationName;
        }
        return null;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo info) {
        if (info != null) {
            return info.downloadSafeInfo.permissionInfo;
        }
        return null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo info) {
        if (info != null) {
            return info.downloadSafeInfo.appPermissionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo info) {
        if (info != null) {
            return info.downloadSafeInfo.introductionInfo;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo info) {
        if (info != null) {
            return info.downloadSafeInfo.introductionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo info) {
        if (info != null) {
            return info.downloadSafeInfo.appPrivacyUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppVersion(AdInfo info) {
        if (info != null) {
            return info.adBaseInfo.appVersion;
        }
        return null;
    }

    public static long getPackageSize(AdInfo info) {
        // A null AdInfo reports a package size of 0.
        if (info != null) {
            return info.adBaseInfo.packageSize;
        }
        return 0L;
    }

    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        // The title bar text needs compliance info, an app ad and titleBarTextSwitch equal to 1,
        // checked in that order so the null check comes first.
        return adInfo.downloadSafeInfo.complianceInfo != null && isAppAd(adInfo) && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    public static String getWebPageTipbarText(AdInfo info) {
        String webPageTipbarText = info.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(webPageTipbarText)) {
            return webPageTipbarText;
        }
        // An empty tip bar text falls back to a decoded default.
        return Decoder.decode(new byte[]{}, 125);
    }

    public static boolean isSecWindowPopEnabled(AdInfo info) {
        return info.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo info) {
        return info.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    public static int getMaterialJumpType(AdInfo info) {
        // App ads read the jump type from the download compliance info, other ads from the
        // no-download region config; either missing block gives -1.
        if (isAppAd(info)) {
            AdInfo.ComplianceInfo complianceInfo = info.downloadSafeInfo.complianceInfo;
            if (complianceInfo == null) {
                return -1;
            }
            return complianceInfo.materialJumpType;
        }
        AdInfo.UnDownloadRegionConf unDownloadRegionConf = info.unDownloadConf.unDownloadRegionConf;
        if (unDownloadRegionConf == null) {
            return -1;
        }
        return unDownloadRegionConf.materialJumpType;
    }

    public static boolean isWebPageTipbarEnabled(AdInfo info) {
        return info.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static boolean isSplashSkipEnabled(@Nullable AdInfo adInfo) {
        // Needs a skip second of 0 or more and skip type 0 or 2.
        return isSplashSkipSecondValid(adInfo) && (adInfo.adSplashInfo.skipType == 0 || adInfo.adSplashInfo.skipType == 2);
    }

    public static boolean isSplashSkipSecondValid(@Nullable AdInfo adInfo) {
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    @NonNull
    public static String getSkipTips(AdInfo ksAdInfo) {
        // Starts with a decoded default and replaces it only when the splash block has non-empty
        // skip tips.
        String decode = StringDecoder.decode(new byte[]{}, 3);
        if (!(ksAdInfo == null || ksAdInfo.adSplashInfo == null || ksAdInfo.adSplashInfo.skipTips == null || TextUtils.isEmpty(ksAdInfo.adSplashInfo.skipTips))) {
            decode = ksAdInfo.adSplashInfo.skipTips;
        }
        return decode;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo info) {
        return info.adSplashInfo.cutRuleInfo;
    }

    public static String getInstallAppLabel(AdTemplate adTemplate) {
        if (adTemplate != null) {
            SceneImpl adScene = adTemplate.mAdScene;
            // Ads in a scene with ad style 2 get one decoded label, unless they are inner type 7
            // or live ads; this test runs before any of the ad's own label is read.
            if (adScene != null && adScene.getAdStyle() == 2 && !isInnerAdTypeSeven(AdTemplateHelper.getAdInfo(adTemplate)) && !isUniverseLiveAd(AdTemplateHelper.getAdInfo(adTemplate))) {
                return Decoder.decode(new byte[]{}, 174);
            }
        }
        // A null template gets its own decoded label, apart from the empty-label default below.
        if (adTemplate == null) {
            return StringDecoder.decode(new byte[]{}, 231);
        }
        AdInfo info = AdTemplateHelper.getAdInfo(adTemplate);
        // An empty installAppLabel from the server falls back to a third decoded default.
        if (TextUtils.isEmpty(info.adBaseInfo.installAppLabel)) {
            return Decoder.decode(new byte[]{}, 237);
        }
        return info.adBaseInfo.installAppLabel;
    }

    public static boolean isSplashEndCardCountDown(AdInfo ksAdInfo) {
        return ksAdInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static int getSplashEndCardShowSecond(AdInfo ksAdInfo) {
        return ksAdInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    public static boolean isDirectWebUriSource(@NonNull AdInfo info) {
        return info.adConversionInfo.webUriSourceType == 2;
    }

    public static int getWebUriSourceType(@NonNull AdInfo info) {
        // Returns 0 for a null AdInfo; this and the next three getters all treat null the same
        // way.
        if (info == null) {
            return 0;
        }
        return info.adConversionInfo.webUriSourceType;
    }

    public static int getOcpcActionType(@NonNull AdInfo info) {
        if (info == null) {
            return 0;
        }
        return info.ocpcActionType;
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo info) {
        if (info == null) {
            return 0;
        }
        return info.adBaseInfo.industryFirstLevelId;
    }

    public static int getCampaignType(@NonNull AdInfo info) {
        if (info == null) {
            return 0;
        }
        return info.adBaseInfo.campaignType;
    }

    public static boolean isAppSecondConfirmationEnabled(AdInfo ksAdInfo) {
        return ksAdInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    public static boolean isH5SecondConfirmationEnabled(AdInfo ksAdInfo) {
        return ksAdInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    public static String getComponentParamJson(AdInfo adInfo) {
        try {
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                AdMatrixInfo.ComponentTemplateInfo playCardInfo = styleComponentInfo.playCardInfo;
                // A missing play card or end card gives page id 0 rather than skipping the
                // parameter.
                long pageId = playCardInfo != null ? playCardInfo.pageId : 0L;
                AdMatrixInfo.ComponentTemplateInfo endCardInfo = styleComponentInfo.endCardInfo;
                long endCardPageId = endCardInfo != null ? endCardInfo.pageId : 0L;
                // Builds the parameter object and turns it to a JSON string; a missing style
                // component block, or any error on the way, returns "" instead.
                return AdMatrixInfo.ComponentParam.obtain().setPageId(pageId).setEndCardPageId(endCardPageId).toJson().toString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static boolean isStyleComponentEnabled(AdInfo adInfo) {
        try {
            // Any missing object on the path gives false, whether found by the null check or by
            // the caught exception.
            if (adInfo.adMatrixInfo.adDataV2.styleComponentInfo == null) {
                return false;
            }
            return adInfo.adMatrixInfo.adDataV2.styleComponentInfo.styleComponentFlag;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static String getSmallAppMediaId(AdInfo adInfo) {
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    public static boolean isAggregateMiddlePageShowPathEnabled(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static boolean isExtraClickReward(@NonNull AdInfo adInfo) {
        // App ads never get the extra-click reward, whatever the base info flag says.
        if (isAppAd(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    public static boolean hasExtraClickRewardBeforeEnd(@NonNull AdInfo adInfo) {
        // True when the reward comes before the video ends: a 10 second reward on a 30 second
        // video compares 10000 ms with 30000 ms and gives true.
        return isExtraClickReward(adInfo) && getRewardTimeMillis(adInfo) < getVideoDurationMillis(adInfo);
    }

    public static boolean shouldShowPushAd(@NonNull AdInfo adInfo) {
        boolean show;
        // The push switch must be on before any timing is checked.
        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return false;
        }
        // A stored time of zero or less means no push ad was shown yet, so it may show at once;
        // this method only reads the time and does not store it.
        long lastShowTime = SharedPrefsUtils.getLastPushAdShowTime();
        if (lastShowTime > 0) {
            long interval = adInfo.adStyleConfInfo.adPushIntervalTime;
            // A missing or non-positive interval becomes 900 seconds.
            if (interval <= 0) {
                interval = 900;
            }
            // The interval is in seconds and is compared with elapsed milliseconds; with 900
            // seconds, an ad shown 600000 ms ago is blocked, and one shown 900001 ms ago is
            // allowed.
            if (System.currentTimeMillis() - lastShowTime <= interval * 1000) {
                show = false;
            } else {
                show = true;
            }
        } else {
            show = true;
        }
        String tag = StringDecoder.decode(new byte[]{}, 132);
        // The decision is logged under a decoded tag before being returned.
        TextHelper.logBoolMessage(new StringBuilder(Decoder.decode(new byte[]{}, 162)), show, tag);
        return show;
    }

    public static int getPushAdShowAfterMillis(@NonNull AdInfo adInfo) {
        // Seconds to milliseconds in int arithmetic, unlike the long conversions above.
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        // Only nativeAdInfo is null-checked here; with it missing a warning is logged and
        // acceleration 2 is used.
        if (adInfo.adStyleConfInfo.nativeAdInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.acceleration;
        }
        Logger.w(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 140));
        return 2;
    }

    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        AdInfo.NativeAdShakeInfo nativeAdShakeInfo;
        // Both nativeAdInfo and shakeInfo are null-checked, and either one missing disables shake
        // with a warning.
        if (!(adInfo.adStyleConfInfo.nativeAdInfo == null || (nativeAdShakeInfo = adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo) == null)) {
            return nativeAdShakeInfo.enableShake;
        }
        Logger.w(Decoder.decode(new byte[]{}, 232), Decoder.decode(new byte[]{}, 111));
        return false;
    }

    public static KSAdInfoData toKsAdInfoData(AdInfo info) {
        // Copies the display fields into the public data object through a builder chain; each
        // getter brings its own fallback, so for example the video URL may be empty and the cover
        // URL null.
        KSAdInfoData data = KSAdInfoData.obtain().setAdDescription(getAdDescription(info)).setProductName(getProductName(info))
                .setAdSource(getAdSourceDescription(info)).setVideoUrl(getMaterialUrl(info)).setMaterialType(getMaterialType(info))
                .setAppIconUrl(getAppIconOrPortraitUrl(info)).setAppName(getAppName(info)).setImageList(collectImageUrls(info))
                .setVideoCoverImageUrl(getVideoCoverUrl(info)).setInteractionType(getInteractionType(info));
        // Only the creative id is wrapped, so a failure there still returns the rest of the filled
        // data.
        try {
            data.setCreativeId(getCreativeId(info));
        } catch (Throwable ignored) {
        }
        return data;
    }

    private static List<String> collectImageUrls(AdInfo info) {
        // Same selection as getImageMaterialUrls: type-2 features with a material URL, only for
        // image material types 2 and 3.
        ArrayList<String> list = new ArrayList<>();
        int materialType = getMaterialType(info);
        if (materialType == 2 || materialType == 3) {
            for (MaterialFeature feature : info.adMaterialInfo.materialFeatureList) {
                if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                    list.add(feature.materialUrl);
                }
            }
        }
        return list;
    }

    private static String getVideoCoverUrl(AdInfo info) {
        MaterialFeature feature = getVideoMaterialFeature(info);
        // An empty cover on the video feature becomes null rather than "", unlike most string
        // getters here.
        if (!TextUtils.isEmpty(feature.coverUrl)) {
            return feature.coverUrl;
        }
        return null;
    }

    public static boolean isKsUaPattern(AdInfo info) {
        return info.ksUaPattern;
    }

    public static boolean isUnionMark(AdInfo info) {
        return info.unionMark;
    }
}
