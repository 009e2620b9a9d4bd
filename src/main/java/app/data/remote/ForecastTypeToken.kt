/*
 * Keeps the full generic type ApiResponse<IpLocation>, so Gson can deserialize it despite type
 * erasure.
 */
package app.data.remote

import com.google.gson.reflect.TypeToken as TypeReference
import app.api.model.ApiResponse
import app.data.model.IpLocation

class ForecastTypeToken : TypeReference<ApiResponse<IpLocation>>()
