// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.AnimationType: the kinds of keyframe
// animation; a kind's property name here is its own name (the SDK's names are not in this tree). Only the members its
// callers use.
package com.bytedance.adsdk.ugeno.animation;

public enum AnimationType {
    TRANSLATE, SCALE;

    public String getPropertyName() { return name(); }

    /** The kind of the given name, or null. */
    public static AnimationType fromName(String name) {
        for (AnimationType type : values()) {
            if (type.name().equals(name)) return type;
        }
        return null;
    }
}
