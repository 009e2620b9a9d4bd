package app.cache.livedata

import ad.config.ActionRecord
import app.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as TypeReference

// Captures the generic type for deserialization
class PayloadTypeReference : TypeReference<ApiResponse<ActionRecord>>()
