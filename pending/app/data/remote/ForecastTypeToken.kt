package app.data.remote

import app.lib.json.reflect.TypeReference
import app.data.model.ApiResponse
import app.data.model.IpLocation

class ForecastTypeToken : TypeReference<ApiResponse<IpLocation>>()
