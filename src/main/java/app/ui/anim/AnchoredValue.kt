package app.ui.anim

/** The positions a modal sheet settles at (hidden, half expanded, expanded). */
typealias AnchoredValue = androidx.compose.material.ModalBottomSheetValue
