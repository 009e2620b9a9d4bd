/*
 * Returns each given string unchanged, with the same body as StringIdentityMapper.
 */
package app.debug.info

object TextIdentityMapper : (String) -> CharSequence {

    override fun invoke(text: String): CharSequence {
        return text
    }
}
