/*
 * Describes a place by its address parts and coordinates. Equality and hashing cover all six
 * constructor values, and a no-argument constructor fills in empty strings and 0.0.
 */
package app.weather.geo

import app.support.text.codec.core.StringVault
import com.guard.runtime.strings.StringDecoder

class Location2(
    val province: String,
    val cityName: String,
    val district: String,
    val street: String,
    val latitude: Double,
    val longitude: Double,
) {

    /**
     * Two default-built instances are equal to each other, and to any instance with empty text and
     * coordinates 0.0, 0.0.
     */
    constructor() : this(
        province = "",
        cityName = "",
        district = "",
        street = "",
        latitude = 0.0,
        longitude = 0.0
    ) {
    }

    override fun equals(o1: Any?): Boolean {
        if (this === o1) return true
        if (o1 !is Location2) return false
        val oo: Location2 = o1
        if (this.province != oo.province) return false
        if (this.cityName != oo.cityName) return false
        if (this.district != oo.district) return false
        if (this.street != oo.street) return false
        // 按装箱 Double 的语义比较（NaN 相等，0.0 与 -0.0 不等）
        if (this.latitude.compareTo(oo.latitude) != 0) return false
        if (this.longitude.compareTo(oo.longitude) != 0) return false
        return true
    }

    /**
     * Double.hashCode uses the same bit pattern as compareTo, so hashing stays consistent with
     * equals. For example, latitude 0.0 hashes to 0 but -0.0 to 0x80000000, so the totals differ.
     */
    override fun hashCode(): Int {
        val prime: Int = 31
        var result: Int = province.hashCode()
        result = prime * result + cityName.hashCode()
        result = prime * result + district.hashCode()
        result = prime * result + street.hashCode()
        result = prime * result + latitude.hashCode()
        result = prime * result + longitude.hashCode()
        return result
    }

    /**
     * Joins decoded prefixes with the six constructor values in declaration order, ending with a
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 210) + province +
                StringDecoder.decode(byteArrayOf(), 114) + cityName +
                StringDecoder.decode(byteArrayOf(), 124) + district +
                StringVault.decode(byteArrayOf(), 190) + street +
                StringVault.decode(byteArrayOf(), 22) + latitude +
                StringVault.decode(byteArrayOf(), 222) + longitude + ")"
    }

}
