package app.crypto.aes

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {

    fun toJson3(value: Any): String? {
        return try {
            Gson().toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T : Any> fromJson3(json: String, type: Type): T? {
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJsonClass(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

}
