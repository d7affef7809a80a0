/*
 * A () -> Unit with an empty body, usable wherever a callback is required.
 */
package app.ui.defaults

val noOpAction: () -> Unit = {}
