/*
 * Declares another file-private Double callback with an empty body, doing nothing.
 */
package app.location7

private val DoubleValueListener: (value: Double) -> Unit = {}
