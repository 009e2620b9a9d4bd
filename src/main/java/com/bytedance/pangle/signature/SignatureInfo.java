/*
 * Holds a package's signing data in final fields: signatures, signer public keys, rotated
 * signatures, flags and capabilities. It also provides static helpers for comparing signature
 * arrays and raw bytes. The four-argument constructor derives publicKeys from signatures through
 * extractPublicKeys. The two-argument constructor also leaves rotatedSignatures and capabilities
 * null, and the five-argument one stores every value exactly as passed. PluginSignatureChecker
 * reads signatures and calls bytesMatch for its final check.
 */
package com.bytedance.pangle.signature;

import android.content.pm.Signature;
import android.util.ArraySet;

import androidx.annotation.Nullable;

import com.bytedance.pangle.util.ArrayUtils;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;
import com.cipher.text.support.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.util.Arrays;

/**
 * Container for the signatures of a package, the public keys of its signers
 * and earlier signatures of the signer.
 */
public final class SignatureInfo {

    /**
     * Signatures used to sign the package.
     */
    @Nullable
    public final Signature[] signatures;

    /**
     * Public keys of the signers.
     */
    @Nullable
    public final ArraySet<PublicKey> publicKeys;

    /**
     * Earlier signatures of the signer.
     */
    @Nullable
    public final Signature[] rotatedSignatures;

    /**
     * Compared first in equals and mixed into hashCode. No meaning for its bits is set here.
     */
    public final int flags;

    /**
     * Compared with Arrays.equals, so element order matters.
     */
    @Nullable
    public final int[] capabilities;

    /**
     * Instance without any signatures.
     */
    public static final SignatureInfo EMPTY =  new SignatureInfo(
            null /* signatures */,
            0 /* flags */,
            null /* publicKeys */,
            null /* rotatedSignatures */,
            null /* capabilities */);

    /**
     * signatures must be non-null. For each element, a no-argument Signature method is looked up
     * by name and invoked only when it is found and accessible. Any failure is reported and that
     * element is skipped, so the set can hold fewer keys than there are signatures, and equal keys
     * collapse into one entry.
     */
    public static ArraySet<PublicKey> extractPublicKeys(Signature[] signatures) throws CertificateException {
        ArraySet<PublicKey> keys = new ArraySet<PublicKey>(signatures.length);
        for (int i = 0; i < signatures.length; i++) {
            final PublicKey publicKey;
            Method keyMethod = null;
            try {
                keyMethod = Signature.class.getMethod(StringDecoder.decode(new byte[]{}, 57));
            } catch (NoSuchMethodException e) {
                ErrorReporter.report(e);
            }
            if (keyMethod != null && keyMethod.isAccessible()) {
                try {
                    publicKey = (PublicKey) keyMethod.invoke(signatures[i]);
                    keys.add(publicKey);
                } catch (IllegalAccessException e) {
                    ErrorReporter.report(e);
                } catch (InvocationTargetException e) {
                    ErrorReporter.report(e);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
        }
        return keys;
    }


    /**
     * Checks run in this order: identity, type, flags, signatures (order-insensitive through
     * signaturesMatch, which reads both arrays' lengths), publicKeys (null-aware), then
     * rotatedSignatures and capabilities (order-sensitive).
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignatureInfo)) {
            return false;
        }
        SignatureInfo that = (SignatureInfo) o;
        if (flags != that.flags) {
            return false;
        }
        if (!signaturesMatch(signatures, that.signatures)) {
            return false;
        }
        if (publicKeys != null) {
            if (!publicKeys.equals(that.publicKeys)) {
                return false;
            }
        } else if (that.publicKeys != null) {
            return false;
        }
        if (!Arrays.equals(rotatedSignatures, that.rotatedSignatures)) {
            return false;
        }
        return Arrays.equals(capabilities, that.capabilities);
    }

    @Override
    public int hashCode() {
        // Combines each field's hash with the usual multiply-by-31 scheme. Arrays.hashCode depends
        // on element order.
        int result = Arrays.hashCode(signatures);
        result = 31 * result + flags;
        result = 31 * result + (publicKeys != null ? publicKeys.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(rotatedSignatures);
        result = 31 * result + Arrays.hashCode(capabilities);
        return result;
    }

    /**
     * Public keys are derived from signatures here, so signatures must be non-null.
     */
    public SignatureInfo(Signature[] signatures, int flags, @Nullable Signature[] rotatedSignatures,
                         @Nullable int[] capabilities) throws CertificateException {
        this(signatures, flags, extractPublicKeys(signatures), rotatedSignatures, capabilities);
    }

    public SignatureInfo(Signature[] signatures, int flags) throws CertificateException {
        // Delegates to the four-argument constructor, so public keys are still extracted.
        this(signatures, flags, null, null);
    }

   /**
    * The ArraySet passed as pastSignatures is stored as publicKeys. All arrays and the set are
    * stored by reference, without copying.
    */
   public SignatureInfo(Signature[] signatures, int flag, @Nullable ArraySet<PublicKey> pastSignatures,
                        @Nullable Signature[] rotatedSignatures, @Nullable int[] capabilities) {
        this.signatures = signatures;
        this.flags = flag;
        this.publicKeys = pastSignatures;
        this.rotatedSignatures = rotatedSignatures;
        this.capabilities = capabilities;
    }


    /**
     * Whether both arrays have the same length and each contains all signatures of the other.
     */
    public static boolean signaturesMatch(Signature[] signatures1, Signature[] signatures2) {
        // The length check short-circuits the two containsAll calls. For example, [A, B] and [B,
        // A] match, while [A] and [A, B] fail on length alone.
        return signatures1.length == signatures2.length && ArrayUtils.containsAll(signatures1, signatures2)
                && ArrayUtils.containsAll(signatures2, signatures1);
    }

    /**
     * Returns at the first differing index. For example, {1, 2, 3} against {1, 2, 4} fails at
     * index 2, and two empty arrays match.
     */
    public static boolean bytesMatch(byte[] signature1, byte[] array2) {
        if (signature1.length != array2.length) {
            return false;
        } else {
            for (int i = 0; i < signature1.length; i++) {
                if (signature1[i] != array2[i]) {
                    return false;
                }
            }
            return true;
        }
    }
}
