/*
 * Gson maps a reverse-geocode reply onto these nested classes: the formatted address string plus
 * an address breakdown with street number, neighborhood and building parts.
 */
package app.weather.result

import com.google.gson.annotations.SerializedName as oOoooO0_2

data class GeocodeResult(@oOoooO0_2("addressComponent") val addressComponent: AddressComponent, @oOoooO0_2("formatted_address") val formattedAddress: String) {
    /**
     * Gson builds these data classes without calling their constructors, so a key missing from the
     * JSON leaves a non-null field null at run time.
     */
    data class AddressComponent(@oOoooO0_2("adcode") val adcode: String, @oOoooO0_2("building") val building: Building, @oOoooO0_2("businessAreas") val businessAreas: List<Any>, @oOoooO0_2("city") val city: String, @oOoooO0_2("citycode") val citycode: String, @oOoooO0_2("country") val country: String, @oOoooO0_2("district") val district: String, @oOoooO0_2("neighborhood") val neighborhood: Neighborhood, @oOoooO0_2("province") val province: String, @oOoooO0_2("streetNumber") val streetNumber: StreetNumber, @oOoooO0_2("towncode") val towncode: String, @oOoooO0_2("township") val township: String){
        data class StreetNumber(@oOoooO0_2("direction") val direction: String, @oOoooO0_2("distance") val distance: String, @oOoooO0_2("location") val location: String, @oOoooO0_2("number") val number: String, @oOoooO0_2("street") val street: String)
        /**
         * List<Any> fields get Gson's default element types, such as strings, doubles or maps.
         */
        data class Neighborhood(@oOoooO0_2("name") val name: List<Any>, @oOoooO0_2("type") val type: List<Any>)
        data class Building(@oOoooO0_2("name") val name: List<Any>, @oOoooO0_2("type") val type: List<Any>)
    }
}
