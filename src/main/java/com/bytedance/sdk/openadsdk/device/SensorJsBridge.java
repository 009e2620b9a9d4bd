/*
 * Routes named calls from a JavaScript page to Java handlers and pushes motion-sensor readings
 * back to the page's host. The constructor fills a map from method name to JsHandler. dispatch
 * looks up a name and runs its handler with the caller's JSON payload. Handlers reach the host
 * only through a weak reference, so each one checks it again and replies with a -1 status field
 * when the host has been collected. Sensor handlers register one of the four listener fields
 * through SensorHelper; that listener then packs three values into a JSONObject and passes it to
 * host.sendEvent until it is unregistered.
 */
package com.bytedance.sdk.openadsdk.device;

import encoded.strings.codec.text.options.OpenOptions;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.strings.codec.decoder.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JS 桥：按方法名分发到对应处理器，并把传感器数据回传给宿主。
 */
public class SensorJsBridge {

    /**
     * Weak, so the bridge does not keep the host alive. getHost turns a cleared reference into
     * null, and every handler that needs the host treats that null as failure.
     */
    private WeakReference<BridgeHost> hostRef;
    /**
     * Taken from the host once, in the constructor, and held strongly. Every SensorHelper
     * register, unregister and vibrate call uses it, so those calls still work after the weak host
     * reference has cleared.
     */
    private Context context;
    /**
     * Maps method name to handler and is filled only by registerHandlers. HashMap.put replaces the
     * value for an equal key, so when two registrations produce the same name, only the later one
     * can be reached through dispatch.
     */
    private Map<String, JsHandler> handlers = new HashMap<>();

    /**
     * The context is read before the host is wrapped, so a null host fails here with a
     * NullPointerException. The listener field initializers run before this body, so the listeners
     * already exist when registerHandlers captures them in its handlers.
     */
    public SensorJsBridge(BridgeHost bridgeHost) {
        this.context = bridgeHost.getContext();
        this.hostRef = new WeakReference<>(bridgeHost);
        registerHandlers();
    }

    /**
     * Returns null both when no reference was set and when the host has been garbage collected.
     * The result can change between two calls, so each handler fetches it once and checks it
     * before use.
     */
    private BridgeHost getHost() {
        if (hostRef == null) {
            return null;
        }
        return hostRef.get();
    }

    /**
     * Goes through getHost, so null means either that the host is gone or that the host returned
     * no strategy. The handlers that call this only test the result for null and never call into
     * the strategy.
     */
    private BaseStrategy getProvider() {
        BridgeHost h = getHost();
        if (h == null) {
            return null;
        }
        return h.getStrategy();
    }

