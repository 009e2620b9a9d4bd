/*
 * Returns the given string instance itself as its CharSequence result, unchanged.
 */
package app.debug.info

object StringIdentityFormatter : (String) -> CharSequence {
    override fun invoke(input: String): CharSequence {
        return input
    }
}
