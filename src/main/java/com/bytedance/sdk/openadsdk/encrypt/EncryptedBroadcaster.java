/*
 * Sends an Intent broadcast that carries data encrypted with the cached session key, along with
 * that key in its public-key-encrypted form. sendIfAllowed checks the app-wide broadcast switch
 * and hands the work to doSend on the singleton. doSend gets the KeyInfo from KeyManager, encrypts
 * the data through CryptoUtils and broadcasts the result.
 */
package com.bytedance.sdk.openadsdk.encrypt;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.secure.strings.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import runtime.core.strings.codec.impl.TextDecoder;

/**
 * 加密广播发送器
 */
public class EncryptedBroadcaster {
    /**
     * It is volatile so that double-checked locking in getInstance lets other threads see a fully
     * built instance.
     */
    private static volatile EncryptedBroadcaster instance;
    private EncryptedBroadcaster() {}

    /**
     * 在允许时发送加密广播
     */
    public void sendIfAllowed(Context context, String data) {
        if (AppContextHolder.getInstance().isBroadcastAllowed() && !TextUtils.isEmpty(data)) {
          getInstance().doSend(context, data);
        }
    }

    /**
    * 获取单例实例
    */
    public static EncryptedBroadcaster getInstance() {
        if (instance == null) {
            synchronized (EncryptedBroadcaster.class) {
                if (instance == null) {
                    instance = new EncryptedBroadcaster();
                }
            }
        }
        return instance;
    }

    /**
     * 实际发送加密广播
     */
    private void doSend(Context context, String data) {
        if (context == null || TextUtils.isEmpty(data)) {
            return;
        }
        // Any exception is swallowed, from key generation through sendBroadcast, so a failure
        // sends nothing and logs nothing.
        try {
            // 创建广播Intent
            Intent intent = new Intent(StringDecoder.decode(
                new byte[]{}, 125));

            // 获取密钥信息
            KeyInfo keyInfo = KeyManager.getInstance().getKeyInfo(context);
            // 加密数据
            String encryptedContent =  CryptoUtils.encrypt(
                keyInfo.key, keyInfo.iv, data);

            // 将加密数据和密钥信息添加到Intent
            intent.putExtra(StringDecoder.decode(new byte[]{}, 204), encryptedContent);
            // KeyManager caches the KeyInfo, so every broadcast carries the same encrypted key. If
            // encrypt returned null, the Intent still goes out with a null content extra.
            intent.putExtra(StringDecoder.decode(new byte[]{}, 169), keyInfo.encryptedKey);
            // 发送广播
            context.sendBroadcast(intent);
            LogUtils.info(TextDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 180));
        } catch (Exception e) {
        }
  }

}
