/*
 * Runnable that shows a toast in the bound view's context: one message when success is true and
 * status matches a fixed string, and a second message in every other case.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import strings.codec.runtime.text.decoder.TextDecoder;

import com.bytedance.sdk.component.utils.ToastUtils;

public class ToastRunnable implements Runnable {
    public final BindAdRunnable bindAdRunnable;
    public final boolean success;
    public final String status;

    public ToastRunnable(BindAdRunnable bindAdRunnable, boolean success, String status) {
        this.bindAdRunnable = bindAdRunnable;
        this.success = success;
        this.status = status;
    }

    @Override
    public void run() {
        // equals is called on the constant, so a null status does not throw and simply selects the
        // second message.
        if (this.success && TextDecoder.decode(new byte[]{}, 180).equals(this.status)) {
            ToastUtils.show(this.bindAdRunnable.view.context, TextDecoder.decode(new byte[]{}, 255), 0);
        } else {
            ToastUtils.show(this.bindAdRunnable.view.context, TextDecoder.decode(new byte[]{}, 140), 0);
        }
    }
}
