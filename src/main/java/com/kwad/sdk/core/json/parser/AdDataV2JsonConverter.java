/*
 * Converts an AdDataV2 ad model to and from an org.json JSONObject by sending the JsonConverter
 * calls parseJson and toJson to two private static helpers. Reading first fills a list of template
 * entries from a JSON array. It then creates a new typed model for each section and lets that
 * model parse the nested object found under its key. Writing does the reverse: it puts the list
 * and each section model into a target object through JsonUtils. The converter holds no state, and
 * each call works only on the model and JSON object passed in. All keys are produced at run time
 * by decode calls rather than written as literals.
 */
package com.kwad.sdk.core.json.parser;

import stringcodec.runtime.core.support.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew;
import com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AdBannerTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate;
import com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.DrawTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.FeedTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.NativeMatrixAdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.StyleComponentInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so the only state a call can touch is the model and JSON object it is given; all
 * work happens in the static helpers below.
 */
public final class AdDataV2JsonConverter implements JsonConverter {
	/**
	 * Reads JSON into the given model in place and returns nothing, so callers see the result only
	 * through the model's fields.
	 */
	@Override
	public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
		// The cast means any JsonModel other than an AdDataV2 fails with ClassCastException before
		// a single field is read.
		readAdData((AdDataV2)jsonmodel, jsonobject);
	}
	
	/**
	 * Writes the model into the supplied object, or into a new one when the argument is null, and
	 * returns whichever object was filled.
	 */
	@Override
	public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
		// Same cast rule as parseJson: passing a model that is not an AdDataV2 throws
		// ClassCastException.
		return writeAdData((AdDataV2)jsonmodel, jsonobject);
	}
		
	/**
	 * After a non-null input, every section field refers to a newly created model, even when its
	 * key is absent, so nothing from an earlier parse survives in those fields.
	 */
	private static void readAdData(AdDataV2 addataV2, JSONObject jsonobject) {
		// A null source is a no-op: neither the list nor any section is reset, so a model parsed
		// earlier keeps its old contents untouched.
		if(jsonobject == null) {
			return;
		}
		// The list is replaced before the array is looked up, so after any non-null parse
		// templateDataList is never null. A missing key leaves it empty instead of keeping old
		// entries.
		addataV2.templateDataList = new ArrayList<>();
		// optJSONArray returns null when the key is missing or its value is not an array. The
		// check below turns that case into the empty list made above.
		JSONArray jsonarray = jsonobject.optJSONArray(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 162));
		if(jsonarray != null) {
			// Entries are appended in array order, one per index. For an array of three elements,
			// the list ends with three TemplateData objects at positions 0, 1 and 2.
			for(int i = 0; i < jsonarray.length(); i++) {
				AdMatrixInfo.TemplateData templatedata = new AdMatrixInfo.TemplateData();
				// optJSONObject(i) gives null for an element that is not an object, and that null
				// is handed to parseJson. The entry is still added, so the list length equals the
				// array length.
				templatedata.parseJson(jsonarray.optJSONObject(i));
				addataV2.templateDataList.add(templatedata);
			}
		}
		// Each section from here follows the same two steps: allocate a fresh model, then hand it
		// the nested object under its key. optJSONObject gives null for a missing or non-object
		// value, so that section's state is then whatever its model's parseJson leaves for null.
		addataV2.bottomBannerInfo = new BottomBannerInfo();
		addataV2.bottomBannerInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 253)));
		addataV2.actionBarInfo = new ActionBarInfoNew();
		addataV2.actionBarInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 91)));
		addataV2.aggregationCardInfo = new AggregationCardInfo();
		addataV2.aggregationCardInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 136)));
		// BaseMatrixTemplate backs several fields: the half card, compliance card and download
		// confirm card, and a number of the TK sections below. Each field gets its own instance
		// filled from its own key, so changing one never affects another.
		addataV2.halfCardInfo = new BaseMatrixTemplate();
		addataV2.halfCardInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 126)));
		addataV2.endCardInfo = new EndCardInfo();
		addataV2.endCardInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 223)));
		addataV2.interstitialCardInfo = new InterstitialCardInfo();
		addataV2.interstitialCardInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 214)));
		addataV2.feedInfo = new FeedInfo();
		addataV2.feedInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 33)));
		addataV2.feedTKCardInfo = new FeedTKInfo();
		addataV2.feedTKCardInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 9)));
		addataV2.drawTKCardInfo = new DrawTKInfo();
		addataV2.drawTKCardInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 119)));
		// FeedInfo is reused for both live-feed fields as well as feedInfo above. They are
		// separate instances read from separate keys.
		addataV2.adUnionFeedLiveMediaInfo = new FeedInfo();
		addataV2.adUnionFeedLiveMediaInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 154)));
		addataV2.adUnionFeedLiveTemplateInfo = new FeedInfo();
		addataV2.adUnionFeedLiveTemplateInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 151)));
		addataV2.nativeAdInfo = new NativeMatrixAdInfo();
		addataV2.nativeAdInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 95)));
		addataV2.complianceCardInfo = new BaseMatrixTemplate();
		addataV2.complianceCardInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 138)));
		addataV2.downloadConfirmCardInfo = new BaseMatrixTemplate();
		addataV2.downloadConfirmCardInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 197)));
		addataV2.splashInfo = new SplashInfo();
		addataV2.splashInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 100)));
		addataV2.neoVideoInfo = new NeoVideoInfo();
		addataV2.neoVideoInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 226)));
		addataV2.fullScreenInfo = new FullScreenInfo();
		addataV2.fullScreenInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 162)));
		addataV2.middleTKCardInfo = new BaseMatrixTemplate();
		addataV2.middleTKCardInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 16)));
		addataV2.actionBarTKInfo = new BaseMatrixTemplate();
		addataV2.actionBarTKInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 253)));
		addataV2.topBarTKInfo = new BaseMatrixTemplate();
		addataV2.topBarTKInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 213)));
		addataV2.splashPlayCardTKInfo = new SplashPlayCardTKInfo();
		addataV2.splashPlayCardTKInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 168)));
		addataV2.splashEndCardTKInfo = new SplashEndCardTKInfo();
		addataV2.splashEndCardTKInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 242)));
		addataV2.topFloorTKInfo = new TopFloorTKInfo();
		addataV2.topFloorTKInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 42)));
	 	// Each pair of lines touches only its own field, so the order of sections carries no
	 	// dependency between them. Adding a section means allocating its model and parsing its key
	 	// alongside the others.
	 	addataV2.activityMiddlePageInfo = new ActivityMiddlePageInfo();
	 	addataV2.activityMiddlePageInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 8)));
		addataV2.bannerTKInfo = new AdBannerTKInfo();
		addataV2.bannerTKInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 130)));
		addataV2.confirmTKInfo = new BaseMatrixTemplate();
		addataV2.confirmTKInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 142)));
		addataV2.playendTKInfo = new BaseMatrixTemplate();
		addataV2.playendTKInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 18)));
		addataV2.activityTKInfo = new BaseMatrixTemplate();
		addataV2.activityTKInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 30)));
		addataV2.neoTKInfo = new BaseMatrixTemplate();
		addataV2.neoTKInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 196)));
		addataV2.rewardVideoInteractInfo = new RewardVideoInteractInfo();
		addataV2.rewardVideoInteractInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 146)));
		addataV2.rewardVideoTaskInfo = new RewardVideoTaskInfo();
		addataV2.rewardVideoTaskInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 225)));
		addataV2.rewardWebTaskCloseInfo = new RewardWebTaskCloseInfo();
		addataV2.rewardWebTaskCloseInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 242)));
		addataV2.merchantLiveReservationInfo = new MerchantLiveReservationInfo();
		addataV2.merchantLiveReservationInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 253)));
		addataV2.pushTKInfo = new PushTKInfo();
		addataV2.pushTKInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 18)));
		addataV2.splashActionBarInfo = new BaseMatrixTemplate();
		addataV2.splashActionBarInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 224)));
		addataV2.videoLiveTKInfo = new BaseMatrixTemplate();
		addataV2.videoLiveTKInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 32)));
		addataV2.preLandingPageTKInfo = new PreLandingPageTKInfo();
		addataV2.preLandingPageTKInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 39)));
		addataV2.installedActivateInfo = new InstalledActivateInfo();
		addataV2.installedActivateInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 114)));
		addataV2.videoImageTKInfo = new BaseMatrixTemplate();
		addataV2.videoImageTKInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte []{}, 222)));
		addataV2.dynamicAdStyleInfo = new DynamicAdStyleInfo();
		addataV2.dynamicAdStyleInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 149)));
		addataV2.styleComponentInfo = new StyleComponentInfo();
		// Last section read. A new field added to the model needs a matching pair here and a
		// putModel call in writeAdData. Without them it keeps its default after a parse or is
		// missing from the written JSON.
		addataV2.styleComponentInfo.parseJson(jsonobject.optJSONObject(com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 4)));
	}
	
	/**
	 * Writes each model field under its key into the target. When a target is supplied it is
	 * modified in place and the same reference is returned, so keys it already held that are not
	 * written here stay as they were.
	 */
	private static JSONObject writeAdData(AdDataV2 addataV2, JSONObject jsonobject) {
		// Lets callers pass null and still get a filled object back, which is what toJson then
		// returns.
		if(jsonobject == null) {
			jsonobject = new JSONObject();
		}
		// The template list goes through putValue rather than putModel because it is a list, not a
		// single model. How a null or empty list is stored is decided inside JsonUtils.
		JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte []{}, 16), addataV2.templateDataList);
		// Each remaining section is written with putModel under its own key, in the same order the
		// reader visits them. Because the keys come from decode calls, checking that a written key
		// matches the one the reader expects means comparing what those calls return, not their
		// arguments.
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 130), addataV2.bottomBannerInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 193), addataV2.actionBarInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 181), addataV2.aggregationCardInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 71), addataV2.halfCardInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 24), addataV2.endCardInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 44), addataV2.interstitialCardInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 192), addataV2.feedInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 29), addataV2.feedTKCardInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 181), addataV2.drawTKCardInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 1), addataV2.adUnionFeedLiveMediaInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 113), addataV2.adUnionFeedLiveTemplateInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 27), addataV2.nativeAdInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 166), addataV2.complianceCardInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 107), addataV2.downloadConfirmCardInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 90), addataV2.splashInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 16), addataV2.neoVideoInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 58), addataV2.fullScreenInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 17), addataV2.middleTKCardInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 150), addataV2.actionBarTKInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 96), addataV2.topBarTKInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 178), addataV2.splashPlayCardTKInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 131), addataV2.splashEndCardTKInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 184), addataV2.topFloorTKInfo);
	 	JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 242), addataV2.activityMiddlePageInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 25), addataV2.bannerTKInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 237), addataV2.confirmTKInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 147), addataV2.playendTKInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 65), addataV2.activityTKInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 46), addataV2.neoTKInfo);
		// The reward-related sections are written from whatever instances the fields hold at call
		// time, which may differ from the ones readAdData created if other code replaced them
		// after parsing.
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 2), addataV2.rewardVideoInteractInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 243), addataV2.rewardVideoTaskInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 72), addataV2.rewardWebTaskCloseInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 241), addataV2.merchantLiveReservationInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 213), addataV2.pushTKInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 228), addataV2.splashActionBarInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 38), addataV2.videoLiveTKInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 116), addataV2.preLandingPageTKInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 157), addataV2.installedActivateInfo);
		JsonUtils.putModel(jsonobject, StringDecoder.decode(new byte []{}, 157), addataV2.videoImageTKInfo);
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 182), addataV2.dynamicAdStyleInfo);
		// Last section written. Sections are written one at a time, so an exception thrown while
		// writing any of them leaves the target holding only the keys written before it.
		JsonUtils.putModel(jsonobject, com.stringcodec.runtime.core.TextDecoder.decode(new byte []{}, 51), addataV2.styleComponentInfo);
		// Returns the object filled above: the caller's own object, or the new one created when
		// the argument was null.
		return jsonobject;
	}
}
