package app.ui.units

/** The layout direction (left to right or right to left). */
typealias Direction = androidx.compose.ui.unit.LayoutDirection
