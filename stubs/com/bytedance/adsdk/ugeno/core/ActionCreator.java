// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.core.ActionCreator: only the members its callers use.
package com.bytedance.adsdk.ugeno.core;

public class ActionCreator {
}
