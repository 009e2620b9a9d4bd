/*
 * Decides whether a plugin APK's signing certificates equal the signature stored for that plugin.
 * verifySignatures loads the APK's signatures with SignatureLoader or JarSignatureLoader, as
 * chosen by DeviceUtils. It joins their encoded bytes in array order and compares the result byte
 * for byte with the Base64-decoded mSignature of the plugin registered under pluginPkg. It returns
 * false for an empty path, a parse failure, an empty expected signature or a mismatch, and logs
 * each of these cases except the empty path.
 */
package com.bytedance.pangle.signature;

import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import codec.text.strings.runtime.decoder.TextDecoder;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.DeviceUtils;
import com.cipher.text.support.StringDecoder;

public class PluginSignatureChecker {

    public static boolean verifySignatures(String pluginApkPath, String pluginPkg) {
        if (TextUtils.isEmpty(pluginApkPath))
            return false;
        Signature[] signatures = null;
        final boolean useSignatureLoader = DeviceUtils.shouldUseSignatureLoader();
        SignatureInfo signatureInfo;
        try {
            if (useSignatureLoader) {
                signatureInfo = SignatureLoader.loadSignatures(pluginApkPath, 1);
            } else {
                signatureInfo = JarSignatureLoader.loadSignatures(pluginApkPath, true);
            }
            if (signatureInfo != null) {
                signatures = signatureInfo.signatures;
            }
        } catch (PackageParseException e) {
            ZeusLogger.w(TextDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 57) + pluginApkPath, e);
            return false;
        }
        // The expected bytes come from the plugin record returned by Zeus.getPlugin for pluginPkg,
        // decoded with Base64.DEFAULT.
        byte[] signature = Base64.decode(Zeus.getPlugin(pluginPkg).mSignature, Base64.DEFAULT);

        if (signature == null || signature.length == 0) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 49) + pluginApkPath);
            return false;
        }
        // Join the certificates of all signatures in order and compare them with the expected bytes
        int totalLength = 0;
        // Example: certificates of 700 and 900 bytes give totalLength 1600, and the second is
        // copied starting at index 700. The same certificates in a different order therefore do
        // not match.
        for (Signature o : signatures) {
            totalLength += o.toByteArray().length;
        }
        byte[] combinedCertificates = new byte[totalLength];
        int start = 0;
        for (Signature signature1 : signatures) {
            System.arraycopy(signature1.toByteArray(), 0, combinedCertificates, start, signature1.toByteArray().length);
            start += signature1.toByteArray().length;
        }
        // The comparison needs equal length and identical bytes at every index.
        boolean matched = SignatureInfo.bytesMatch(combinedCertificates, signature);
        if (!matched) {
            ZeusLogger.w(TextDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 189) + pluginApkPath);
        }
        return matched;
    }
}
