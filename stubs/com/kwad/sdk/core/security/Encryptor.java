// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.security;

/** What an identifier component hands out to encrypt its reports. */
public interface Encryptor {
}
