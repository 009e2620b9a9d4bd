/*
 * Holds gradient settings: gradient fills angle and colors from color strings, while cornerRadius
 * and gradientType are plain fields set from outside.
 */
package app.gradient.builder

import kotlin.jvm.JvmOverloads

class GradientBuilder {
    @JvmField
    var angle = 0
    lateinit var colors: IntArray
    @JvmField
    var cornerRadius = 0f
    @JvmField
    var gradientType = 0


    @JvmOverloads
    fun gradient(angle: Int, startColor: String, endColor: String, centerColor: String? = null): GradientBuilder {
        val startColor = ColorUtils.parseColor(startColor)
        val endColor = ColorUtils.parseColor(endColor)
        // A null centerColor stays null, giving two colors; an unparseable one becomes 0 and still
        // gives three.
        val centerColor = centerColor?.run { ColorUtils.parseColor(this) }

        // Checked after parsing, so 30 throws here while 90 passes.
        require(angle % 45 == 0) {
            "'angle' attribute to be a multiple of 45"
        }

        colors = (
                if (centerColor == null) {
                    intArrayOf(
                        startColor,
                        endColor
                    )
                } else {
                    intArrayOf(
                        startColor,
                        centerColor,
                        endColor
                    )
                }
                )

        this.angle = angle

        return this
    }

    companion object

}
