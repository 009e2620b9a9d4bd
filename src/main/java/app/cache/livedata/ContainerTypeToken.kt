package app.cache.livedata

import ad.config.AsyncResult as SdkConfig
import app.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * 泛型类型令牌
 */
class ContainerTypeToken : TypeReference<ApiResponse<SdkConfig>>()
