package codec.hex

/** The hexadecimal digits, lower case. */
object HexTable {
    @JvmField
    val DIGITS = "0123456789abcdef".toCharArray()
}
