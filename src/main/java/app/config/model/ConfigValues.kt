/*
 * Holds a nullable title, a subtitle, and an integer width and height.
 */
package app.config.model

class ConfigValues {
    var title: String? = null
    var subtitle: String = ""
    var width: Int = 0
    var height: Int = 0
}
