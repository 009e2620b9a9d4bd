/*
 * Reads the signing certificates of an APK file and wraps them as platform Signature objects in a
 * SignatureInfo. loadSignatures opens the file and runs FileVerifier over it. It then tries the
 * block parsed by SigningBlockParser (version 3), falling back to ApkCertificateLoader (version 2)
 * and then JarSignatureLoader, as far as apiLevel allows. toSignatures turns each certificate
 * chain into one Signature, using either a reflective chain constructor or the first certificate's
 * encoding. Failures raised here surface as PackageParseException: code 6 when the file cannot be
 * opened, code 4 otherwise.
 */
package com.bytedance.pangle.signature;

import android.content.pm.Signature;

import androidx.annotation.RequiresApi;

import com.bytedance.pangle.reflect.ReflectUtils;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;
import com.textcodec.strings.decode.StringDecoder;
import obfuscation.strings.builder.codec.MessageDecoder;
import obfuscation.strings.text.codec.impl.TextDecoder;

import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

@RequiresApi(api = 21)
public class SignatureLoader {
    /**
     * apiLevel acts as the lowest version accepted: 3 demands the signing block, 2 also allows
     * ApkCertificateLoader, and 1 or below can reach the JAR loader; anything above 3 is rejected
     * at once. Example: apiLevel 2 on a file with no version-3 block returns a SignatureInfo with
     * version 2 built from ApkCertificateLoader's chains.
     */
    public static SignatureInfo loadSignatures(String sourceApk, int apiLevel) throws PackageParseException {
        if (apiLevel > 3) {
            StringBuilder sb4 = new StringBuilder(StringDecoder.decode(new byte[]{}, 217));
            sb4.append(apiLevel);
            throw new PackageParseException(4, MessageDecoder.appendDecoded(new byte[]{}, 94, sb4, sourceApk));
        }
        RandomAccessFile ra = null;
        try {
            try {
                // The same open file is handed to the verifier and to both block parsers; the
                // finally block closes it whether the method returns or throws.
                ra = new RandomAccessFile(sourceApk, StringDecoder.decode(new byte[]{}, 170));
            } catch (Exception e6) {
                throw new PackageParseException(6, StringDecoder.decode(new byte[]{}, 243) + apiLevel
                        + TextDecoder.decode(new byte[]{}, 21) + sourceApk);
            }
            try {
                // A verifier failure is wrapped with its cause before any signature data is read.
                FileVerifier.verify(sourceApk, ra, -262969152, 1896449818);
            } catch (Exception e5) {
                StringBuilder sb3 = new StringBuilder(StringDecoder.decode(new byte[]{}, 153));
                sb3.append(sourceApk);
                sb3.append(TextDecoder.decode(new byte[]{}, 97));
                throw new PackageParseException(4, sb3.toString(), e5);
            }
            // Scheme 3 is tried first, then scheme 2, then the JAR signatures
            try {
                SigningBlockParser.ParseResult ret = SigningBlockParser.parse(ra, sourceApk);
                // The parse result carries a single certificate chain, so toSignatures yields a
                // one-element array.
                Signature[] toSignatures = toSignatures(new Certificate[][]{ret.certificates});
                SigningBlockParser.SignerBlock signerBlock = ret.signerBlock;
                if (signerBlock != null) {
                    int i = signerBlock.certificates.size();
                    Signature[] sigs = new Signature[i];
                    // sigs and sigsFlags are parallel arrays: entry i holds the i-th signer-block
                    // certificate and its flag.
                    int[] sigsFlags = new int[ret.signerBlock.flags.size()];
                    for (int i2 = 0; i2 < i; i2++) {
                        sigs[i2] = new Signature(ret.signerBlock.certificates.get(i2).getEncoded());
                        sigsFlags[i2] = ret.signerBlock.flags.get(i2).intValue();
                    }
                    return new SignatureInfo(toSignatures, 3, sigs, sigsFlags);
                }
                // Without a signer block, both extra arrays are passed as null.
                return new SignatureInfo(toSignatures, 3, null, null);
            } catch (SignatureNotFoundException e) {
                // Exceptions thrown inside this catch block are not caught by the sibling catch
                // (Exception e4), so they reach the caller unwrapped.
                if (apiLevel >= 3) {
                    throw new PackageParseException(4, TextDecoder.decode(new byte[]{}, 156) + sourceApk, e);
                } else if (apiLevel > 2) {
                    throw new PackageParseException(4, StringDecoder.decode(new byte[]{}, 247) + apiLevel
                            + TextDecoder.decode(new byte[]{}, 100) + sourceApk);
                } else {
                    try {
                        return new SignatureInfo(toSignatures(ApkCertificateLoader.loadCertificates(ra, sourceApk)), 2);
                    } catch (SignatureNotFoundException e2) {
                        if (apiLevel >= 2) {
                            throw new PackageParseException(4, StringDecoder.decode(new byte[]{}, 175) + sourceApk, e2);
                        }
                        if (apiLevel > 1) {
                            throw new PackageParseException(4, TextDecoder.decode(new byte[]{}, 173) + apiLevel
                                    + StringDecoder.decode(new byte[]{}, 216) + sourceApk);
                        }
                        // JarSignatureLoader reads the file by its path rather than through ra;
                        // anything it throws leaves this catch block unwrapped.
                        return JarSignatureLoader.load(sourceApk, true);
                    } catch (Exception e3) {
                        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 183));
                        sb.append(sourceApk);
                        sb.append(TextDecoder.decode(new byte[]{}, 22));
                        throw new PackageParseException(4, sb.toString(), e3);
                    }
                }
            } catch (Exception e4) {
                // Any other failure while reading the version-3 block, including certificate
                // encoding errors, is wrapped with code 4.
                StringBuilder sb2 = new StringBuilder(TextDecoder.decode(new byte[]{}, 9));
                sb2.append(sourceApk);
                sb2.append(StringDecoder.decode(new byte[]{}, 232));
                throw new PackageParseException(4, sb2.toString(), e4);
            }
        } finally {
            if (ra != null) {
                try {
                    // A failed close is ignored so it cannot replace the returned result or the
                    // exception already in flight.
                    ra.close();
                } catch (Exception e7) {
                }
            }
        }
    }

    /**
     * Produces one Signature per chain, in the same order; an empty outer array gives an empty
     * result.
     */
    public static Signature[] toSignatures(Certificate[][] certificates) throws CertificateEncodingException {
        Constructor constructor;
        Signature[] signatures = new Signature[certificates.length];
        for (int i = 0; i < certificates.length; i++) {
            if (DeviceUtils.useCertificateChainSignature()) {
                // The constructor is looked up again for every chain. If it is missing or
                // newInstance fails, the entry stays null and the error goes to ErrorReporter
                // instead of being thrown.
                Constructor constructor2 = ReflectUtils.getConstructor(Signature.class, Certificate[].class);
                constructor = constructor2;
                if (!(constructor2 == null)) {
                    constructor.setAccessible(true);
                }
                if (constructor != null && constructor.isAccessible()) {
                    try {
                        signatures[i] = (Signature) constructor.newInstance(new Object[]{certificates[i]});
                    } catch (InstantiationException e) {
                        ErrorReporter.report(e);
                    } catch (IllegalAccessException e2) {
                        ErrorReporter.report(e2);
                    } catch (InvocationTargetException e3) {
                        ErrorReporter.report(e3);
                    }
                }
            } else {
                // Only the first certificate of the chain is kept; an empty chain throws
                // ArrayIndexOutOfBoundsException.
                signatures[i] = new Signature(certificates[i][0].getEncoded());
            }
        }
        return signatures;
    }
}
