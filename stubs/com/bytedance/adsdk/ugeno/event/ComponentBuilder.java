// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.ComponentBuilder: makes one kind of widget
// component; only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public interface ComponentBuilder {
    com.bytedance.adsdk.ugeno.cy.components.BaseComponent build(android.content.Context context);
}
