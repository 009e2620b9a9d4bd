package app.cache.livedata

import ad.config.AsyncResult
import app.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as TypeReference

// Captures the generic type for deserialization
class ResponseTypeReference : TypeReference<ApiResponse<AsyncResult>>()
