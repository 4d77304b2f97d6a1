// Stand-in for the runtime's text encoding helpers.
package aws.smithy.kotlin.runtime.http.util

/**
 * Percent-encodes the string as one path segment: every UTF-8 byte outside the unreserved
 * characters of RFC 3986 (letters, digits, "-", ".", "_" and "~") becomes %XX.
 */
fun String.encodeLabel(): String = buildString {
    for (byte in this@encodeLabel.encodeToByteArray()) {
        val c = (byte.toInt() and 0xff).toChar()
        if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~") append(c) else append("%%%02X".format(c.code))
    }
}
