/*
 * A () -> Unit whose body is empty, so invoking it does nothing.
 */
package app.firstname

val EmptyCallback: () -> Unit = {}