    /**
     * Accelerometer listener: sends event.values as three fields, in the units the sensor reports,
     * one host event per reading.
     */
    private SensorEventListener accelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Drops events from any other sensor type, so the listener sends nothing even if it is
            // registered for more than one type.
            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
                return;
            }
            // The host is looked up on every event. After it is collected, readings are dropped
            // here, but the listener stays registered until an unregister handler or
            // registerSensors removes it.
            BridgeHost host = getHost();
            if (host == null) {
                return;
            }

            // Reading indices 0 to 2 assumes a three-axis event. These reads happen before the try
            // block, so an exception from them is not caught by the catch below.
            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];
            // Any JSON or host failure is swallowed here, so one bad reading cannot throw back
            // into the SensorManager callback.
            try {
                JSONObject result = new JSONObject();
                result.put(OpenOptions.decode(new byte[]{}, 21), x);
                result.put(OpenOptions.decode(new byte[]{}, 22), y);
                result.put(OpenOptions.decode(new byte[]{}, 39), z);
                host.sendEvent(OpenOptions.decode(new byte[]{}, 177), result);
            } catch (Throwable ignored) {

            }

        }

        // Accuracy changes produce no event; only value changes reach the host.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Gyroscope listener. Android reports angular speed in radians per second, and each axis is
     * converted to degrees per second before sending. For example, 1.0 rad/s becomes about 57.3
     * and 0.5 rad/s about 28.6.
     */
    private SensorEventListener gyroListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
                return;
            }

            BridgeHost host = getHost();
            if (host == null) {
                return;
            }

            final float x = (float) Math.toDegrees(event.values[0]);
            final float y = (float) Math.toDegrees(event.values[1]);
            final float z = (float) Math.toDegrees(event.values[2]);
            try {
                JSONObject result = new JSONObject();
                // The field keys mix both decoders within one object, so the reply shape depends
                // on what each decode call returns, not on a shared constant.
                result.put(StringDecoder.decode(new byte[]{}, 35), x);
                result.put(OpenOptions.decode(new byte[]{}, 157), y);
                result.put(OpenOptions.decode(new byte[]{}, 108), z);
                host.sendEvent(StringDecoder.decode(new byte[]{}, 99), result);
            } catch (Throwable ignored) {

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Linear-acceleration listener, for the sensor type that reports acceleration with gravity
     * removed. It has the same shape as the accelerometer listener but its own field and event
     * names.
     */
    private SensorEventListener linearAccelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Same type guard as the other listeners. Events of the wrong type are ignored before
            // any host lookup.
            if (event.sensor.getType() != Sensor.TYPE_LINEAR_ACCELERATION) {
                return;
            }

            BridgeHost host = getHost();
            if (host == null) {
                return;
            }
            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];
            try {
                JSONObject result = new JSONObject();
                result.put(OpenOptions.decode(new byte[]{}, 115), x);
                result.put(StringDecoder.decode(new byte[]{}, 87), y);
                result.put(StringDecoder.decode(new byte[]{}, 113), z);
                host.sendEvent(StringDecoder.decode(new byte[]{}, 235), result);
            } catch (Throwable ignored) {

            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Orientation listener, registered for two sensor types at once. Each event refreshes only its
     * own cached vector in SensorHelper's shared static arrays, and the orientation is recomputed
     * from both vectors on every event.
     */
    private SensorEventListener orientListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Copies exactly accelValues.length values, so the event must carry at least that many
            // or arraycopy throws.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, SensorHelper.accelValues, 0, SensorHelper.accelValues.length);
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // The magnetic vector is kept separately so that the next accelerometer event can
                // be combined with it.
                System.arraycopy(event.values, 0, SensorHelper.magnetValues, 0, SensorHelper.magnetValues.length);
            }
            // Builds the rotation matrix from the latest accelerometer and magnetic vectors. Until
            // both types have delivered once, one input still holds whatever its static array
            // started with. The inclination matrix is not requested, hence the null.
            SensorManager.getRotationMatrix(SensorHelper.rotationMatrix, null, SensorHelper.accelValues, SensorHelper.magnetValues);
            // Fills orientationValues with azimuth, pitch and roll in radians, in that order, as
            // SensorManager.getOrientation defines them.
            SensorManager.getOrientation(SensorHelper.rotationMatrix, SensorHelper.orientationValues);

            // The computation above runs before this check, so the shared static arrays are
            // updated even when there is no longer a host to receive the event.
            BridgeHost host = getHost();
            if (host == null) {
                return;
            }
            // Sent in radians, unlike the gyroscope listener, which converts to degrees. For
            // example, an azimuth of pi/2 is sent as about 1.571.
            final float x = SensorHelper.orientationValues[0];
            final float y = SensorHelper.orientationValues[1];
            final float z = SensorHelper.orientationValues[2];

            try {
                JSONObject result = new JSONObject();
                result.put(OpenOptions.decode(new byte[]{}, 91), x);
                result.put(StringDecoder.decode(new byte[]{}, 75), y);
                result.put(OpenOptions.decode(new byte[]{}, 82), z);
                host.sendEvent(OpenOptions.decode(new byte[]{}, 75), result);
            } catch (Throwable ignored) {

            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    // 注销全部传感器监听
    public void registerSensors() {
        // Each call here removes one listener field through SensorHelper, and the four calls cover
        // every listener. Afterwards no sensor events reach the host from this bridge until a
        // register handler runs again.
        SensorHelper.unregisterListener2(context, accelListener);
        SensorHelper.unregisterListener2(context, gyroListener);
        SensorHelper.unregisterListener2(context, linearAccelListener);
        SensorHelper.unregisterListener2(context, orientListener);
    }

    /**
     * Contract for one bridge method: it takes the page's payload, which may be null, and returns
     * the JSON reply. Anything it throws is caught and logged by dispatch, which then returns null
     * instead of a reply.
     */
    public interface JsHandler {
        JSONObject handle(JSONObject payload) throws Throwable;
    }

    /**
     * Called once, from the constructor. Most handlers that need the host follow one pattern:
     * fetch the host, reply with a -1 status if it is gone, otherwise act and reply with 1. Each
     * handler decodes its own status key, so callers should not assume that one key is shared.
     */
    private void registerHandlers() {
        handlers.put(OpenOptions.decode(new byte[]{}, 105), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                if (host == null) {
                    JSONObject result = new JSONObject();
                    result.put(OpenOptions.decode(new byte[]{}, 214), -1);
                    return result;
                }
                // The status field is added to the object the host returned, and that same object
                // is the reply; it is not copied into a new one.
                JSONObject uid = host.getBaseInfo();
                if (uid != null) {
                    uid.put(OpenOptions.decode(new byte[]{}, 28), 1);
                    return uid;
                } else {
                    uid = new JSONObject();
                    uid.put(OpenOptions.decode(new byte[]{}, 162), -1);
                }
                return uid;
            }
        });
        // Capability reply: builds fixed fields and the list of handler names without needing a
        // host, and adds host details only when the host is still reachable.
        handlers.put(StringDecoder.decode(new byte[]{}, 72), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();

                result.put(StringDecoder.decode(new byte[]{}, 106), 1);
                result.put(StringDecoder.decode(new byte[]{}, 68), OpenOptions.decode(new byte[]{}, 100));
                result.put(OpenOptions.decode(new byte[]{}, 70), OpenOptions.decode(new byte[]{}, 163));
                JSONArray handlerJsonArray = new JSONArray();
                // getHandlerNames is read when this handler runs, so the list holds every name in
                // the map at that moment, including names registered after this handler.
                for (String item : getHandlerNames()) {
                    handlerJsonArray.put(item);
                }
                result.put(OpenOptions.decode(new byte[]{}, 171), handlerJsonArray);

                BridgeHost host = getHost();
                if (host != null) {
                    result.put(StringDecoder.decode(new byte[]{}, 98), host.getEnvironmentName());
                    result.put(StringDecoder.decode(new byte[]{}, 55), host.getEnvironmentVersion());
                    result.put(StringDecoder.decode(new byte[]{}, 23), host.getEnvironmentType());
                    result.put(StringDecoder.decode(new byte[]{}, 21), host.getEnvironmentId());
                    result.put(OpenOptions.decode(new byte[]{}, 134), host.getEnvironmentMode());
                    // Extra entries are written last, so a key equal to one of the fields set
                    // above replaces it. A null map would throw a NullPointerException here, and
                    // dispatch would then return null.
                    Map<String, String> customData = host.getExtraInfo();
                    for (String key: customData.keySet()) {
                        result.put(key, customData.get(key));
                    }
                }

                return result;
            }
        });

        // Returns fixed values only and never touches the host or the payload, so it answers even
        // after the host is gone.
        handlers.put(StringDecoder.decode(new byte[]{}, 75), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                result.put(OpenOptions.decode(new byte[]{}, 39), 1);

                result.put(StringDecoder.decode(new byte[]{}, 34), OpenOptions.decode(new byte[]{}, 141));
                result.put(OpenOptions.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 246));
                result.put(StringDecoder.decode(new byte[]{}, 151), OpenOptions.decode(new byte[]{}, 93));
                return result;
            }
        });

        // Checks only that the host and its strategy exist; the strategy object is never used
        // beyond this null test.
        handlers.put(StringDecoder.decode(new byte[]{}, 47), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BaseStrategy provider = getProvider();
                JSONObject result = new JSONObject();
                if (provider == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 128), -1);
                    return result;
                }
                result.put(StringDecoder.decode(new byte[]{}, 58), 1);
                return result;
            }
        });

        // Same presence check as the handler above, with its own decoded name and status keys.
        handlers.put(StringDecoder.decode(new byte[]{}, 193), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BaseStrategy provider = getProvider();
                JSONObject result = new JSONObject();
                if (provider == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 206), -1);
                    return result;
                }
                result.put(StringDecoder.decode(new byte[]{}, 150), 1);
                return result;
            }
        });

        // Puts the host's id next to the success status; without a host it replies -1 with no id.
        handlers.put(StringDecoder.decode(new byte[]{}, 134), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                if (host == null) {
                    JSONObject result = new JSONObject();
                    result.put(OpenOptions.decode(new byte[]{}, 48), -1);
                    return result;
                }
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(new byte[]{}, 79), 1);
                result.put(StringDecoder.decode(new byte[]{}, 6), host.getHostId());
                return result;
            }
        });

        // Same pattern as the host-id handler, but returns the host's client id.
        handlers.put(OpenOptions.decode(new byte[]{}, 168), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                if (host == null) {
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decode(new byte[]{}, 16), -1);
                    return result;
                }

                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(new byte[]{}, 108), 1);
                result.put(OpenOptions.decode(new byte[]{}, 157), host.getClientId());
                return result;
            }
        });

        // Adds the status to the host's own state object. A null return from the host would throw
        // a NullPointerException, which dispatch catches before returning null.
        handlers.put(OpenOptions.decode(new byte[]{}, 245), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                if (host == null) {
                    JSONObject result = new JSONObject();
                    result.put(OpenOptions.decode(new byte[]{}, 164), -1);
                    return result;
                }
                JSONObject result = host.getStateInfo();
                result.put(StringDecoder.decode(new byte[]{}, 15), 1);
                return result;
            }
        });

        // 注册加速度计监听
        handlers.put(StringDecoder.decode(new byte[]{}, 246), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {

                    // Delay starts at 2 and stays 2 when the payload is null or lacks the delay
                    // field. optInt also falls back to 2 when the field's value cannot be read as
                    // a number.
                    int delay = 2;
                    if (payload != null) {
                        delay = payload.optInt(OpenOptions.decode(new byte[]{75, 48, 85, 122, 87, 121, 70, 112, 71, 116, 50, 105, 114, 47, 77, 79, 78, 66, 69, 97, 54, 81, 61, 61, 10}, 97), 2);
                    }
                    // Registration is delegated to SensorHelper with this bridge's listener.
                    // Readings then flow to accelListener until the matching unregister handler or
                    // registerSensors runs.
                    SensorHelper.registerAccelerometer(context, accelListener, delay);
                    result.put(OpenOptions.decode(new byte[]{}, 212), 1);
                } catch (Throwable e) {
                    AdLogger.error(OpenOptions.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 61), e);
                    result.put(StringDecoder.decode(new byte[]{}, 175), -1);
                    result.put(StringDecoder.decode(new byte[]{}, 234), e.toString());
                }
                return result;
            }
        });

        // Removes only the accelerometer listener; the gyroscope, linear and orientation listeners
        // keep running.
        handlers.put(OpenOptions.decode(new byte[]{}, 60), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterListener2(context, accelListener);
                    result.put(StringDecoder.decode(new byte[]{}, 159), 1);
                } catch (Throwable e) {
                    AdLogger.error(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 118), e);
                    result.put(StringDecoder.decode(new byte[]{}, 115), -1);
                    result.put(StringDecoder.decode(new byte[]{}, 99), e.toString());
                }
                return result;
            }
        });

        // 注册陀螺仪监听
        handlers.put(StringDecoder.decode(new byte[]{}, 251), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {

                    int delay = 2;
                    if (payload != null) {
                        // Same default of 2 as the accelerometer handler, read from this handler's
                        // own payload key.
                        delay = payload.optInt(OpenOptions.decode(new byte[]{}, 88), 2);
                    }
                    // Readings from here on arrive in gyroListener and are sent in degrees per
                    // second.
                    SensorHelper.registerGyroscope(context, gyroListener, delay);
                    result.put(OpenOptions.decode(new byte[]{}, 219), 1);
                } catch (Throwable e) {
                    AdLogger.error(OpenOptions.decode(new byte[]{}, 105), OpenOptions.decode(new byte[]{}, 58), e);
                    result.put(StringDecoder.decode(new byte[]{}, 109), -1);
                    result.put(StringDecoder.decode(new byte[]{}, 155), e.toString());
                }
                return result;
            }
        });

        handlers.put(OpenOptions.decode(new byte[]{}, 184), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // Removes only the gyroscope listener and leaves the others registered.
                    SensorHelper.unregisterListener2(context, gyroListener);
                    result.put(StringDecoder.decode(new byte[]{}, 95), 1);
                } catch (Throwable e) {
                    AdLogger.error(StringDecoder.decode(new byte[]{}, 170), OpenOptions.decode(new byte[]{}, 141), e);
                    result.put(StringDecoder.decode(new byte[]{}, 96), -1);
                    result.put(OpenOptions.decode(new byte[]{}, 64), e.toString());
                }
                return result;
            }
        });

        // 注册线性加速度监听
        handlers.put(OpenOptions.decode(new byte[]{}, 236), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int delay = 2;
                    if (payload != null) {
                        // Same delay default of 2 when the payload is absent or the field is
                        // missing or not numeric.
                        delay = payload.optInt(StringDecoder.decode(new byte[]{}, 36), 2);
                    }
                    // Starts the linear-acceleration stream into linearAccelListener.
                    SensorHelper.registerLinearAcceleration(context, linearAccelListener, delay);
                    result.put(OpenOptions.decode(new byte[]{}, 18), 1);
                } catch (Throwable e) {
                    AdLogger.error(StringDecoder.decode(new byte[]{}, 6), OpenOptions.decode(new byte[]{}, 111), e);
                    result.put(OpenOptions.decode(new byte[]{}, 133), -1);
                    result.put(StringDecoder.decode(new byte[]{}, 202), e.toString());
                }
                return result;
            }
        });

        // Registered under the same decode call as the empty handler further down. When both
        // produce the same key, the later put replaces this handler and dispatch returns the empty
        // object instead.
        handlers.put(StringDecoder.decode(new byte[]{}, 14), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterListener2(context, linearAccelListener);
                    result.put(StringDecoder.decode(new byte[]{}, 11), 1);
                } catch (Throwable e) {
                    AdLogger.error(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 245), e);
                    result.put(OpenOptions.decode(new byte[]{}, 62), -1);
                    result.put(StringDecoder.decode(new byte[]{}, 142), e.toString());
                }
                return result;
            }
        });

        // 注册方向（加速度计 + 磁场）监听
        handlers.put(StringDecoder.decode(new byte[]{}, 40), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int delay = 2;
                    if (payload != null) {
                        // Same delay default as the other register handlers.
                        delay = payload.optInt(OpenOptions.decode(new byte[]{}, 142), 2);
                    }
                    // registerMotionSensors is handed one listener for the combined reading;
                    // orientListener tells the two sensor types apart by event type.
                    SensorHelper.registerMotionSensors(context, orientListener, delay);
                    result.put(StringDecoder.decode(new byte[]{}, 39), 1);
                } catch (Throwable e) {
                    AdLogger.error(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 181), e);
                    result.put(StringDecoder.decode(new byte[]{}, 65), -1);
                    result.put(OpenOptions.decode(new byte[]{}, 115), e.toString());
                }
                return result;
            }
        });

        // Uses the same decode call as the later handler that calls performPause. If the keys
        // match, that later put replaces this one and the orientation listener can then only be
        // removed through registerSensors.
        handlers.put(StringDecoder.decode(new byte[]{}, 24), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterListener2(context, orientListener);
                    result.put(StringDecoder.decode(new byte[]{}, 38), 1);
                } catch (Throwable e) {
                    AdLogger.error(OpenOptions.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 139), e);
                    result.put(StringDecoder.decode(new byte[]{}, 232), -1);
                    result.put(StringDecoder.decode(new byte[]{}, 213), e.toString());
                }
                return result;
            }
        });

        // Vibrates for 300 milliseconds through SensorHelper; the next handler is the 150
        // millisecond variant.
        handlers.put(OpenOptions.decode(new byte[]{}, 32), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.vibrate2(context, 300L);
                    result.put(OpenOptions.decode(new byte[]{}, 8), 1);
                } catch (Throwable e) {
                    AdLogger.error(OpenOptions.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 56), e);
                    result.put(OpenOptions.decode(new byte[]{}, 81), -1);
                    result.put(OpenOptions.decode(new byte[]{}, 32), e.toString());
                }
                return result;
            }
        });

        handlers.put(StringDecoder.decode(new byte[]{}, 195), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // Half the duration of the handler above; any failure is reported as -1 with
                    // the exception text.
                    SensorHelper.vibrate2(context, 150L);
                    result.put(OpenOptions.decode(new byte[]{}, 184), 1);
                } catch (Throwable e) {
                    AdLogger.error(OpenOptions.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 43), e);
                    result.put(StringDecoder.decode(new byte[]{}, 67), -1);
                    result.put(OpenOptions.decode(new byte[]{}, 219), e.toString());
                }
                return result;
            }
        });

        // On success the reply is the host's detail object itself, with the status added, so every
        // field the host supplies passes straight to the page.
        handlers.put(OpenOptions.decode(new byte[]{}, 250), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host != null) {
                    result = host.getDetailInfo();
                    result.put(StringDecoder.decode(new byte[]{}, 63), 1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 56), -1);
                }
                return result;
            }
        });

        // Triggers the host's action and replies 1 right after the call returns; whether the
        // action did anything is not checked.
        handlers.put(OpenOptions.decode(new byte[]{}, 251), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host != null) {
                    host.performAction();
                    result.put(StringDecoder.decode(new byte[]{}, 120), 1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 119), -1);
                }
                return result;
            }
        });

        // 与上面同名的键，会覆盖先前注册的处理器
        handlers.put(StringDecoder.decode(new byte[]{}, 14), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                // Returns an empty object with no status field, unlike the handlers around it.
                return new JSONObject();
            }
        });

        // Needs both a host and a payload; a missing payload gets -1 instead of being forwarded.
        // It shares its decode call with the later buildInfo handler, which replaces it if the
        // keys are equal.
        handlers.put(OpenOptions.decode(new byte[]{}, 187), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host != null && payload != null) {
                    // optString falls back to null, and optJSONObject gives null when the field is
                    // absent or is not an object, so the host must accept null for either
                    // argument.
                    host.handleOpen(payload.optString(OpenOptions.decode(new byte[]{}, 193), null),
                            payload.optJSONObject(OpenOptions.decode(new byte[]{}, 110)));
                    result.put(OpenOptions.decode(new byte[]{}, 155), 1);
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, 153), -1);
                }
                return result;
            }
        });

        // Presence check only: replies 1 while the host is reachable and does nothing else.
        handlers.put(StringDecoder.decode(new byte[]{}, 208), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 233), -1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 10), 1);
                }
                return result;
            }
        });

        // Another presence-only check with its own name and status keys.
        handlers.put(StringDecoder.decode(new byte[]{}, 96), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 98), -1);
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, 51), 1);
                }
                return result;
            }
        });

        // Presence-only as well; the payload is ignored.
        handlers.put(OpenOptions.decode(new byte[]{}, 209), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 55), -1);
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, 152), 1);
                }
                return result;
            }
        });

        // Like the other info handlers, replaces the fresh object with the host's status object
        // and marks it with 1.
        handlers.put(StringDecoder.decode(new byte[]{}, 5), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 18), -1);
                } else {
                    result = host.getStatusInfo();
                    result.put(OpenOptions.decode(new byte[]{}, 157), 1);
                }
                return result;
            }
        });

        // Calls performOpen with no arguments; the payload is ignored.
        handlers.put(OpenOptions.decode(new byte[]{}, 193), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 229), -1);
                } else {
                    host.performOpen();
                    result.put(StringDecoder.decode(new byte[]{}, 67), 1);
                }
                return result;
            }
        });

        // Passes the payload through as is, so the host receives null when the page sent none.
        handlers.put(StringDecoder.decode(new byte[]{}, 67), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 222), -1);
                } else {
                    host.handleCommand(payload);
                    result.put(OpenOptions.decode(new byte[]{}, 246), 1);
                }
                return result;
            }
        });

        // Reply is the host's view object with the status added; a null from the host ends in
        // dispatch returning null.
        handlers.put(OpenOptions.decode(new byte[]{}, 238), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 120), -1);
                } else {
                    result = host.getViewInfo();
                    result.put(StringDecoder.decode(new byte[]{}, 182), 1);
                }
                return result;
            }
        });

        // Same pattern for the host's layout object.
        handlers.put(StringDecoder.decode(new byte[]{}, 4), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 180), -1);
                } else {
                    result = host.getLayoutInfo();
                    result.put(StringDecoder.decode(new byte[]{}, 9), 1);
                }
                return result;
            }
        });

        // Status depends on the host's data. isNull is true when the checked field is missing or
        // holds JSON null, and then the reply carries -1 even though the host is present.
        handlers.put(OpenOptions.decode(new byte[]{}, 214), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 154), -1);
                } else {
                    result = host.getResultInfo();
                    if (!result.isNull(StringDecoder.decode(new byte[]{}, 225))) {
                        result.put(StringDecoder.decode(new byte[]{}, 194), 1);
                    } else {
                        result.put(OpenOptions.decode(new byte[]{}, 156), -1);
                    }
                }
                return result;
            }
        });

        // Forwards the payload unchanged to handleMessage and reports 1 once that call returns.
        handlers.put(StringDecoder.decode(new byte[]{}, 49), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 156), -1);
                } else {
                    host.handleMessage(payload);
                    result.put(OpenOptions.decode(new byte[]{}, 201), 1);
                }
                return result;
            }
        });

        // Same forwarding pattern for reports; any exception from the host reaches dispatch.
        handlers.put(OpenOptions.decode(new byte[]{}, 16), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 122), -1);
                } else {
                    host.handleReport(payload);
                    result.put(OpenOptions.decode(new byte[]{}, 185), 1);
                }
                return result;
            }
        });

        // Forwards the payload to handleUpdate.
        handlers.put(StringDecoder.decode(new byte[]{}, 84), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 35), -1);
                } else {
                    host.handleUpdate(payload);
                    result.put(OpenOptions.decode(new byte[]{}, 148), 1);
                }
                return result;
            }
        });

        // Forwards the payload to handleParams. The name is a handler key here, separate from the
        // event names the listeners send.
        handlers.put(OpenOptions.decode(new byte[]{}, 177), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 51), -1);
                } else {
                    host.handleParams(payload);
                    result.put(OpenOptions.decode(new byte[]{}, 200), 1);
                }
                return result;
            }
        });

        // Reply is the host's config object with the status added.
        handlers.put(OpenOptions.decode(new byte[]{}, 43), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 61), -1);
                } else {
                    result = host.getConfigInfo();
                    result.put(OpenOptions.decode(new byte[]{}, 65), 1);
                }
                return result;
            }
        });

        // Calls performClose without arguments.
        handlers.put(OpenOptions.decode(new byte[]{}, 232), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 178), -1);
                } else {
                    host.performClose();
                    result.put(StringDecoder.decode(new byte[]{}, 225), 1);
                }
                return result;
            }
        });

        // Forwards the payload to handleClick, including a null payload.
        handlers.put(OpenOptions.decode(new byte[]{}, 204), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 200), -1);
                } else {
                    host.handleClick(payload);
                    result.put(StringDecoder.decode(new byte[]{}, 102), 1);
                }
                return result;
            }
        });

        // Comes after the orientation-unregister handler that uses the same decode call, so when
        // the keys are equal, dispatch reaches this pause handler instead of that one.
        handlers.put(StringDecoder.decode(new byte[]{}, 24), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 60), -1);
                } else {
                    host.performPause();
                    result.put(OpenOptions.decode(new byte[]{}, 65), 1);
                }
                return result;
            }
        });

        // Shares its decode call with the queryInfo handler below; if the keys are equal, that
        // later put replaces this resume handler.
        handlers.put(OpenOptions.decode(new byte[]{}, 228), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 166), -1);
                } else {
                    host.performResume();
                    result.put(OpenOptions.decode(new byte[]{}, 246), 1);
                }
                return result;
            }
        });

        // Calls performReset; the payload is ignored.
        handlers.put(OpenOptions.decode(new byte[]{}, 138), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 106), -1);
                } else {
                    host.performReset();
                    result.put(StringDecoder.decode(new byte[]{}, 192), 1);
                }
                return result;
            }
        });

        // Calls performFinish. The decode argument matches a field key used in the first handler,
        // but map keys and reply fields are separate.
        handlers.put(OpenOptions.decode(new byte[]{}, 28), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 197), -1);
                } else {
                    host.performFinish();
                    result.put(StringDecoder.decode(new byte[]{}, 114), 1);
                }
                return result;
            }
        });

        // Presence-only check.
        handlers.put(StringDecoder.decode(new byte[]{}, 32), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 56), -1);
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, 15), 1);
                }
                return result;
            }
        });

        // Forwards the payload to handleTouch.
        handlers.put(StringDecoder.decode(new byte[]{}, 235), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 175), -1);
                } else {
                    host.handleTouch(payload);
                    result.put(StringDecoder.decode(new byte[]{}, 61), 1);
                }
                return result;
            }
        });

        // Presence-only check.
        handlers.put(StringDecoder.decode(new byte[]{}, 157), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 55), -1);
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, 16), 1);
                }
                return result;
            }
        });

        // Calls performReload with no arguments.
        handlers.put(StringDecoder.decode(new byte[]{}, 129), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 11), -1);
                } else {
                    host.performReload();
                    result.put(StringDecoder.decode(new byte[]{}, 135), 1);
                }
                return result;
            }
        });

        // Calls performSkip with no arguments.
        handlers.put(OpenOptions.decode(new byte[]{}, 11), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 32), -1);
                } else {
                    host.performSkip();
                    result.put(OpenOptions.decode(new byte[]{}, 147), 1);
                }
                return result;
            }
        });

        // Forwards the payload to handleLog.
        handlers.put(OpenOptions.decode(new byte[]{}, 222), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 157), -1);
                } else {
                    host.handleLog(payload);
                    result.put(StringDecoder.decode(new byte[]{}, 125), 1);
                }
                return result;
            }
        });

        // Presence-only check, with the payload ignored.
        handlers.put(StringDecoder.decode(new byte[]{}, 225), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 84), -1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 62), 1);
                }
                return result;
            }
        });

        handlers.put(StringDecoder.decode(new byte[]{}, 212), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 126), -1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 219), 1);
                }
                return result;
            }
        });

        handlers.put(StringDecoder.decode(new byte[]{}, 220), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 40), -1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 98), 1);
                }
                return result;
            }
        });

        handlers.put(StringDecoder.decode(new byte[]{}, 153), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 170), -1);
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, 186), 1);
                }
                return result;
            }
        });

        // Registered after the performResume handler under the same decode call, so this queryInfo
        // handler is the one that dispatch reaches when the keys are equal. The reply is the
        // host's result with the status added.
        handlers.put(OpenOptions.decode(new byte[]{}, 228), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 239), -1);
                } else {
                    result = host.queryInfo(payload);
                    result.put(OpenOptions.decode(new byte[]{}, 117), 1);
                }
                return result;
            }
        });

        handlers.put(OpenOptions.decode(new byte[]{}, 187), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 196), -1);
                } else {
                    // buildInfo receives the raw payload, which may be null, and its returned
                    // object becomes the reply.
                    result = host.buildInfo(payload);
                    result.put(StringDecoder.decode(new byte[]{}, 154), 1);
                }
                return result;
            }
        });

        // Strategy presence check: replies 1 only when the host is reachable and has a non-null
        // strategy.
        handlers.put(StringDecoder.decode(new byte[]{}, 173), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BaseStrategy provider = getProvider();
                JSONObject result = new JSONObject();
                if (provider == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 251), -1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 21), 1);
                }
                return result;
            }
        });

        // Same strategy presence check under another name.
        handlers.put(StringDecoder.decode(new byte[]{}, 230), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BaseStrategy provider = getProvider();
                JSONObject result = new JSONObject();
                if (provider == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 151), -1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 175), 1);
                }
                return result;
            }
        });

        handlers.put(StringDecoder.decode(new byte[]{}, 182), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BaseStrategy provider = getProvider();
                JSONObject result = new JSONObject();
                if (provider == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 181), -1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 250), 1);
                }
                return result;
            }
        });

        handlers.put(OpenOptions.decode(new byte[]{}, 29), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BaseStrategy provider = getProvider();
                JSONObject result = new JSONObject();
                if (provider == null) {
                    result.put(StringDecoder.decode(new byte[]{}, 227), -1);
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, 42), 1);
                }
                return result;
            }
        });

        // Last of the strategy presence checks; none of them reads the payload.
        handlers.put(OpenOptions.decode(new byte[]{}, 81), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject payload) throws Throwable {
                BaseStrategy provider = getProvider();
                JSONObject result = new JSONObject();
                if (provider == null) {
                    result.put(OpenOptions.decode(new byte[]{}, 171), -1);
                } else {
                    result.put(OpenOptions.decode(new byte[]{}, 105), 1);
                }
                return result;
            }
        });
    }

    /**
     * Returns the map's live key view, not a copy, so it reflects later puts, and removing names
     * from it removes those handlers.
     */
    public Set<String> getHandlerNames() {
        return handlers.keySet();
    }

    /**
     * Entry point for page calls. An unknown name gets a -1 reply, a found handler's reply is
     * returned as is, and anything a handler throws is logged and turned into a null return, so
     * callers must handle null. The map is only written to during construction.
     */
    public JSONObject dispatch(String method, JSONObject payload) {
        try {
            JsHandler handler = handlers.get(method);
            if (handler == null) {
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(new byte[]{}, 10), -1);
                return result;
            }
            // The payload is handed over unchanged and may be null; each handler decides whether
            // that is acceptable.
            return handler.handle(payload);
        } catch (Throwable e) {
            AdLogger.error(StringDecoder.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 234), e);
        }
        // Reached only after a throw, because both paths inside the try return.
        return null;
    }


}
