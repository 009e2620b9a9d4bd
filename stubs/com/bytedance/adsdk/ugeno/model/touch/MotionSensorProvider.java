// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.touch.MotionSensorProvider: only the members its callers use.
package com.bytedance.adsdk.ugeno.model.touch;

public class MotionSensorProvider {
    public MotionSensorProvider() { }
    /** No motion sensor is read here: the sensor it makes never fires. */
    public com.bytedance.adsdk.ugeno.model.touch.MotionSensorProvider.Sensor create(android.content.Context context, com.bytedance.adsdk.ugeno.config.BaseWidget widget) { return new Sensor(); }
    public static class Listener {
        public Listener() { }
        public void onTriggered(int a0) { }
    }
    public static class Sensor {
        public Sensor() { }
        public void stop() { }
        public void setThreshold(float a0) { }
        public void start() { }
        public <T> T setListener(com.bytedance.adsdk.ugeno.model.touch.MotionSensorProvider.Listener a0) { return null; }
    }
}
