/*
 * Configures a WebViewHolder in one pass. It first removes three named JavaScript interfaces, then
 * enables JavaScript, media autoplay and DOM storage. It also disables zoom, file access and
 * password saving, picks a layer type by API level and allows mixed content in compatibility mode.
 * The calls that are wrapped log a failure through AdLogger so later settings still apply; the
 * rest run unguarded and a throw ends the method.
 */
package com.bytedance.sdk.openadsdk.device;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;

import com.bytedance.sdk.component.webview.WebViewHolder;
import com.stringcodec.runtime.impl.TextDecoder;

/**
 * WebView 统一安全和行为配置
 */
public class WebViewSettings {

    /**
     * 为当前 WebView 应用统一的安全和基础设置
     *
     * @param web WebViewHolder 实例
     */
    public static void applySettings(WebViewHolder web) {
        // 移除 JS 接口
        removeJavascriptInterfaces(web);

        // JS执行
        try {
            // JavaScript and autoplay share one try, so if the first call throws, the autoplay
            // setting is skipped.
            web.setJavaScriptEnabled(true);
            // 媒体播放无需用户交互（自动播放）
            web.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable t) {
            AdLogger.logException(TextDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 226), t);
        }

        // 缩放控制
        try {
            web.setSupportZoom(false); // 禁止缩放
        } catch (Throwable t) {
            AdLogger.logException(TextDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 234), t);
        }

        // 适配屏幕和视口
        web.setLoadWithOverviewMode(true);
        // Together with overview mode, pages are laid out to a wide viewport and zoomed out to fit
        // the screen.
        web.setUseWideViewPort(true);

        // DOM Storage本地存储
        web.setDomStorageEnabled(true);

        // 文件访问权限
        web.setAllowFileAccess(false);  // 禁止本地文件访问
        web.setBlockNetworkImage(false); // 允许加载网络图片

        // 缩放控件
        web.setDisplayZoomControls(false);

        // Read once here and used below to choose the layer type.
        int apiLevel = Build.VERSION.SDK_INT;
        // 禁止file://协议跨域访问
        web.setAllowFileAccessFromFileURLs(false);
        // 禁止任意访问
        web.setAllowUniversalAccessFromFileURLs(false);

        // 禁止保存密码
        web.setSavePassword(false);

        // 9.0 及以上开启硬件加速
        boolean hardwareAccel = (apiLevel >= Build.VERSION_CODES.P);
        try {

            // Below API 28 (P) no layer is used; from 28 up the WebView gets a hardware layer.
            if (!hardwareAccel) {
                web.setLayerType(View.LAYER_TYPE_NONE, null);
            } else {
                web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable t) {
            AdLogger.logException(TextDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 202), t);
        }

        // 以兼容模式加载混合内容
        web.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * 移除可能暴露的 JS 接口
     *
     * @param web WebView 实例
     */
    private static void removeJavascriptInterfaces(WebViewHolder web) {
        // The three removals share one try, so a throw on the first skips the remaining ones.
        try {
            web.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 119));
            web.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 159));
            web.removeJavascriptInterface(TextDecoder.decode(new byte[]{}, 27));
        } catch (Throwable t) {
            AdLogger.logException(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 214), t);
        }
    }
}
