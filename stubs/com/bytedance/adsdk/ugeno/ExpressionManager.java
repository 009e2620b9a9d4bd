// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.ExpressionManager: only the members its callers use.
package com.bytedance.adsdk.ugeno;

public class ExpressionManager {
    private static final ExpressionManager sInstance = new ExpressionManager();
    public ExpressionManager() { }
    public static com.bytedance.adsdk.ugeno.ExpressionManager getInstance() { return sInstance; }
    public com.bytedance.adsdk.ugeno.model.touch.MotionSensorProvider getSensorProvider() { return null; }
    public com.bytedance.adsdk.ugeno.ExpressionManager getImageLoader() { return this; }
    public com.bytedance.adsdk.ugeno.expression.Expression getExpression() { return null; }
    public com.bytedance.adsdk.ugeno.animation.handler.HandlerFactory getHandlerFactory() { return null; }
    public <T> T load(com.bytedance.adsdk.ugeno.model.ImageTarget a0, java.lang.String a1, com.bytedance.adsdk.ugeno.ImageLoader.Callback a2) { return null; }
    public <T> T loadImage(java.lang.Object a0, java.lang.String a1, com.bytedance.adsdk.ugeno.ImageLoader.Callback a2) { return null; }
}
