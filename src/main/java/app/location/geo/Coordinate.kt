/*
 * Holds a mutable latitude and longitude; toString joins both values between text pieces and a
 * closing parenthesis.
 */
package app.location.geo

import com.shared.util.text.StringDecoder

/**
 * Simple latitude / longitude holder.
 */
data class Coordinate(
    var latitude: Double,
    var longitude: Double,
) {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 201) + latitude +
                StringDecoder.decode(byteArrayOf(), 82) + longitude + ")"
}
