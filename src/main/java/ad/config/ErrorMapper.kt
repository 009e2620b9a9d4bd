package ad.config

/** Event parameters that report a failed config call. */
object ErrorMapper {
    @JvmStatic
    fun messageMap(message: String): Map<String, String> = hashMapOf("message" to message)

    @JvmStatic
    fun toErrorMap(e: Exception): Map<String, String> =
        hashMapOf("message" to e.message.toString(), "error" to e.javaClass.name)
}
