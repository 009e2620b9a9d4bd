/*
 * Eight gradient directions, each paired with its angle, in 45-degree steps from 0 to 315.
 */
package app.gradient.spec

enum class ColorStop(@JvmField val angle: Int) {
    LEFT_RIGHT(0),
    LEFT_BOTTOM_RIGHT_TOP(45),
    BOTTOM_TOP(90),
    RIGHT_BOTTOM_LEFT_TOP(135),
    RIGHT_LEFT(180),
    RIGHT_TOP_LEFT_BOTTOM(225),
    TOP_BOTTOM(270),
    LEFT_TOP_RIGHT_BOTTOM(315),
}
