/*
 * An IllegalStateException that carries an integer code and detail text.
 */
package ad.config

class StatusException(message: String?, val code: Int, val detail: String) : IllegalStateException(message)
