package app.ui.units

/** The screen density a composition measures with. */
typealias Density = androidx.compose.ui.unit.Density
