/*
 * Declares a public package-level Boolean callback that does nothing when invoked.
 */
package app.location7

val BooleanStateListener: (isEnabled: Boolean) -> Unit = {}
