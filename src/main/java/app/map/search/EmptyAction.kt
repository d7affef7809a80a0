/*
 * Keeps a single no-op () -> Unit instance, visible only inside this file.
 */
package app.map.search

private val EmptyAction: () -> Unit = {}
