/*
 * Declares a file-private Boolean callback whose body ignores its argument entirely.
 */
package app.location7

private val BooleanChangeListener: (isVisible: Boolean) -> Unit = {}
