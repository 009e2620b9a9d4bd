/*
 * Bridges the SDK to a separately loaded plugin, found through AppContextHolder.getPlugin(10003),
 * by passing SparseArray messages tagged with action codes. init gathers JSON setup parameters, a
 * handler for config get/set requests and a completion listener, and sends them to the caller's
 * callback as action 1001. The listener stores the load outcome in the initialized flag, reports
 * the load time, and on success registers this object for foreground and background changes.
 * requestData (action 1003) and subscribe (action 1004) forward calls to the plugin function. The
 * lifecycle callbacks send action 1008 only once the plugin is ready.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import shared.util.text.codec.base.Decoder;
import shared.bridge.values.array.build.impl.Analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.toolkit.strings.codec.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.strategy2.NetUtils;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter2;
import com.bytedance.sdk.openadsdk.values.ArgsBuilder;
import com.bytedance.sdk.openadsdk.values.PluginArgBuilder;
import com.bytedance.sdk.openadsdk.values.PluginArrayParser;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

@ATS(value = "pitaya", single = true)
public class PitayaPluginImpl implements ActivityLifecycleTracker.ForegroundListener, EventReportService {
	/**
	 * Handler passed to the plugin in slot 38 during init; created once by createHandler and
	 * reused afterwards.
	 */
	private Function<SparseArray<Object>, Object> pluginHandler;
	/**
	 * Switched to true by compareAndSet in init so the setup request is sent at most once per
	 * instance; no shown code sets it back to false.
	 */
	private AtomicBoolean initRequested = new AtomicBoolean(false);
	/**
	 * Written only by the completion listener from the plugin's result; isReady and
	 * getPluginFunction read it.
	 */
	private AtomicBoolean initialized = new AtomicBoolean(false);
	
	/**
	 * Returns early when a handler already exists, so repeated init attempts keep the same
	 * instance.
	 */
	private void createHandler() {
		if (pluginHandler != null) {
			return;
		}
		pluginHandler = new AbstractPluginHandler() {
			public <T> T applyFunction(int funcId, PluginValueSet input, Class<T> outType) {
				// The request payload arrives under key -99999979 of the value set; each response
				// is built with its JSON result in slot 37.
				SparseArray<Object> msg = input.objectValue(-99999979, SparseArray.class);
				PluginArrayParser parser = new PluginArrayParser(msg);
				try {
					switch (funcId) {
						// Function 1 stores a tag/key/value triple, read from the JSON in slot 10,
						// into ConfigProvider and replies with a JSON object holding a true flag.
						case 1:
							JSONObject setValueParams = parser.values().objectValue(10, JSONObject.class);
							String tag = setValueParams.optString(Decoder.decode(new byte[]{}, 122));
							String key = setValueParams.optString(Decoder.decode(new byte[]{}, 99));
							String value = setValueParams.optString(Decoder.decode(new byte[]{}, 28));
							ConfigProvider.getInstance().set(tag, key, value);
							JSONObject setResult = new JSONObject();
							setResult.put(StringDecoder.decode(new byte[]{}, 160), true);
							return (T) ArgsBuilder.create().put(37, setResult).build();
						// Function 2 reads the stored value for a tag and key; any other function
						// id is handed to the base class.
						case 2:
							JSONObject params = parser.values().objectValue(10, JSONObject.class);
							String tag1 = params.optString(Decoder.decode(new byte[]{}, 57));
							String key1 = params.optString(Decoder.decode(new byte[]{}, 86));
							String value1 = ConfigProvider.getInstance().get(tag1, key1);
							JSONObject result = new JSONObject();
							// The reply uses the requested key itself as the field name, e.g. key
							// "k" with stored value "v" gives {"k":"v"}.
							result.put(key1, value1);
							return (T) ArgsBuilder.create().put(37, result).build();
						default:
							return super.applyFunction(funcId, input, outType);
					}
				} catch (JSONException e) {
					LogUtils.printStackTrace(e);
					JSONObject errResult = new JSONObject();
					return (T) ArgsBuilder.create().put(37, errResult).build();
				}
			}
		};
	}
	
	@Override
	@ATSMethod(1)
	public void init(Context context, Function<SparseArray<Object>, Object> callback) {
		// Taken before any early return so the reported load time covers the whole asynchronous
		// load.
		final long startTime = System.currentTimeMillis();
		Function<SparseArray<Object>, Object> pluginFunction = AppContextHolder.getPlugin(10003);
		// Without the plugin the callback gets action -1 immediately.
		if (pluginFunction == null) {
			if (callback != null) {
				callback.apply(ArgsBuilder.create().action(-1).type(Void.class).build());
			}
			return;
		}
		// Already loaded: the callback gets action 0 and no setup is resent.
		if (isReady()) {
			if (callback != null) {
				callback.apply(ArgsBuilder.create().action(0).type(Void.class).build());
			}
			return;
		}
		
		try {
			// Only the first caller gets past here; a later call made before loading finishes
			// skips the request and its callback is not invoked.
			if (initRequested.compareAndSet(false, true)) {
				JSONObject initParams = new JSONObject();
				initParams.put(StringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 65));
				initParams.put(Decoder.decode(new byte[]{}, 20), SdkConstants.VERSION_NAME);
				initParams.put(StringDecoder.decode(new byte[]{}, 171), SdkConstants.PLUGIN_VERSION);
				initParams.put(Decoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 0));
				initParams.put(Decoder.decode(new byte[]{}, 103), false);
				initParams.put(Decoder.decode(new byte[]{}, 75), true);
				initParams.put(Decoder.decode(new byte[]{}, 196), 2);
				initParams.put(StringDecoder.decode(new byte[]{}, 4), 2);
				initParams.put(StringDecoder.decode(new byte[]{}, 56), true);
				initParams.put(Decoder.decode(new byte[]{77, 86, 85, 56, 98, 104, 86, 79, 76, 47, 101, 43, 118, 101, 69, 110, 66, 105, 103, 61, 10}, 225), AdEventReporter2.sessionId);
				
				// Must run before slot 38 is filled, since pluginHandler stays null until created.
				createHandler();
				Analytics analytics = Analytics.recyclerView();
				analytics.values.put(21, initParams);
				analytics.values.put(22, context);
				analytics.values.put(38, pluginHandler);
				// Completion listener through which the plugin reports success or failure of
				// loading.
				analytics.values.put(1, new AbstractPluginHandler() {
					@Override
					public PluginValueSet onQvEvent(int eventId, PluginArrayEvent event) {
						// The flag mirrors the latest result, so a failure report leaves isReady
						// false.
						getInitializedFlag(PitayaPluginImpl.this).set(event.isSuccess());
						if (!event.isSuccess()) {
							if (event.getError() != null) {
								LogUtils.error(Decoder.decode(new byte[]{}, 238), 
									new StringBuilder(Decoder.decode(new byte[]{}, 231)).append(event.getError().toString()).toString());
							}
							if (callback != null) {
								callback.apply(ArgsBuilder.create().action(-1).type(Void.class).build());
							}
						} else {
							if (callback != null) {
								callback.apply(ArgsBuilder.create().action(0).type(Void.class).build());
							}
							// The lifecycle listener is registered only after a successful load,
							// so lifecycle messages go out only for a loaded plugin.
							PitayaPluginImpl.onPluginReady(PitayaPluginImpl.this);
						}
						
						recordLoadTime(PitayaPluginImpl.this, System.currentTimeMillis() - startTime, event);
						return super.onQvEvent(eventId, event);
					}
				});
				// Hands the plugin the monitored executor under slot 13.
				analytics.values.put(13, MonitoredThread.getExecutor());
				
				// The collected slots are copied into a message with action 1001 and sent to the
				// callback, not to the plugin function looked up above.
				SparseArray<Object> set = ArgsBuilder.from(((Analytics.Snapshot) analytics.build()).sparseArray()).action(1001).type(Void.class).build();
				callback.apply(set);
			}
		} catch (Throwable e) {
			LogUtils.error(StringDecoder.decode(new byte[]{}, 103), new StringBuilder(StringDecoder.decode(new byte[]{}, 194))
				.append(e.getMessage()).toString());
			if (callback != null) {
				callback.apply(ArgsBuilder.create().action(-1).type(Void.class).build());
			}
		}
	}
	
	/**
	 * Static accessors let the anonymous listener reach this instance's private state and methods.
	 */
	public static AtomicBoolean getInitializedFlag(PitayaPluginImpl self) {
		return self.initialized;
	}
	
	public static void recordLoadTime(PitayaPluginImpl self, long ms, PluginArrayEvent event) {
		self.recordLoadResult(ms, event);
	}
	
	public static void onPluginReady(PitayaPluginImpl self) {
		self.registerListener();
	}
	
	@Override
	@ATSMethod(2)
	public boolean isSupported() {
		// Checks run in order and the first failing one returns false: SDK disabled, SDK version
		// code below 5003, Android below API 28, a listed vendor on API 29, or no network.
		if (!SdkConstants.isEnabled()) {
			return false;
		}
		
		if (SdkConstants.VERSION_CODE < 5003) {
			return false;
		}
		
		if(Build.VERSION.SDK_INT < 28) {
			return false;
		}

		// these vendors are excluded on API level 29
		if (isSpecialVendor() && (Build.VERSION.SDK_INT == 29)) {
			return false;
		}

		Context context = AppContextHolder.getInstance().getAppContext();
		boolean noNet = !NetUtils.isNetworkAvailable(context);
		if (noNet) {
			return false;
		}
		return true;
	}

	/**
	 * Lower-cased substring match of the manufacturer against two names; an empty or null
	 * manufacturer counts as not listed.
	 */
	public boolean isSpecialVendor() {
		String brand = Build.MANUFACTURER;
		if (!TextUtils.isEmpty(brand)) {
			if (brand.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 74)) || brand.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 19))) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	@ATSMethod(3)
	public boolean isReady() {
		return initialized.get();
	}
	
	@Override
	@ATSMethod(4)
	public void requestData(String funcName, JSONObject jsonObject, Function<SparseArray<Object>, Object> callback) {
		Function<SparseArray<Object>, Object> pluginFunction = AppContextHolder.getPlugin(10003);
		// Without the plugin the callback receives action 8 with a failure payload (code -6,
		// function name in slot 5) instead of a result.
		if (pluginFunction == null) {
			if (callback != null) {
				SparseArray<Object> array = PluginArgBuilder.create()
					.code(-6).success(false)
					.message(StringDecoder.decode(new byte[]{}, 176))
					.data(ArgsBuilder.create().put(5, funcName).build()).build();
				SparseArray<Object> set = ArgsBuilder.create().action(8).type(Void.class).put(-99999979, array).build();
				callback.apply(set);
			}
			return;
		}
		
		// The request time goes in slot 37; if adding it fails, the request is still sent without
		// it.
		JSONObject options = new JSONObject();
		try {
			options.put(Decoder.decode(new byte[]{}, 89), System.currentTimeMillis());
		} catch (JSONException e) {
			LogUtils.printStackTrace(e);
		}
		// The caller's callback travels in slot 1 so the plugin can answer it directly.
		SparseArray<Object> set = ArgsBuilder.create().action(1003).type(Void.class)
			.put(25, funcName).put(26, jsonObject).put(1, callback)
			.put(37, options).build();
		pluginFunction.apply(set);
	}
	
	@Override
	@ATSMethod(5)
	public void registerCallback(String funcName, CacheEvent cacheEvent) {
	}

	@Override
	@ATSMethod(6)
	public void subscribe(String event, Function<SparseArray<Object>, Object> callback) {
		Function<SparseArray<Object>, Object> pluginFunction = AppContextHolder.getPlugin(10003);
		// Without the plugin nothing happens; unlike the lifecycle methods, readiness is not
		// checked here.
		if (pluginFunction == null) {
			return;
		}
		Analytics analytics = Analytics.recyclerView();
		analytics.values.put(1, callback);
		analytics.values.put(25, event);
		
		SparseArray<Object> set = ArgsBuilder.from(((Analytics.Snapshot) analytics.build()).sparseArray()).action(1004).type(Void.class).build();
		pluginFunction.apply(set);
	}

	@Override
	public void onForeground() {
		try {
			// Skipped after SDK shutdown or while the plugin is absent or not yet loaded; errors
			// are logged, never thrown.
			if (AdSdkManager.getInstance().isShutdown()) {
				return;
			}

			Function<SparseArray<Object>, Object> function = getPluginFunction();
			if (function == null) {
				return;
			}

			// Slot 36 carries the state: 0 here for foreground, 1 in onBackground.
			SparseArray<Object> valueSet = ArgsBuilder.create()
				.action(1008).type(Void.class)
				.put(36, Integer.valueOf(0))
				.build();
			function.apply(valueSet);
		} catch (Throwable e) {
			LogUtils.printStackTrace(e);
		}
	}

	@Override
	public void onBackground() {
		try {
			if (AdSdkManager.getInstance().isShutdown()) {
				return;
			}

			Function<SparseArray<Object>, Object> function = getPluginFunction();
			if (function == null) {
				return;
			}

			SparseArray<Object> valueSet = ArgsBuilder.create()
				.action(1008).type(Void.class)
				.put(36, Integer.valueOf(1))
				.build();
			function.apply(valueSet);
		} catch (Throwable e) {
			LogUtils.printStackTrace(e);
		}
	}
	
	private void registerListener() {
		// If the tracker is null, no listener is added and no lifecycle messages are sent.
		ActivityLifecycleTracker foreground = AdSdkManager.getInstance().getLifecycleTracker();
		if (foreground != null) {
			foreground.addForegroundListener(this);
		}
	}
	
	/**
	 * Returns the plugin only when it exists and has finished loading, otherwise null.
	 */
	private Function<SparseArray<Object>, Object> getPluginFunction() {
		Function<SparseArray<Object>, Object> function = AppContextHolder.getPlugin(10003);
		if (function == null) {
			return null;
		}
		if (!isReady()) {
			return null;
		}
		return function;
	}


	/**
	 * Forwards the elapsed milliseconds and the plugin's result event to the event reporter.
	 */
	private void recordLoadResult(long duration, PluginArrayEvent event) {
		AdEventReporter.getInstance().reportInitDuration(duration, event);
	}
}
