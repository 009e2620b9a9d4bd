/*
 * Holds one IP-based location record parsed by Gson, where each constructor property is bound to a
 * JSON key through the aliased SerializedName annotation. The raw "location" string can be turned
 * into a Coordinate. Equality and hashing cover all twelve properties, so two records are equal
 * only when every field matches. toString joins decoded labels with each field value, in
 * declaration order, and ends with ')'.
 */
package app.data.model

import com.google.gson.annotations.SerializedName as ConfigKey
import app.location.geo.Coordinate
import app.support.text.codec.internal.strings.TextDecoder
import com.guard.strings.codec.StringDecoder

/**
 * Only city, district and province can be read from outside; the other fields are private and are
 * used only by the methods below.
 */
class IpLocation(
    @ConfigKey("adcode")
    private var adCode: String,

    @ConfigKey("city")
    var city: String,

    @ConfigKey("district")
    var district: String,

    @ConfigKey("country")
    private var country: String,

    @ConfigKey("info")
    private var info: String,

    @ConfigKey("infocode")
    private var infoCode: String,

    @ConfigKey("ip")
    private var ip: String,

    @ConfigKey("isp")
    private var isp: String,

    @ConfigKey("location")
    private var location: String,

    @ConfigKey("province")
    var province: String,

    @ConfigKey("status")
    private var status: String,

    @ConfigKey("invTime")
    private var invTime: String
) {

    /**
     * Builds a Coordinate from the comma-separated location string, with (-1.0, -1.0) as the
     * fallback value.
     */
    fun toLatLng(): Coordinate {
        val coordinate = Coordinate(-1.0, -1.0)
        val parts = location.split(',')
        if (parts.size == 2) {
            coordinate.latitude = parts[0].toDouble()
            coordinate.longitude = parts[1].toDouble()
        }
        return coordinate
    }

    /**
     * Identity is checked first, then the fields one by one, stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpLocation) return false

        if (adCode != other.adCode) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (district != other.district) return false
        if (info != other.info) return false
        if (infoCode != other.infoCode) return false
        if (ip != other.ip) return false
        if (isp != other.isp) return false
        if (location != other.location) return false
        if (province != other.province) return false
        if (status != other.status) return false
        return invTime == other.invTime
    }

    /**
     * Mixes the same twelve fields that equals compares, each step multiplying by 31, so equal
     * records always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = adCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + district.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + infoCode.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + isp.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + invTime.hashCode()
        return result
    }

    /**
     * Every label comes from a decoder call with its own numeric argument and is followed by the
     * matching field value.
     */
    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 9) + adCode +
                StringDecoder.decode(byteArrayOf(), 122) + city +
                StringDecoder.decode(byteArrayOf(), 57) + country +
                StringDecoder.decode(byteArrayOf(), 254) + district +
                StringDecoder.decode(byteArrayOf(), 168) + info +
                StringDecoder.decode(byteArrayOf(), 236) + infoCode +
                StringDecoder.decode(byteArrayOf(), 76) + ip +
                TextDecoder.decode(byteArrayOf(), 117) + isp +
                TextDecoder.decode(byteArrayOf(), 51) + location +
                TextDecoder.decode(byteArrayOf(), 17) + province +
                TextDecoder.decode(byteArrayOf(), 18) + status +
                StringDecoder.decode(byteArrayOf(), 157) + invTime +
                ')'
    }
}
