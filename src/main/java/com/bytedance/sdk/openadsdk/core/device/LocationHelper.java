package com.bytedance.sdk.openadsdk.core.device;

import protect.strings.runtime.codec.primary.StringDecoder;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskFuture;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.api.privacy.config.AdConfigData;
import com.bytedance.sdk.openadsdk.api.privacy.config.AdLocation;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings3.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;
import com.bytedance.sdk.openadsdk.core.task.GatedTask;
import com.bytedance.sdk.openadsdk.core.task.TaskGate;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a helper for getting and handling location information.
 * 提供获取和处理位置信息的帮助器。
 *
 * <p>
 * This class provides methods to get the location of the user, cache it,
 * and stop location updates.
 * 此类提供了获取用户位置、缓存位置以及停止位置更新的方法。
 */
public class LocationHelper {

    private static long requestIntervalMs = 1 * 60 * 1000; // 默认为一分钟

    private static volatile long lastRequestTime;

    private static volatile long lastCacheTime;

    private static volatile LocationInfo cachedLocation = null;

    private static long cacheExpiryMs = 30 * 60 * 1000; // 默认30分钟


    private static boolean isRequestDue() {
        return System.currentTimeMillis() - lastRequestTime > requestIntervalMs;
    }


    private static void updateLocationCache() {
        MonitoredThread.execute(new NamedTask(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 118)) {
            @Override
            public void run() {
                LocationInfo cLoc = getLocation(AppContextHolder.getContext());
                setLastRequestTime(0);
                if (cLoc == null) {
                    return;
                }

                setCachedLocation(cLoc);
                try {
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode(new byte[]{}, 163),
                            Float.toString(cLoc.latitude));
                    object.put(StringDecoder.decode(new byte[]{}, 247),
                            Float.toString(cLoc.longitude));
                    object.put(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 234), cLoc.time);
                    String cache = object.toString();
                    String encoded = EncodeUtils.encode(cache);

                    SdkSettings.getInstance().putTimedString(
                            StringDecoder.decode(new byte[]{}, 36), cache);

                    SdkSettings.getInstance().putTimedString(
                            StringDecoder.decode(new byte[]{}, 120), encoded);
                } catch (JSONException e) {
                    LogUtils.logThrowable(e);
                }
            }
        });

    }

    /**
     * 定义一个方法来检查缓存是否已过期
     *
     * @return 如果缓存已过期，返回 true；否则返回 false
     */
    private static boolean isCacheExpired() {
        long currentTime = System.currentTimeMillis();
        return currentTime - lastCacheTime > cacheExpiryMs;
    }


    public static void refreshLocation() {
        updateLocationCache();
    }

    public static long setLastRequestTime(long lastRequestTime) {
        LocationHelper.lastRequestTime = lastRequestTime;
        return lastRequestTime;
    }

    /**
     * Fetches the location from the ad configuration using a separate thread.
     * 从广告配置中获取位置信息，该过程使用单独的线程。
     *
     * @return The fetched location info, or null if fetching failed.
     */
    private static AdLocation fetchRemoteLocation() {
        try {
            // Callable to fetch location from the ad configuration
            LocationFetcher locationFetcher = new LocationFetcher();

            // Create a future task to execute the locationFetcher
            TaskFuture<AdLocation> futureTask =
                    new TaskFuture<>(locationFetcher, 1,
                            2);

            // Execute the task using a named task
            MonitoredThread.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 156
            )) {
                @Override
                public void run() {
                    futureTask.run();
                }
            });

            // Wait up to one second for the result
            return futureTask.get(1L,
                    TimeUnit.SECONDS);
        } catch (Throwable e) {
            // Return null if fetching fails
            return null;
        }
    }

    /**
     * Retrieves the location manager service.
     * 检索位置管理器服务。
     *
     * @param context the context to retrieve the location manager service
     * @return the location manager service, or null if it is not available
     */
    private static LocationManager getLocationManager(Context context) {
        LocationManager locationManager = null;
        try {
            locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(
                    new byte[]{}, 235));
        } catch (Exception ignored) {
        }

        return locationManager;
    }


    /**
     * Retrieves the location of the user.
     * <p>
     * This method retrieves the location of the user from the ad configuration or the system location
     * manager, depending on the configuration.
     * </p>
     *
     * @param context The Android application context.
     * @return The location information.
     */
    private static LocationInfo queryLocation(Context context) {
        LocationInfo locationInfo;

        // Check whether the system location may be used
        boolean useSystemLocation = AdSdkManager.getInstance().getPrivacyConfig().canUseLocation();
        if (!useSystemLocation) {
            try {
                // Fetch location from the configuration
                AdLocation remoteLocation = fetchRemoteLocation();
                if (!(remoteLocation == null)) {
                    // Convert latitude and longitude to float and create a LocationInfo object
                    float latitude = Double.valueOf(remoteLocation.getLatitude()).floatValue();
                    float longitude = Double.valueOf(remoteLocation.getLongitude()).floatValue();
                    return new LocationInfo(latitude, longitude, System.currentTimeMillis());
                }
            } catch (Throwable e) {
                // ignored
            }
            return null;
        }

        LocationManager locationManager = getLocationManager(context);
        if (locationManager == null) {
            // Return null if the LocationManager is not available
            return null;
        }
        try {
            // Get the best last known location from the LocationManager
            Location location = getBestLastLocation(locationManager);

            if (location != null && hasCoordinates(location)) {
                // Create a LocationInfo object from the location
                locationInfo = new LocationInfo((float) location.getLatitude(),
                        (float) location.getLongitude(), System.currentTimeMillis());
            } else {
                // Set locationInfo to null if the location is not valid
                locationInfo = null;
            }

            // Post a single location update request
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Request a single location update
                    requestLocationOnce(context, locationManager);
                }
            });
        } catch (Throwable e) {
            // Log the throwable
            if (LogUtils.isDebug()) {
                LogUtils.logThrowable(e);
            }
            locationInfo = null;
        }
        return locationInfo;
    }

    /**
     * Retrieves the LocationInfo object.
     * <p>
     * This method retrieves the LocationInfo object using the queryLocation method.
     * </p>
     *
     * @param context The context required to call the queryLocation method.
     * @return The LocationInfo object.
     */
    public static LocationInfo getLocation(Context context) {
        return queryLocation(context);
    }

    /**
     * Sets the cached location.
     * <p>
     * This method sets the cached location with the provided LocationInfo object.
     * </p>
     *
     * @param lastCachedLocation The LocationInfo object to be set as the cached location.
     * @return The provided LocationInfo object.
     */
    public static LocationInfo setCachedLocation(final LocationInfo lastCachedLocation) {
        cachedLocation = lastCachedLocation;
        return lastCachedLocation;
    }


    /**
     * 触发一次位置更新请求。
     *
     * @param context 应用程序上下文。
     */
    public static void requestLocationOnce(Context context, LocationManager locationManager) {
        requestSingleUpdate(context, locationManager);
    }

    /**
     * 停止监听用户位置更新。
     */
    public static void stopLocationUpdates(LocationManager locationManager,
                                           LocationListener locationListener) {
        removeUpdates(locationManager, locationListener);
    }

    /**
     * 是否是有效的位置信息
     *
     * @param location 位置信息对象
     * @return 如果位置信息有效，返回true，否则返回false
     */
    public static boolean isValidLocation(Location location) {
        return hasCoordinates(location);
    }


    /**
     * 获取位置信息
     * 根据设备信息是否过期决定是否直接返回本地缓存的位置信息
     *
     * @return 位置信息对象
     */
    public static LocationInfo getLocationIfAllowed() {
        boolean fetchIfExpired = !DeviceInfo.isExpired();
        return resolveLocation(fetchIfExpired);
    }


    public static LocationInfo resolveLocation(boolean fetchIfExpired) {


        if (cachedLocation != null && !isCacheExpired()) {
            return cachedLocation;
        }

        // request location info after at least one request interval pass by
        if (isRequestDue()) {
            // query local
            String cache = EncodeUtils.decode(SdkSettings.getInstance().getExpiringString(
                    com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 85), 2147483647L));
            if (null != cache) {
                try {
                    JSONObject obj = new JSONObject(cache);
                    String lat = obj.optString(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 201)); // Latitude
                    String lon = obj.optString(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 35)); // Longitude
                    long timestamp = obj.optLong(StringDecoder.decode(new byte[]{}, 236)); // timestamp
                    if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                        cachedLocation = new LocationInfo(Float.valueOf(lat), Float.valueOf(lon), timestamp);
                        lastCacheTime = timestamp;
                    }
                } catch (Throwable e) {
                    LogUtils.logThrowable(e);
                }

                // return the local cache directly when requested
                if (fetchIfExpired) {
                    return cachedLocation;
                }
            }

            // pick up cached location if not expired
            if (cachedLocation != null && !isCacheExpired()) {
                return cachedLocation;
            }

            // fetch when 1. cache is expired, 2. local cache is not available
            AdConfigData adConfigData = AdSdkManager.getInstance().getPrivacyConfig();
            boolean useSystemLocation = adConfigData.canUseLocation();
            if (!useSystemLocation) {
                AdLocation configLocation = adConfigData.getLocation();
                if (configLocation != null) {
                    lastCacheTime = System.currentTimeMillis();
                    cachedLocation = new LocationInfo(
                            (float) configLocation.getLatitude(),
                            (float) configLocation.getLongitude(),
                            System.currentTimeMillis());
                }

                // cache it into local
                try {
                    JSONObject obj = new JSONObject();
                    if (cachedLocation != null) {
                        obj.put(StringDecoder.decode(new byte[] {}, 51
                        ),
                                Float.toString(cachedLocation.latitude));
                        obj.put(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 242),
                                Float.toString((cachedLocation.longitude)));
                        obj.put(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 129), cachedLocation.time);
                    }

                    String objStr = obj.toString();
                    String encoded = EncodeUtils.encode(objStr);
                    SdkSettings.getInstance().putTimedString(
                            com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 183), objStr);
                    SdkSettings.getInstance().putTimedString(
                            com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 78), encoded);
                } catch (Exception e) {
                    LogUtils.logThrowable(e);
                }
            } else {
                lastCacheTime = System.currentTimeMillis();
                lastRequestTime = System.currentTimeMillis();
                if (TaskGate.isEnabled()) {
                    GatedTask request =
                            new GatedTask(
                                    com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 53));
                    request.setPriority(5).setOnSkip(
                            new Runnable() {
                                @Override
                                public void run() {
                                    setLastRequestTime(0);
                                }
                            }
                    ).execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    LocationHelper.refreshLocation();
                                }
                            }
                    );
                } else {
                    updateLocationCache();
                }
            }
        }

        // return cache no matter what
        return cachedLocation;
    }


    private static String pickProvider(LocationManager locationManager) {
        if (locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, 19
        ))) {
            return com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 25);
        }

        if (locationManager.isProviderEnabled(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 133))) {
            return com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 32);
        }

        if (locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, 136
        ))) {
            return com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 37);
        }

        return null;
    }


    /**
     * 请求一次位置更新。
     * <p>
     * 此方法创建一个位置监听器，并设置定时器在30秒后停止监听器。
     *
     * @param context         上下文。
     * @param locationManager 位置管理器
     */
    private static void requestSingleUpdate(Context context, LocationManager locationManager) {
        if (context == null || locationManager == null) {
            return;
        }

        // 创建一个位置监听器
        final LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    isValidLocation(location);
                }

                // 停止监听
                stopLocationUpdates(locationManager, this);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

        try {
            // 确认存在可用的定位提供者，再注册监听器以请求一次位置更新
            String provider = pickProvider(locationManager);
            if (TextUtils.isEmpty(provider)) {
                return;
            }
            locationManager.requestSingleUpdate(StringDecoder.decode(new byte[] {}, 92
            ), locationListener, Looper.myLooper());

            // 设置定时器，30秒后停止监听器
            ThreadPool.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 停止监听
                    stopLocationUpdates(locationManager, locationListener);
                }
            }, 30 * 1000L);
        } catch (Throwable e) {
            // 输出异常日志
            if (LogUtils.isDebug()) {
                LogUtils.logThrowable(e);
            }

            // 停止监听
            removeUpdates(locationManager, locationListener);
        }
    }

    /**
     * Stops location updates.
     *
     * @param locationManager   The LocationManager instance.
     * @param locationListener  The LocationListener instance.
     */
    private static void removeUpdates(LocationManager locationManager,
                                      LocationListener locationListener) {
        // Check if locationManager and locationListener are null
        if (locationManager == null || locationListener == null) {
            return;
        }

        try {
            // Stop location updates
            locationManager.removeUpdates(locationListener);
        } catch (Throwable e) {
            // Log the exception
            if (LogUtils.isDebug()) {
                LogUtils.logThrowable(e);
            }
        }
    }

    /**
     * Checks if the given location has valid coordinates.
     * 检查给定的位置是否包含有效的坐标。
     *
     * @param location The location to check.
     * @return True if the location has valid coordinates (latitude and longitude are not zero),
     * false otherwise.
     */
    private static boolean hasCoordinates(Location location) {
        return location.getLatitude() != 0 && location.getLongitude() != 0;
    }

    /**
     * Gets the best last known location from the LocationManager.
     * 从LocationManager中获取最佳的最后已知位置。
     *
     * @param locationManager The LocationManager instance.
     * @return The best last known location.
     */
    private static Location getBestLastLocation(LocationManager locationManager) {
        // Try the preferred provider first
        String preferredProvider = com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 174);
        Location location = getLastKnownLocation(locationManager, preferredProvider);

        // If no location was found, try the next provider
        if (location == null) {
            String fallbackProvider = StringDecoder.decode(new byte[] {}, 147
            );
            location = getLastKnownLocation(locationManager, fallbackProvider);
        }

        // If still no location was found, try the last provider
        if (location == null) {
            String lastProvider = com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 61);
            location = getLastKnownLocation(locationManager, lastProvider);
        }

        return location;
    }

    /**
     * Gets the last known location from the LocationManager.
     * 从LocationManager中获取最后已知位置。
     *
     * @param locationManager The LocationManager instance.
     * @param provider        The location provider.
     * @return The last known location from the specified provider.
     */
    private static Location getLastKnownLocation(LocationManager locationManager, String provider) {
        try {
            // Create a LastLocationTask
            LastLocationTask lastLocationTask = new LastLocationTask(locationManager, provider);

            // Create a future task using the LastLocationTask
            TaskFuture<Location> futureTask =
                    new TaskFuture<>(lastLocationTask, 1, 2);

            // Start the future task with a thread name
            MonitoredThread.execute(new NamedTask(com.protect.strings.secondary.StringDecoder.decode(new byte[] {}, 39)) {
                @Override
                public void run() {

                    // Invoke the future task
                    futureTask.run();
                }
            });

            // Get the result of the future task with a timeout of 1 second
            Location location = futureTask.get(1L, TimeUnit.SECONDS);

            return location;
        } catch (Throwable e) {
            // Return null on any failure or timeout
            return null;
        }
    }

    /**
     * Implements the Callable interface to fetch the location from the AdConfigData.
     * 实现Callable接口，从AdConfigData中获取位置信息。
     */
    public static class LocationFetcher implements Callable<AdLocation> {
        private LocationFetcher() {
        }

        /**
         * Fetches the location from the AdConfigData.
         * 从AdConfigData中获取位置信息。
         *
         * @return AdLocation instance representing the location.
         * @throws Exception if an error occurs during the fetch operation.
         */
        @Override
        public AdLocation call() throws Exception {
            return AdSdkManager.getInstance().getPrivacyConfig().getLocation();
        }
    }

    /**
     * Implements the Callable interface to get the last known location from the LocationManager.
     * 实现Callable接口，从LocationManager中获取最后已知位置。
     */
    public static class LastLocationTask implements Callable<Location> {
        private LocationManager manager;
        private String provider;

        /**
         * Constructs a LastLocationTask with the specified LocationManager and provider.
         * 构造具有指定LocationManager和提供者的LastLocationTask。
         *
         * @param manager  The LocationManager instance.
         * @param provider The location provider.
         */
        public LastLocationTask(LocationManager manager, String provider) {
            this.manager = manager;
            this.provider = provider;
        }

        /**
         * Gets the last known location from the LocationManager.
         * 从LocationManager中获取最后已知位置。
         *
         * @return The last known location from the specified provider.
         * @throws Exception if an error occurs during the fetch operation.
         */
        @Override
        public Location call() throws Exception {
            long startTime = System.currentTimeMillis();
            Location location = manager.getLastKnownLocation(provider);
            long endTime = System.currentTimeMillis();

            return location;
        }
    }


}
