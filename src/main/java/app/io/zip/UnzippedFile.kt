/*
 * Pairs an extracted file name with its bytes. Two instances are equal when both name and byte
 * contents match.
 */
package app.io.zip

data class UnzippedFile(
    val filename: String,
    val content: ByteArray
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so an instance of a subclass never equals an UnzippedFile.
        if (javaClass != other?.javaClass) return false

        other as UnzippedFile

        if (filename != other.filename) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filename.hashCode()
        // Uses contentHashCode, which keeps hashing consistent with the content-based equals.
        result = 31 * result + content.contentHashCode()
        return result
    }
}
