package app.changeflags

/**
 * The changed flags a restarted composable is called with: each 3-bit parameter slot keeps its
 * "same" and "different" bits, a "static" bit is spread onto the "same" bit, so the restarted call
 * sees the arguments as already checked (what Compose does for the flags it hands on).
 */
fun interleaveBits(flags: Int): Int {
    val lowBits = flags and 306783378
    val highBits = flags and 613566756
    return (flags and -920350135) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
