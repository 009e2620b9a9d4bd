/*
 * Checks that a TLS server's certificate was issued for the host being contacted. verify takes the
 * first peer certificate from the session, and verifyHost picks a path by the form of the name:
 * names matching hostPattern are compared with IP-address alternative names (type 7), and other
 * names with DNS alternative names (type 2) through verifyHostName, which handles exact and
 * single-label wildcard matches. A subject attribute found by DistinguishedNameParser is used only
 * when the certificate has no DNS alternative names. Failing to read peer certificates or parse
 * alternative names yields no match rather than an exception.
 */
package com.bytedance.sdk.openadsdk.api.plugin.hostname;

import guard.text.codec.core.impl.Decoder;

import com.cipher.text.util.StringDecoder;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

/**
 * Compares the certificate authorities subject name against the
 * hostname of the server which has provided it.
 */
public final class CertHostnameVerifier implements HostnameVerifier {

    /**
     * Shared instance.
     */
    public static final CertHostnameVerifier INSTANCE =
            new CertHostnameVerifier();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private CertHostnameVerifier() {
    }

    private boolean verifyCommonName(String host, X509Certificate cert) {
        // The host is lower-cased once here, while verifyHostName lower-cases only the pattern, so
        // together the comparison ignores case.
        host = host.toLowerCase(Locale.US);
        List<String> altNames = getSubjectAltNames(cert, 2);
        boolean hadDns = false;
        for (int i = 0, size = altNames.size(); i < size; i++) {
            if (verifyHostName(host, altNames.get(i))) {
                return true;
            }
            // Set after any DNS entry misses, so a certificate that has DNS names never falls back
            // to its subject, even when all of them miss.
            hadDns = true;
        }

        if (!hadDns) {
            X500Principal principal = cert.getSubjectX500Principal();
            DistinguishedNameParser parser = new DistinguishedNameParser(principal);
            String name = parser.findMostSpecific(Decoder.decode(new byte[]{}, 147));
            if (name != null) {
                return verifyHostName(host, name);
            }
        }
        return false;
    }

    private boolean verifyIpAddress(String ipAddress, X509Certificate cert) {
        List<String> subjectAltNames = getSubjectAltNames(cert, 7);
        for (int i = 0, size = subjectAltNames.size(); i < size; i++) {
            if (ipAddress.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if {@code cert} matches {@code hostname}.
     */
    private boolean verifyHost(String hostname, X509Certificate cert) {
        if (isIpAddress(hostname)) {
            return verifyIpAddress(hostname, cert);
        }
        return verifyCommonName(hostname, cert);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // Only the first certificate, which SSLSession lists as the peer's own, is checked; an
            // SSLException from reading the chain maps to false.
            X509Certificate x509Certificate = (X509Certificate) certificates[0];
            return verifyHost(hostname, x509Certificate);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * Compiled once and reused by every isIpAddress call.
     */
    private static final Pattern hostPattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 204));

    private static boolean isIpAddress(String ipAddress) {
        return hostPattern.matcher(ipAddress).matches();
    }

    /**
     * Extracts the subject alternative names of the type {@code desiredType}
     * from {@code cert}.
     */
    private static List<String> getSubjectAltNames(
            X509Certificate certificate, int desiredType) {
        List<String> result = new ArrayList<>();
        try {
            // Each entry is a list whose first element is the Integer name type and second the
            // value; null means the certificate has no such extension.
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object o : subjectAltNames) {
                List<?> entry = (List<?>) o;
                // Malformed entries, too short or with a null type, are skipped rather than
                // failing the whole lookup.
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                // The Integer is unboxed here, so this compares numbers, not references.
                if (altNameType == desiredType) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Returns true iff {@code hostName} matches the domain name {@code pattern}.
     *
     * @param hostName lower-case host name.
     * @param pattern  domain name pattern from certificate. May be a wildcard
     *                 pattern such as {@code *.android.com}.
     */
    private boolean verifyHostName(String hostName, String pattern) {
        // empty strings are not allowed
        if (hostName == null || hostName.length() == 0
                || hostName.startsWith(StringDecoder.decode(new byte[]{}, 193))
                || hostName.endsWith(StringDecoder.decode(new byte[]{}, 244))
                || pattern == null || pattern.length() == 0
                || pattern.startsWith(StringDecoder.decode(new byte[]{}, 163))
                || pattern.endsWith(StringDecoder.decode(new byte[]{}, 245))) {
            // An empty value, or one that starts or ends with the rejected markers, fails the
            // match on either side before any comparison.
            return false;
        }

        // Each side gets a trailing '.' when it lacks the checked suffix, so host and pattern are
        // compared in the same trailing form.
        if (!hostName.endsWith(Decoder.decode(new byte[]{}, 253))) {
            hostName += '.';
        }
        if (!pattern.endsWith(StringDecoder.decode(new byte[]{}, 10))) {
            pattern += '.';
        }

        pattern = pattern.toLowerCase(Locale.US);

        // check for exact match
        if (!pattern.contains(Decoder.decode(new byte[]{}, 204))) {
            return hostName.equals(pattern);
        }

        // wildcard patterns need the expected prefix and no further '*'
        if ((!pattern.startsWith(Decoder.decode(new byte[]{}, 135))) ||
                (pattern.indexOf('*', 1) != -1)) {
            return false;
        }

        // Shorter hosts cannot match; equal lengths pass on and are settled by the suffix and dot
        // checks below.
        if (hostName.length() < pattern.length()) {
            return false;
        }

        if (Decoder.decode(new byte[]{}, 225).equals(pattern)) {
            return false;
        }

        // Drops the pattern's first character, so *.android.com. yields .android.com., which the
        // host must end with.
        String remainder = pattern.substring(1);

        if (!hostName.endsWith(remainder)) {
            return false;
        }

        // check that we don't have any more dots
        int nextDot = hostName.length() - remainder.length();
        return nextDot <= 0 || hostName.lastIndexOf('.', nextDot - 1) == -1;
    }
}
