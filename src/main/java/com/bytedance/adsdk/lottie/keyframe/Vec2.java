/*
 * A mutable pair of float components that defaults to 1 and 1 and can be changed in place with
 * setValues.
 */
package com.bytedance.adsdk.lottie.keyframe;

import stringguard.runtime.text.codec.core.Decoder;

public class Vec2 {

    private float x;
    private float y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vec2() {
        this(1.0F, 1.0F);
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    /**
     * Compares with exact float equality, so values that differ only by rounding do not match.
     */
    public boolean matches(float x, float y) {
        return this.x == x && this.y == y;
    }

    public void setValues(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return this.getX() + Decoder.decode(new byte[]{}, 159) + this.getY();
    }
}
