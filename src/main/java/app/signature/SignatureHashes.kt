/*
 * Computes hex digests of the signing certificates of an installed package, for three algorithm
 * names decoded when the object loads. getSignatureHashes reads the signatures through
 * getSignatures, hashes each one with colonHexDigest for the requested algorithm, and stores the
 * resulting list in hashCache. The three fingerprint getters return the first entry of that list.
 * Failures in reading or hashing are printed and become fallback strings, empty lists or null
 * rather than thrown exceptions.
 */
package app.signature

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.strings.protect.codec.text.StringCipher
import com.protection.strings.codec.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object SignatureHashes {
    /**
     * Entries are never removed, so a stored list stays for the life of the process.
     */
    private val hashCache: HashMap<String?, ArrayList<String>?> = HashMap<String?, ArrayList<String>?>()
    /**
     * These three names are compared with the caller's algorithm in getSignatureHashes and passed
     * on to MessageDigest.getInstance.
     */
    val firstAlgorithm: String = StringCipher.decode(byteArrayOf(), 175)
    val secondAlgorithm: String = StringCipher.decode(byteArrayOf(), 253)
    val thirdAlgorithm: String = StringCipher.decode(byteArrayOf(), 224)

    // Hashes the bytes of a signature (android.content.pm.Signature) with the
    // MessageDigest class and returns the upper-case hex bytes joined by a separator
    private fun colonHexDigest(signature: Signature, algorithm: String?): String {
        val rawCert = signature.toByteArray()

        var hexString: StringBuilder? = null
        try {
            // An unknown algorithm name makes getInstance throw, which the catch below handles, so
            // the method then returns the fallback string at the end.
            val md: MessageDigest = MessageDigest.getInstance(algorithm)
            if (md != null) {
                val digest = md.digest(rawCert)
                hexString = java.lang.StringBuilder()
                for (aMessageDigest in digest) {
                    // Setting bit 0x100 forces three hex digits, and the substring keeps the last
                    // two, giving each byte a zero-padded pair. For byte -1, 0x1FF gives "1ff",
                    // then "FF". For byte 10, 0x10A gives "10a", then "0A".
                    val h = Integer.toHexString(0x100 or (aMessageDigest.toInt() and 0xFF)).substring(1, 3)
                       .uppercase(Locale.getDefault())
                    hexString.append(h).append(StringCipher.decode(byteArrayOf(), 233))
                }

                // Drops the last character of the builder, which comes after the final hex pair.
                return hexString.substring(0, hexString.length - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returned whenever hashing throws.
        return StringDecoder.decode(byteArrayOf(), 133)
    }

    // Same digest as above, but as plain lower-case hex without separators
    private fun hexDigest(signature: Signature, algorithm: String?): String {
        val rawCert = signature.toByteArray()

        // Returned unchanged when hashing throws.
        var hexString: String = StringCipher.decode(byteArrayOf(), 223)
        try {
            val md: MessageDigest = MessageDigest.getInstance(algorithm)
            if (md != null) {
                val digest = md.digest(rawCert)
                val hexStringBuffer = java.lang.StringBuilder()
                for (b in digest) {
                    // Uses the same padding as colonHexDigest, but Integer.toHexString output is
                    // left in lower case.
                    hexStringBuffer.append(
                        Integer.toHexString(0x100 or (b.toInt() and 0xFF)).substring(1, 3)
                    )
                }
                hexString = hexStringBuffer.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hexString
    }

    // Returns the list of signature hashes for the given algorithm
    // for a specific package installed on the device
    fun getSignatureHashes(context: Context?, packageName: String, algorithm: String?): ArrayList<String>? {
        var returnArraySignatures: ArrayList<String>? = null


        // With a null context or algorithm, nothing is read and null is returned.
        if (context != null && algorithm != null) {
            if (hashCache.get(packageName) != null) {
                return hashCache.get(packageName)
            }
            returnArraySignatures  = ArrayList()
            try {
                val signatures: Array<out Signature?>? = getSignatures(context, packageName)
                if (signatures != null) {
                    val signaturesLength: Int = signatures.size
                    for (i in 0..<signaturesLength) {
                        val sig: Signature? = signatures[i]

                        // Kept as the entry when the algorithm matches none of the three names, so
                        // the list still holds one element per signature.
                        var signatureHash: String = StringDecoder.decode(byteArrayOf(), 43)
                        if (firstAlgorithm == algorithm) {
                            // A null signature entry makes sig!! throw. The catch below then ends
                            // the loop, keeping the hashes already added.
                            signatureHash = colonHexDigest(sig!!, firstAlgorithm)
                        } else {
                            if (secondAlgorithm == algorithm) {
                                signatureHash = colonHexDigest(sig!!, secondAlgorithm)
                            } else {
                                if (thirdAlgorithm == algorithm) {
                                    signatureHash = colonHexDigest(
                                        sig!!,
                                        thirdAlgorithm
                                    )
                                }
                            }
                        }

                        returnArraySignatures.add(signatureHash)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // stored under the algorithm, while the lookup above uses the package name
            hashCache.put(algorithm, returnArraySignatures)
        }
        // Null only when context or algorithm was null. Otherwise it is a list, empty when the
        // signatures could not be read.
        return returnArraySignatures
    }

    fun getFirstFingerprint(context: Context, packageName: String): String {
        val signatureHashes: ArrayList<String>? = getSignatureHashes(context, packageName, firstAlgorithm)
        // Only the first signature's hash is returned, and an empty string stands for no readable
        // signature.
        if (signatureHashes == null || signatureHashes.size == 0) return ""
        return signatureHashes.get(0)
    }

    fun getSecondFingerprint(context: Context, packageName: String): String {
        val signatureHashes: ArrayList<String>? = getSignatureHashes(context, packageName, secondAlgorithm)
        if (signatureHashes == null || signatureHashes.size == 0) return ""
        return signatureHashes.get(0)
    }

    fun getThirdFingerprint(context: Context, packageName: String): String {
        val signatureHashes: ArrayList<String>? = getSignatureHashes(context, packageName, thirdAlgorithm)
        if (signatureHashes == null || signatureHashes.size == 0) return ""
        return signatureHashes.get(0)
    }

    // Returns the signatures of a specific package installed on the device,
    // or null if they cannot be read
    @SuppressLint("PackageManagerGetSignatures")
    private fun getSignatures(context: Context?, packageName: String): Array<out Signature?>? {
        val packageInfo: PackageInfo?
        var signatures: Array<Signature?>? = null

        // A package that is not installed makes getPackageInfo throw NameNotFoundException, which
        // is caught below, so null is returned.
        try {
            // Read the signatures from the package info
            packageInfo = context?.getPackageManager()?.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)

            signatures = packageInfo?.signatures
        } catch (e: Exception) {
            // Print stack trace
            e.printStackTrace()
        }

        return signatures
    }
}
