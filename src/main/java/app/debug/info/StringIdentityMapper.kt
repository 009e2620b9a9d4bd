/*
 * Returns each string unchanged; ItemDescriber uses it as a joinToString transform.
 */
package app.debug.info

object StringIdentityMapper : (String) -> CharSequence {

    override fun invoke(text: String): CharSequence {
        return text
    }
}
