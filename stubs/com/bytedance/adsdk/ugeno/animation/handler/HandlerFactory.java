// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.handler.HandlerFactory: wraps the host's
// event handler in the SDK's handler chain; only the members its callers use.
package com.bytedance.adsdk.ugeno.animation.handler;

import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.handler.ChainHandler;

public interface HandlerFactory {
    ChainHandler create(ActionHandler next);
}
