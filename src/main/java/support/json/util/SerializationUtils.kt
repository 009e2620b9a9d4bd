package support.json.util

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser

/** The JSON helpers that KeywordListConfig reads its stored list with: a parser, Gson, and a log for entries that fail. */
object SerializationUtils {
    val parser = JsonParser()

    val logger: Logger? = Logger

    private val gson = Gson()

    fun gson(): Gson = gson

    object Logger {
        fun e(text: String, error: Throwable) {
            Log.w(SerializationUtils::class.java.simpleName, text, error)
        }
    }
}
