package network

/** A server's answer with an error code (ad.config.ErrorFactory maps it to its report; StatusException is the HTTP status). */
class ApiException(val code: Int, message: String? = null) : RuntimeException(message)
