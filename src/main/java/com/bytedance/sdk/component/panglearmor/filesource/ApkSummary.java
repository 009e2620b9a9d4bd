/*
 * Builds a JSON summary of an APK file. summarize opens the file as a zip, sorts entry names into
 * several lists by encoded path prefixes, sums sizes for some entries and gathers signer
 * certificates. collectSignatures runs first and fills the certificate list from the signing
 * block; only when that yields nothing are certificate entries inside the zip parsed instead.
 * putList and summarizeNames turn the lists into JSON fields, and buildCertificates turns each
 * certificate into a digest string and a subject string. summarize catches failures and returns
 * whatever JSONObject it has built.
 */
package com.bytedance.sdk.component.panglearmor.filesource;

import strings.codec.runtime.table.lookup.OpenOptions;

import android.text.TextUtils;

import com.strings.cipher.core.StringCipher;
import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.panglearmor.collect.signing.block.SigningBlockFinder;
import com.bytedance.sdk.component.panglearmor.collect.signing.scheme.verify.reader.SignerCertificateReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stateless helper: every member is static and nothing is kept between calls.
 */
public class ApkSummary {

    /**
     * Walks the certificates in order and skips null entries, so the digest list and subject list
     * stay aligned index for index. Each list becomes one field through putList with no count. An
     * empty or all-null input gives an empty object, which summarize then leaves out.
     */
    private static JSONObject buildCertificates(List<SignerCert> certificates) {
        ArrayList<String> d3 = new ArrayList<String>();
        ArrayList<String> sub = new ArrayList<String>();
        JSONObject content = new JSONObject();
        for (SignerCert cert : certificates) {
            if (cert != null) {
                // A null result from digestHex is still added to the list.
                d3.add(digestHex(cert.getEncoded()));
                sub.add(String.valueOf(cert.getSubject()));
            }
        }
        putList(content, StringCipher.decode(new byte[]{}, 73), d3, false);
        putList(content, StringCipher.decode(new byte[]{}, 30), sub, false);
        return content;
    }

