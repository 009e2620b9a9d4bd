// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.touch.MotionSensorProvider: only the members its callers use.
package com.bytedance.adsdk.ugeno.model.touch;

public class MotionSensorProvider {
    public MotionSensorProvider() { }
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
