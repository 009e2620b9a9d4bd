/*
 * Keeps one shared instance holding three in-memory maps (configuration, cached values, and a
 * timestamped event log) and mirrors them to PrefsStore as JSON text. Load methods parse the
 * stored JSON back into the maps, and save methods serialize the maps out again. Around that it
 * offers preference getters with fallbacks, gzip helpers, asset reading, device and network
 * lookups, and an event path that retypes parameters and renames events before handing them to
 * AnalyticsManager. Many methods catch Throwable, print it and return a default such as null, an
 * empty string or an empty map, so callers must handle defaults rather than exceptions.
 */
package app.net.task;

import app.ads.manager.AdManager;
import app.ads.manager.Reporter;
import app.analytics.core2.AnalyticsManager;
import app.config.Defaults;
import app.report.store.EventStore;
import app.sdk.analytics.core.session.SessionTimer;
import ad.text.codec.TextDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AesCrypto;
import ad.util.log.AppLog;
import ad.util.log.FileUtils;
import ad.util.log.HashUtils;
import ad.util.log.PrefsStore;
import ad.util.log.TimeSync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.app.text.codec.StringDecoder;
import com.welvoro.device.DeviceUtils;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class ConfigStore {


	/**
	 * Filled by importCacheValues and loadSessionValues and written out by saveCacheValues; it is
	 * public, so other code can also change it directly.
	 */
	public HashMap<String, Object> cacheValues=new HashMap<String, Object>();

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static ConfigStore instance;

	/**
	 * Cleared and refilled by replaceConfigMap, merged into by loadConfigMap, and serialized whole
	 * by saveConfigMap.
	 */
	public HashMap<String, Object> configMap=new HashMap<String, Object>();

	private ConfigStore(){


	}

	/**
	 * appendEvent adds entries keyed by a name prefix plus a millisecond timestamp, and
	 * loadEventLog restores them; each value is a flat parameter map.
	 */
	public HashMap<String, Map<String, Object>> eventLog= new HashMap<>();

	 /**
	  * Copies only top-level keys, so nested objects or arrays stay as JSONObject/JSONArray
	  * values; for example {"a":1,"b":{"c":2}} gives a→1 and b→a JSONObject. Malformed input
	  * yields whatever was copied before the failure, which is usually an empty map.
	  */
	 private HashMap<String, Object> parseJsonToMap(String str){

		 HashMap<String,Object> map = new HashMap<>();
        try {

            JSONObject obj = new JSONObject(str);
            Iterator<String> it = obj.keys();
            while (it.hasNext()){
                String key = it.next();
                map.put(key,obj.get(key));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return map;
    }


	/**
	 * 获取单例
	 * @return
	 */
	public static ConfigStore getInstance() {
		// 单例
		if (instance == null) {
			instance = new ConfigStore();
		}

		return instance;
	}


	/**
	 * Returns null when the input is null or not valid gzip, because decompressed is assigned only
	 * after the whole stream has been read.
	 */
	public static byte[] gzipDecompress(byte[] compressedStr) {
		byte[] decompressed = null;
		ByteArrayOutputStream out = null;
		ByteArrayInputStream in = null;
		GZIPInputStream ginzip = null;
		try {
			in = new ByteArrayInputStream(compressedStr);
			ginzip = new GZIPInputStream(in);
			byte[] buffer = new byte[1024];
			int offset = -1;
			out = new ByteArrayOutputStream();
			// read returns -1 at end of stream, and each pass writes only the offset bytes
			// actually read into the 1024-byte buffer.
			while ((offset = ginzip.read(buffer, 0, buffer.length)) != -1) {
				out.write(buffer, 0, offset);
			}
			decompressed = out.toByteArray();
			out.flush();
		} catch (Throwable t) {
			t.printStackTrace();
			AppLog.debugMessage( StringDecoder.decode(new byte[]{}, 7),StringDecoder.decode(new byte[]{}, 84)+t);

		} finally {
			// Close failures are only logged and do not change the value already chosen for
			// return.
			try {
				if (null != out) {
					out.close();
				}
				if (null != ginzip) {
					ginzip.close();
				}
				if (null != in) {
					in.close();
				}
			} catch (Throwable t) {
				t.printStackTrace();
				AppLog.debugMessage( TextDecoder.decode(new byte[]{}, 18),StringDecoder.decode(new byte[]{}, 177)+t);
			}
		}
		return decompressed;
	}
	/**
	 * Returns null when FileUtils.assetExists reports no such asset or when opening or reading
	 * throws IOException; the buffer is sized from is.available().
	 */
	public byte[] readAsset(String filename,Context context) {
		byte[] buffer=null;
		if(FileUtils.assetExists(filename,context)) {
			try {
				InputStream is = context.getAssets().open(filename);

				int size = is.available();

				// Read the entire asset into a local byte buffer.
				buffer = new byte[size];
				is.read(buffer);
				is.close();


			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return buffer;
	}
	/**
	 * Puts the milliseconds since AnalyticsManager's resumeTime under one key, then puts the
	 * seconds value c under two keys, capping it at 40. When c exceeds 40, a fixed string is also
	 * put under a third key. For example, c=12 stores 12 twice, while c=0 with a start 95 s ago
	 * gives c=95, which stores 40 twice plus the marker.
	 */
	public HashMap<String,Object> buildTimeParams(String A_String,int c){
		HashMap<String,Object> params =new HashMap<String,Object>();
		// The clock can read earlier than resumeTime, which makes the difference negative, so it
		// is clamped to 0.
		int resumeTime=(int)(TimeSync.getInstance().getCurrentDate().getTime()- AnalyticsManager.getInstance().resumeTime);
		if(resumeTime<0){
			resumeTime=0;
		}
		params.put(StringDecoder.decode(new byte[]{}, 236),resumeTime);

		if(c==0) {
			// The cast applies to the millisecond difference before the division by 1000, so c is
			// whole seconds since Reporter.getStartTime.
			c = (int) (TimeSync.getInstance().getCurrentDate()
					.getTime() - Reporter.getStartTime()) / 1000;
		}
		if(c>40){
			params.put(StringDecoder.decode(new byte[]{}, 4),40);
			params.put(StringDecoder.decode(new byte[]{}, 15),40);
			params.put(TextDecoder.decode(new byte[]{}, 249),TextDecoder.decode(new byte[]{}, 30));
		}else{
			params.put(TextDecoder.decode(new byte[]{}, 214),c);
			params.put(StringDecoder.decode(new byte[]{}, 148),c);
		}
				return params;
	}

	/**
	 * The asset name is the hex hash of the device MAC address. Its bytes are gunzipped and then
	 * passed through AesCrypto.decrypt with url as the second argument. If the asset is missing,
	 * the result is "". If gzipDecompress returns null, new String(null) throws, and the catch
	 * also returns "".
	 */
	public String getAssetValue(String url) {
		String result = "";
		String md5 = HashUtils.hashToHex(DeviceUtils.getMacAddress());
		try {
			byte[] resultbytes = readAsset(md5,AdManager.getInstance4().getContext());
			if (resultbytes != null) {
				byte[] decry = gzipDecompress(resultbytes);
				result = AesCrypto.decrypt(new String(decry), url);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			AppLog.debug( StringDecoder.decode(new byte[]{}, 125), TextDecoder.decode(new byte[]{}, 205)+t);
		}

		return result;
	}


	/**
	 * Falls back to Defaults.DEFAULT_SETTING when the stored value is empty or absent.
	 */
	public String getStringSetting() {
		String stringSetting = PrefsStore.getString2(TextDecoder.decode(new byte[]{}, 13),"");
		if(TextUtils.isEmpty(stringSetting)) {
			stringSetting = Defaults.DEFAULT_SETTING;
		}
		return stringSetting;
	}

	public void putIntValue(String a_key,int value) {
		PrefsStore.putInt2(a_key,value);
	}
	/**
	 * Defaults to 30 when nothing is stored.
	 */
	public int getRetryInterval(){
		int result=PrefsStore.getInt2(TextDecoder.decode(new byte[]{}, 102),30);
		return result;
	}

	/**
	 * Defaults to 60 when nothing is stored.
	 */
	public int getTimeoutSeconds() {
		int result= PrefsStore.getInt2(StringDecoder.decode(new byte[]{}, 216), 60);
		return result;
	}

	/**
	 * A non-empty stored value is returned without calling UMConfigure. Otherwise the ID is
	 * fetched, stored when non-empty, and "" is returned when empty. If getUmengZID throws, refer
	 * is still the empty stored value, which is returned.
	 */
	public String loadUmengZid(Context ctx){
		String refer= PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 230),"");
        try {
            if (TextUtils.isEmpty(refer)) {
                // 获取UM Zid
                refer = UMConfigure.getUmengZID(ctx);

                if (!TextUtils.isEmpty(refer)) {

                    PrefsStore.putString2(TextDecoder.decode(new byte[]{}, 239), refer);
                    return refer;
                }
                else {
                	return "";
				}

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return refer;
	}

	/**
	 * Maps eventName to an eventTag through a fixed chain of comparisons; names outside the chain
	 * are tracked unchanged. With a tag, the raw eventName is never tracked, and depending on the
	 * name and tag, zero, one or two composite events are sent. eventName and params must be
	 * non-null, because neither the equals calls nor params.keySet() is guarded.
	 */
	public void reportEvent(String eventName, HashMap<String, String> params){
		String eventTag="";
        HashMap<String,Object> p=new HashMap<>();
        if (eventName.equals(StringDecoder.decode(new byte[]{}, 76))) {
            eventTag=StringDecoder.decode(new byte[]{}, 14);
        } else if (eventName.equals(TextDecoder.decode(new byte[]{}, 120))) {
            eventTag=StringDecoder.decode(new byte[]{}, 77);
        } else if (eventName.equals(TextDecoder.decode(new byte[]{}, 210))) {
            eventTag=TextDecoder.decode(new byte[]{}, 63);
        } else if (eventName.equals(TextDecoder.decode(new byte[]{}, 134))) {
            eventTag=TextDecoder.decode(new byte[]{}, 185);
        } else if (eventName.equals(StringDecoder.decode(new byte[]{}, 162))) {
            eventTag=StringDecoder.decode(new byte[]{}, 198);
        } else if (eventName.equals(TextDecoder.decode(new byte[]{}, 161))) {
            eventTag=TextDecoder.decode(new byte[]{}, 235);
        }



        // Copies every parameter except one skipped key into p, so the original params map is left
        // unchanged.
        for(String key:params.keySet()){

			if(StringDecoder.decode(new byte[]{}, 61).equals(key)) {
				continue;
			}
            String value=params.get(key);
			// Values under keys containing the matched substring are converted to Integer when
			// they parse, so "15" becomes 15, while "abc" or a value too large for int stays a
			// String.
			if(key.contains(TextDecoder.decode(new byte[]{}, 147))&&!TextUtils.isEmpty(value)){
                try{
                    p.put(key,Integer.valueOf(value));
                }
                catch(Exception e){
                    p.put(key,value);
                }
            }
            else{
                p.put(key,value);
            }
        }


        if(eventTag.length()>0){
            // Only three specific event names get this composite name, built from a prefix, one
            // parameter value and the tag.
            if(eventName.equals(TextDecoder.decode(new byte[]{}, 132))||eventName.equals(StringDecoder.decode(new byte[]{}, 124))||eventName.equals(TextDecoder.decode(new byte[]{}, 41))){
                AnalyticsManager.getInstance().trackEvent(TextDecoder.decode(new byte[]{}, 65)+params.get(StringDecoder.decode(new byte[]{}, 179))+StringDecoder.decode(new byte[]{}, 178)+eventTag, p);
            }

            String linkname=params.get(StringDecoder.decode(new byte[]{}, 62));
            // This check is independent of the previous one, so an event can be tracked twice
            // under two different composite names.
            if(eventTag.contains(TextDecoder.decode(new byte[]{}, 89))) {
                String suffix = TextDecoder.decode(new byte[]{}, 17);
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[]{}, 165));
                builder.append(params.get(StringDecoder.decode(new byte[]{}, 183)));
                TextHelper.appendBytesString(new byte[]{-47},87,builder,suffix);
                // The string returned by appendBytesStringReturn, built on top of the builder
                // contents, is the event name sent to trackEvent.
                String eventNames = TextHelper.appendBytesStringReturn(new byte[]{-49},50,builder,eventTag);
                AnalyticsManager.getInstance().trackEvent(eventNames, p);
            }
        }else{
            AnalyticsManager.getInstance().trackEvent(eventName, p);
        }


		}




	public String getWifiIpAddress(Context mContext) {
		String ip="";
		try {

			//获取wifi服务
			WifiManager wifiManager = (WifiManager)mContext.getSystemService(StringDecoder.decode(new byte[]{}, 207));
			// getIpAddress packs IPv4 with the first octet in the lowest byte, so the shifts read
			// bytes from low to high. For example, 0x0101A8C0 yields 192, 168, 1, 1 in that order,
			// with the separator strings between them. Any failure, such as a null service, leaves
			// ip as "".
			int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
			ip= (ipAddress & 0xFF) + TextDecoder.decode(new byte[]{}, 145) +

					((ipAddress >> 8) & 0xFF) + TextDecoder.decode(new byte[]{}, 160) +

					((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, 9) +

					( ipAddress >> 24 & 0xFF) ;
		} catch (Throwable e) {
			e.printStackTrace();
			AppLog.debugMessage( StringDecoder.decode(new byte[]{}, 171), TextDecoder.decode(new byte[]{}, 88) +e);
		}
		return ip;
	}


	/** The switch of event reporting: 0 drops every event, any other value keeps reporting on (the default). */
	public int getInt2Value() {
		return PrefsStore.getInt2("report_switch", 1);
	}

	public int getRunCount(){
		int runCount = PrefsStore.getInt2( StringDecoder.decode(new byte[]{}, 164), 1);
		return runCount;
	}



	public boolean isDebugEnabled() {
		boolean stringSetting = PrefsStore.getBoolean2(StringDecoder.decode(new byte[]{}, 117),false);
		return stringSetting;
	}

	public boolean isNetworkAvailable(Context context) {
		// Starts as true, so an exception after this point reports the network as available; it is
		// false only when there is no manager, no active network, or the network is not available.
		boolean ret = true;
		try {
			Context applicationContext = context.getApplicationContext();
			ConnectivityManager conn = (ConnectivityManager) applicationContext.getSystemService(TextDecoder.decode(new byte[]{}, 152));
			if(conn==null) {
				return false;
			}
			NetworkInfo nwInfo = conn.getActiveNetworkInfo();
			ret = (nwInfo != null) && nwInfo.isAvailable();
		} catch (Throwable e) {
			e.printStackTrace();
			AppLog.debugMessage( TextDecoder.decode(new byte[]{}, 48), TextDecoder.decode(new byte[]{}, 74)+e);
		}
		return ret;
	}

    /**
     * Each stored entry is reparsed into a flat map and passed to EventStore.offlineReport with
     * one field's value as the first argument (String.valueOf gives "null" when that field is
     * absent) and the map's JSON as the second. The empty-string write at the end runs only if the
     * whole loop finishes without throwing.
     */
    public void restoreSavedReports() {
	    try {
            String json = PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 228), "");
            if (!TextUtils.isEmpty(json)) {
                JSONObject savelist = new JSONObject(json);
                Iterator<String> it = savelist.keys();
                while (it.hasNext()) {
                    String t = it.next();
                    String valuestr = savelist.get(t).toString();
                    HashMap<String,Object> value = parseJsonToMap(valuestr);

                    EventStore.getInstance().offlineReport(String.valueOf(value.get(StringDecoder.decode(new byte[]{}, 245))),new JSONObject(value).toString());
                }
                PrefsStore.putString2(TextDecoder.decode(new byte[]{}, 105), "");
            }
        }
        catch (Throwable t){
	        t.printStackTrace();
        }
    }

    public void saveConfigMap(){
		// An empty map is not written, so emptying configMap never overwrites the stored copy.
		if(configMap!=null&&configMap.size()>0) {
			JSONObject savemap = new JSONObject(configMap);
			PrefsStore.putString2(TextDecoder.decode(new byte[]{}, 202), savemap.toString());
		}
    }

    /**
     * synchronized makes the read-add-write step atomic among callers of this method. A missing
     * key starts from 0; for example, stored 4 plus amount 3 stores and returns 7, and a negative
     * amount decrements.
     */
    public synchronized int incrementCounter(String key,int amount){
        int value= PrefsStore.getInt2(key,0)+amount;
        PrefsStore.putInt2(key,value);
        return value;
    }

    public void saveCacheValues() {

        // As with configMap, an empty cacheValues leaves the stored JSON untouched.
        if(cacheValues!=null&&cacheValues.size()>0) {

            JSONObject savemap = new JSONObject(cacheValues);
            PrefsStore.putString2(StringDecoder.decode(new byte[]{}, 52), savemap.toString());
        }
    }



    /**
     * Merges stored entries into configMap without clearing it: stored keys overwrite matching
     * ones and other keys are kept. A parse failure leaves the map as it was.
     */
    public void loadConfigMap(){
		try {
			String inslist= PrefsStore.getString2(TextDecoder.decode(new byte[]{}, 206),"");
			if(!TextUtils.isEmpty(inslist)) {
				AppLog.debug(TextDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 52)+inslist);
				JSONObject configList = new JSONObject(inslist);
				Iterator<String> it=configList.keys();
				while(it.hasNext()) {
					String key=it.next();
					Object value=(Object)configList.get(key);
					configMap.put(key,value);
				}

			}
		}
		catch(Throwable t){
			t.printStackTrace();
			AppLog.debug(StringDecoder.decode(new byte[]{}, 23),StringDecoder.decode(new byte[]{}, 90)+t);
		}
	}



	public void recordStartTime(){
		// Uses System.currentTimeMillis rather than TimeSync, unlike buildTimeParams.
		SessionTimer.getInstance().timestamp=System.currentTimeMillis();
	}
	/**
	 * 压缩
	 */
	public byte[] gzipCompress(String primStr) {
		// getBytes uses the platform default charset. gzout.close() runs before toByteArray
		// because the gzip trailer is written on close, so reading out earlier would give
		// incomplete data. Returns null on IOException; a null primStr throws here, outside the
		// try.
		byte result[] = null;
		ByteArrayOutputStream out = new ByteArrayOutputStream(primStr.getBytes().length);
		GZIPOutputStream gzout = null;
		try {
			gzout = new GZIPOutputStream(out);
			gzout.write(primStr.getBytes());
			gzout.close();
			result = out.toByteArray();
			out.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * A null or empty argument is ignored, keeping both the current map and its saved copy.
	 * Otherwise, keys missing from newConfigMap are dropped, and the saved JSON is rebuilt from
	 * the new contents only.
	 */
	public void replaceConfigMap(Map<String, Object> newConfigMap) {
		try {
			if (newConfigMap == null || newConfigMap.size() <= 0) {
				return;
			}
            AppLog.debug(StringDecoder.decode(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 111)+newConfigMap);
            if(configMap!=null){
                configMap.clear();
                configMap.putAll(newConfigMap);
                saveConfigMap();
            }
		}
		catch(Throwable t){
			t.printStackTrace();
			AppLog.debug(StringDecoder.decode(new byte[]{}, 202), TextDecoder.decode(new byte[]{}, 86)+t);
		}
	}


	/**
	 * Returns "" when nothing is stored.
	 */
	public String getStoredString() {
		String stringSetting = PrefsStore.getString2(TextDecoder.decode(new byte[]{}, 145),"");
		return stringSetting;
	}

    /**
     * Merges the parsed keys into cacheValues and then saves. saveCacheValues also runs for empty
     * input, rewriting any existing non-empty cacheValues. Malformed JSON fails in the JSONObject
     * constructor, before any key is merged or saved.
     */
    public void importCacheValues(String configJSONString) {
        AppLog.debug(TextDecoder.decode(new byte[]{}, 187), TextDecoder.decode(new byte[]{}, 83)+configJSONString);

        try {

            if(!TextUtils.isEmpty(configJSONString)) {

				JSONObject configList = new JSONObject(configJSONString);
				Iterator<String> it=configList.keys();
				while(it.hasNext()) {
					String key=it.next();
					Object value=configList.get(key);
					cacheValues.put(key,value);
					AppLog.debug(TextDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 245)+key+TextDecoder.decode(new byte[]{}, 40)+value);

				}
			}
            saveCacheValues();
        }
        catch(Throwable t){
            t.printStackTrace();
            AppLog.debug(StringDecoder.decode(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 218)+t);
        }
    }

    /**
     * Each stored value is turned back into text and reparsed as a flat map; a value that is not a
     * JSON object becomes an empty map, because parseJsonToMap swallows the error.
     */
    public void loadEventLog(){


		try {
			String inslist= PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 54),"");
			if(!TextUtils.isEmpty(inslist)) {
				AppLog.debug(StringDecoder.decode(new byte[]{}, 152), TextDecoder.decode(new byte[]{}, 66)+inslist);

				JSONObject configList = new JSONObject(inslist);
				Iterator<String> it=configList.keys();
				while(it.hasNext()) {
					String key=it.next();
					Object value=configList.get(key);

                    HashMap<String,Object> map = parseJsonToMap(value.toString());

                    if(eventLog!=null) {
                        eventLog.put(key, map);
                    }
				}
			}
		}
		catch(Throwable t){
			t.printStackTrace();
			AppLog.debug(StringDecoder.decode(new byte[]{}, 243),TextDecoder.decode(new byte[]{}, 70)+t);

		}
	}
	/**
	 * The key is A_String followed by the current milliseconds, so "click" at time 1234 becomes
	 * "click1234", and two calls with the same prefix in the same millisecond overwrite each
	 * other. The whole eventLog is reserialized on every append. Null or empty params skip both
	 * the insert and the save, but the debug log line still runs.
	 */
	public void appendEvent(String A_String,Map<String,Object> eventParams){
		try {
			if(eventParams!=null&&eventParams.size()>0&&eventLog!=null) {

				long currentTimeStamp = System.currentTimeMillis();
				String name = A_String + currentTimeStamp;
				eventLog.put(name,eventParams);

                JSONObject savemap = new JSONObject(eventLog);
                PrefsStore.putString2(TextDecoder.decode(new byte[]{}, 154), savemap.toString());
			}
            AppLog.debug(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 123)+A_String);
		}
		catch(Throwable t){
			t.printStackTrace();

		}
    }


    /**
     * Same merge into cacheValues as importCacheValues, but the source is PrefsStore and nothing
     * is saved afterwards.
     */
    public void loadSessionValues() {

		try {
			String inslist= PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 132),"");
			if(!TextUtils.isEmpty(inslist)) {
				AppLog.debug(TextDecoder.decode(new byte[]{}, 181), TextDecoder.decode(new byte[]{}, 102)+inslist);
				JSONObject configList = new JSONObject(inslist);
				Iterator<String> it=configList.keys();
				while(it.hasNext()) {
					String key=it.next();
					Object value=configList.get(key);
					cacheValues.put(key,value);
				}

			}

		}
		catch(Throwable t){
			t.printStackTrace();
			AppLog.debug(StringDecoder.decode(new byte[]{}, 54),StringDecoder.decode(new byte[]{}, 175)+t);
		}

	}

	/**
	 * When no value is stored, reads it through DeviceUtils.readSetting with a second argument
	 * taken from StringDecoder.
	 */
	public String getServerUrl(){
		String serverUrl = PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 2),"");
		if(TextUtils.isEmpty(serverUrl)) {
			serverUrl = DeviceUtils.readSetting(TextDecoder.decode(new byte[]{}, 131),StringDecoder.decode(new byte[]{}, 116));
		}
		return serverUrl;
	}

}
