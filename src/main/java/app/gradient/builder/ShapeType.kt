package app.gradient.builder

/** Shape of a gradient drawable; GradientSpec maps the second and third to their GradientDrawable types. */
enum class ShapeType {
    RECTANGLE,
    OVAL,
    LINE,
}
