/*
 * Static helpers that read plugin switches from the app and plugin configs and decide whether to
 * start the event-report plugin. registerPlugin asks the host function two boolean questions,
 * checks the device if needed, then starts the EventReportService found through AutoService and
 * relays each of its results to the caller.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import ad.text.format.TextHelper;
import shared.util.text.codec.base.Decoder;

import android.util.SparseArray;

import com.toolkit.strings.codec.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.DeviceInfoProvider;
import com.bytedance.sdk.openadsdk.core.plugin.PluginFunction;
import com.bytedance.sdk.openadsdk.core.settings3.AppConfigStore;
import com.bytedance.sdk.openadsdk.values.ArgsBuilder;

import java.util.function.Function;

import org.json.JSONObject;

public class PitayaUtils {
	public static boolean isTurboEnabled() {
		// True only when the stored version code is exactly 1.
		return AppConfigStore.getInstance().getVersionCode() == 1;
	}
	
	public static boolean isSwitchOn() {
		JSONObject cdl = AppContextHolder.getInstance().getPluginConfig();
		// A missing config counts as off, and so does a missing or non-1 value in it.
		if (cdl == null) {
			return false;
		}
		int turboSwitch = cdl.optInt(Decoder.decode(new byte[]{}, 229), 0);
		return (turboSwitch == 1);
	}
	
	public static boolean isFeatureOn() {
		JSONObject cdl = AppContextHolder.getInstance().getPluginConfig();
		if (cdl == null) {
			return false;
		}
		int featureTurbo = cdl.optInt(StringDecoder.decode(new byte[]{}, 41), 0);
		return (featureTurbo == 1);
	}
	
	public static void registerPlugin(Function<SparseArray<Object>, Object> callback) {
		// Gates run in order: plugin allowed, first host switch true, then either the second
		// switch true or a special device; failing any gate returns without calling the callback.
		Function<SparseArray<Object>, Object> phandler = AdSdkManager.getInstance().getHostFunction();
		if (!AppContextHolder.getInstance().isPluginAllowed()) {
			return;
		}
		
		Object checkResult = phandler.apply(TextHelper.createAdBuilder(6, Boolean.class).put(0,
			StringDecoder.decode(new byte[]{}, 83)).build());
		// a missing answer counts as switched off
		boolean useTurboUse3p;
		useTurboUse3p = (checkResult == null) ? false : (boolean)checkResult;
		if (!useTurboUse3p) {
			return;
		}
		
		Object checkResult1 = phandler.apply(TextHelper.createAdBuilder(7, Boolean.class).put(0,
			StringDecoder.decode(new byte[]{}, 4)).build());
		boolean useTurboUse3pv2;
		useTurboUse3pv2 = (checkResult1 == null) ? false : (boolean)checkResult1;
		// the device check only runs when the second switch is off
		if (!useTurboUse3pv2 && !DeviceInfoProvider.getInstance().isSpecialDevice(phandler, false)) {
			return;
		}
		
		// If no service implementation is registered, nothing starts and the callback is never
		// called.
		EventReportService reportService = AutoService.get(EventReportService.class);
		if (reportService != null) {
			reportService.init(AppContextHolder.getContext(), new PluginFunction() {
				// Each result from the service is passed on with its function id as the action and
				// its payload kept under -99999979; the wrapper itself always returns null.
				public <T> T applyFunction(int funcId, PluginValueSet input, Class<T> outType) {
					if (callback != null) {
						SparseArray<Object> array = input.objectValue(-99999979, SparseArray.class);
						callback.apply(ArgsBuilder.create().action(funcId).type(Void.class).put(-99999979, array).build());
					}
					return null;
				}
			});
		}
	}
}
