/*
 * Formats a byte as two lowercase hex digits, so -1 gives "ff".
 */
package gm.passion.app.domain.usecases.launch

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(p1: Byte) = "%02x".format(p1)
}
