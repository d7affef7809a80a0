package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/** This coordinate rounded half-up to six decimals (about 0.1 m), as the catalog request sends it. */
fun Double.roundToSixDecimals(): Double = BigDecimal(this).setScale(6, RoundingMode.HALF_UP).toDouble()