    /**
     * Hashes the encoded bytes and writes each digest byte as two uppercase hex digits followed by
     * a separator, then cuts the last character off the result. Returns null for null input or
     * when the algorithm is unavailable.
     */
    @DungeonFlag
    private static String digestHex(byte[] encoded) {
        if (encoded != null) {
            try {
                byte[] digest = MessageDigest.getInstance(StringCipher.decode(new byte[]{}, 208)).digest(encoded);
                StringBuilder builder = new StringBuilder();
                for (byte value : digest) {
                    // The & 255 turns a negative byte into 0..255, and OR with 256 forces three
                    // hex digits so substring(1, 3) keeps a leading zero. For example, 0x0A gives
                    // 266 = "10a", then "0a", then "0A", and -1 gives 511 = "1ff", then "FF".
                    builder.append(Integer.toHexString(256 | value & 255).substring(1, 3).toUpperCase());
                    builder.append(StringCipher.decode(new byte[]{}, 208));
                }
                // Removes the character appended after the final byte.
                return builder.substring(0, builder.length() - 1);
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return null;
    }

    /**
     * Writes the list only when the object is non-null and the list is non-empty, so empty
     * categories produce no key at all. When z is true it first writes the list size under str
     * plus a decoded suffix. JSON errors are swallowed.
     */
    public static void putList(JSONObject jSONObject, String str, List<String> list, boolean z) {
        if (jSONObject != null && list != null && !list.isEmpty()) {
            try {
                if (z) {
                    jSONObject.put(str + StringCipher.decode(new byte[]{}, 113), list.size());
                }
                jSONObject.put(str, StringSetJoiner.joinUnique(list));
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Sorts names into three buckets by suffix. Names in the two suffix cases are cut at the last
     * occurrence of a marker, and any other name is kept whole. Each bucket is written with its
     * count. Returns null for null or empty input, which callers check before attaching.
     */
    private static JSONObject summarizeNames(List<String> list) {
        if (list != null && !list.isEmpty()) {
            JSONObject jSONObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> arrayList2 = new ArrayList<>();
            ArrayList<String> arrayList3 = new ArrayList<>();
            for (String next : list) {
                // The suffix tests run in order, so a name that passes this one goes only to the
                // second bucket.
                if (next.endsWith(StringCipher.decode(new byte[]{}, 29))) {
                    arrayList2.add(next.substring(0, next.lastIndexOf(StringCipher.decode(new byte[]{}, 95))));
                } else if (next.endsWith(StringCipher.decode(new byte[]{}, 17))) {
                    arrayList.add(next.substring(0, next.lastIndexOf(OpenOptions.decode(new byte[]{}, 222))));
                } else {
                    arrayList3.add(next);
                }
            }
            putList(jSONObject, StringCipher.decode(new byte[]{}, 92), arrayList, true);
            putList(jSONObject, StringCipher.decode(new byte[]{}, 61), arrayList2, true);
            putList(jSONObject, StringCipher.decode(new byte[]{}, 160), arrayList3, true);
            return jSONObject;
        }
        return null;
    }

    // Returns the known size, or counts the stream's bytes when the size is unknown (-1).
    public static long sizeOrCount(long j, InputStream inputStream) throws IOException {
        // For example, a size of 500 returns 500 without touching the stream. Only -1 makes the
        // method read to the end in 8192-byte chunks and sum the counts.
        if (j != -1) {
            return j;
        }
        long j2 = 0;
        byte[] bArr = new byte[8192];
        while (true) {
            int read = inputStream.read(bArr);
            if (read == -1) {
                return j2;
            }
            j2 += (long) read;
        }
    }

    // Reads the signer certificates from the APK signing block; any failure is ignored.
    private static void collectSignatures(File apkFile, List<SignerCert> certificates) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(apkFile, StringCipher.decode(new byte[]{}, 210));
            try {
                // The locator is given the whole file, from offset 0 to its length.
                ApkDataSource dataSource = SignatureLocator.locate(randomAccessFile, 0, randomAccessFile.length());
                certificates.addAll(SignerCertificateReader.read(dataSource, SigningBlockFinder.find(dataSource)));
                randomAccessFile.close();
            } catch (Throwable ignored) {
                try {
                    randomAccessFile.close();
                } catch (Throwable suppressed) {
                    ignored.addSuppressed(suppressed);
                }
                throw ignored;
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Scans each entry once. Because of the else-if chain, an entry lands only in the first
     * category it matches. The certificate fallback depends on collectSignatures having run first,
     * since it checks whether that list is still empty.
     */
    @DungeonFlag
    public static JSONObject summarize(File file) {
        JSONObject jSONObject = new JSONObject();
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        ArrayList<String> arrayList4 = new ArrayList<>();
        ArrayList<String> arrayList5 = new ArrayList<>();
        ArrayList<String> arrayList6 = new ArrayList<>();
        ArrayList<SignerCert> arrayList7 = new ArrayList<>();
        JSONObject jSONObject2 = new JSONObject();
        ZipFile zipFile = null;
        long j = 0;
        try {
            collectSignatures(file, arrayList7);
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry nextElement = entries.nextElement();
                if (nextElement != null) {
                    String name = nextElement.getName();
                    // Goes on for any entry with a non-empty name, and for an empty name only when
                    // the entry is not a directory.
                    if (!TextUtils.isEmpty(name) || !nextElement.isDirectory()) {
                        // Categories below read fixed segment positions from this split, such as
                        // the second or third segment.
                        String[] split = name.split(OpenOptions.decode(new byte[]{}, 49));
                        long size = nextElement.getSize();
                        if (name.startsWith(StringCipher.decode(new byte[]{}, 217)) && name.length() > 13) {
                            arrayList2.add(split[2]);
                        } else if (name.startsWith(OpenOptions.decode(new byte[]{}, 91)) && split.length == 2) {
                            arrayList3.add(split[1]);
                        } else if (name.startsWith(OpenOptions.decode(new byte[]{}, 223)) && name.endsWith(StringCipher.decode(new byte[]{}, 77))) {
                            // getInputStream is evaluated as an argument, so a stream is opened
                            // for every matching entry even though sizeOrCount reads it only when
                            // getSize returned -1.
                            j += sizeOrCount(size, zipFile.getInputStream(nextElement));
                        } else if (name.startsWith(OpenOptions.decode(new byte[]{}, 147)) && split.length >= 2) {
                            arrayList.add(split[1]);
                            // Totals are keyed by the fifth segment, and the length check ensures
                            // split[4] exists. The < 10 test runs before each write, so at most
                            // ten keys are created, and once ten exist even known keys stop
                            // growing. For example, fifth segments a, a, b give {a: size1 + size2,
                            // b: size3}.
                            if (name.startsWith(OpenOptions.decode(new byte[]{}, 196)) && split.length >= 6 && jSONObject2.length() < 10) {
                                // An empty fifth segment is never added as a key, and since
                                // has("") is then false, such entries are skipped.
                                if (!TextUtils.isEmpty(split[4]) && !jSONObject2.has(split[4])) {
                                    jSONObject2.put(split[4], sizeOrCount(size, zipFile.getInputStream(nextElement)));
                                } else if (jSONObject2.has(split[4])) {
                                    jSONObject2.put(split[4], jSONObject2.getLong(split[4]) + sizeOrCount(size, zipFile.getInputStream(nextElement)));
                                }
                            }
                        } else if (name.startsWith(StringCipher.decode(new byte[]{}, 56)) && name.length() > 12) {
                            arrayList4.add(split[2]);
                        } else if (name.startsWith(OpenOptions.decode(new byte[]{}, 132)) && name.length() > 16) {
                            arrayList5.add(split[2]);
                        } else if (name.startsWith(StringCipher.decode(new byte[]{}, 218)) && name.length() > 14) {
                            arrayList6.add(split[2]);
                        } else if (name.startsWith(StringCipher.decode(new byte[]{}, 158)) && name.endsWith(OpenOptions.decode(new byte[]{}, 28))
                                || name.endsWith(OpenOptions.decode(new byte[]{}, 139))
                                || name.endsWith(OpenOptions.decode(new byte[]{}, 155))) {
                            // Runs only when the signing block gave no certificates. Once one
                            // entry adds certificates the list is no longer empty, so later
                            // entries are skipped. Non-X.509 certificates are ignored, and a
                            // CertificateException drops only this entry.
                            if (arrayList7.isEmpty()) {
                                try {
                                    CertificateFactory certificateFactory = CertificateFactory.getInstance(StringCipher.decode(new byte[]{}, 221));
                                    if (certificateFactory != null) {
                                        Iterator<? extends Certificate> it = certificateFactory.generateCertificates(zipFile.getInputStream(nextElement)).iterator();
                                        while (it.hasNext()) {
                                            Certificate next2 = it.next();
                                            if (next2 instanceof X509Certificate) {
                                                arrayList7.add(new SignerCert(String.valueOf(((X509Certificate) next2).getSubjectDN()), ((X509Certificate) next2).getEncoded()));
                                            }
                                        }
                                    }
                                } catch (CertificateException e) {
                                }
                            }
                        }
                    }
                }
            }
            // Top-level fields are written only after the scan, so a failure during the scan
            // returns an empty object.
            jSONObject.put(OpenOptions.decode(new byte[]{}, 35), file.length());
            jSONObject.put(OpenOptions.decode(new byte[]{}, 153), j);
            if (jSONObject2.length() > 0) {
                jSONObject.put(OpenOptions.decode(new byte[]{}, 135), jSONObject2);
            }
            putList(jSONObject, OpenOptions.decode(new byte[]{}, 34), arrayList, false);
            // Groups three lists in a nested object that is attached only when at least one of
            // them was non-empty.
            JSONObject jSONObject3 = new JSONObject();
            putList(jSONObject3, OpenOptions.decode(new byte[]{}, 103), arrayList4, false);
            putList(jSONObject3, OpenOptions.decode(new byte[]{}, 99), arrayList5, false);
            putList(jSONObject3, StringCipher.decode(new byte[]{}, 40), arrayList6, false);
            if (jSONObject3.length() > 0) {
                jSONObject.put(StringCipher.decode(new byte[]{}, 112), jSONObject3);
            }
            // summarizeNames returns null for an empty list, hence the null check.
            JSONObject jSONObject4 = summarizeNames(arrayList2);
            if (jSONObject4 != null && jSONObject4.length() > 0) {
                jSONObject.put(OpenOptions.decode(new byte[]{}, 126), jSONObject4);
            }
            JSONObject jSONObject5 = summarizeNames(arrayList3);
            if (jSONObject5 != null && jSONObject5.length() > 0) {
                jSONObject.put(StringCipher.decode(new byte[]{}, 229), jSONObject5);
            }
            JSONObject buildCertificates = buildCertificates(arrayList7);
            if (buildCertificates.length() > 0) {
                jSONObject.put(OpenOptions.decode(new byte[]{}, 115), buildCertificates);
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
            return jSONObject;
        } catch (Throwable th) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
            return jSONObject;
        }
    }
}
