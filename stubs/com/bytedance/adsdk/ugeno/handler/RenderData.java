// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.handler.RenderData: only the members its callers use.
package com.bytedance.adsdk.ugeno.handler;

public class RenderData {
}
