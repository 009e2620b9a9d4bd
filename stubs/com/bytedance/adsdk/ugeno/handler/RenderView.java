// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.handler.RenderView: only the members its callers use.
package com.bytedance.adsdk.ugeno.handler;

public class RenderView {
}
