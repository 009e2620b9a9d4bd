/*
 * Gson maps a JSON reply envelope onto this class; outside code reads only unit and the typed
 * result payload.
 */
package app.weather.result

import com.google.gson.annotations.SerializedName as oOoooO0_2

class ApiResponse<T> {
    @oOoooO0_2("status")
    private val status: String = ""

    @oOoooO0_2("apiVersion")
    private val apiVersion: String = ""

    @oOoooO0_2("apiStatus")
    private val apiStatus: String = ""

    @oOoooO0_2("lang")
    private val lang: String = ""

    @oOoooO0_2("unit")
    val unit: String = ""

    @oOoooO0_2("")
    private val code = 0

    @oOoooO0_2("timeZone")
    private val timeZone: String = ""

    @oOoooO0_2("serverTime")
    private val serverTime: Long = 0

    @oOoooO0_2("location")
    private val location = floatArrayOf(0f, 0f)

    /**
     * Stays null when the reply has no result key; T needs a full generic type when parsing.
     */
    @oOoooO0_2("result")
    var result: T? = null
}
