/*
 * Builds one shared Gson on first access, naming JSON fields through
 * AnnotationFieldNamingStrategy.
 */
package app.cache.livedata

import ad.config2.AnnotationFieldNamingStrategy
import com.google.gson.Gson

/**
 * Gson实例管理
 */
object GsonProvider {
    val instance: Gson by lazy { 
        Gson().newBuilder()
            .setFieldNamingStrategy(AnnotationFieldNamingStrategy())
            .create()
    }
}
