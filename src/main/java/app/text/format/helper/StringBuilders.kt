package app.text.format.helper

/** A builder that starts with this text. */
fun String.newBuilderFrom(): StringBuilder = StringBuilder().append(this)
