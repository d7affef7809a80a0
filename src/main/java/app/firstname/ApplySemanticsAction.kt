package app.firstname

import b2.w_2

/**
 * Empty block on w_2; applying it adds no semantics.
 */
val ApplySemanticsAction: w_2.() -> Unit = {}
