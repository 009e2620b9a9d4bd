package app.gradient.spec

import app.gradient.builder.GradientBuilder
import app.gradient.builder.ShapeType

class GradientSpec(shape: ShapeType) {

    @JvmField
    val builder = GradientBuilder()

    init {
        // The second and third shapes map to types 1 and 2, every other shape to 0.
        builder.gradientType = when (shape.ordinal) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

}
