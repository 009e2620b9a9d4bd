// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.handler.HandlerFactory: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation.handler;

public class HandlerFactory {
}
