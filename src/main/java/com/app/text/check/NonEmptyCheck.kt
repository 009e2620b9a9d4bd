/*
 * Predicate that accepts any string of at least one character, spaces included.
 */
package com.app.text.check

object NonEmptyCheck : (String) -> Boolean {
    override fun invoke(text: String) = text.isNotEmpty()
}
