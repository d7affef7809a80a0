/*
 * Declares a file-private Double callback whose body ignores its value.
 */
package app.location7

private val DoubleChangeListener: (value: Double) -> Unit = {}
