package app.cache.livedata

import ad.config.AdStrategy
import app.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * 泛型类型令牌，用于Gson解析
 */
class ResultTypeToken : TypeReference<ApiResponse<AdStrategy>>()
