// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.core.effect.EventListener: only the members its callers use.
package com.bytedance.adsdk.ugeno.core.effect;

public class EventListener {
}
