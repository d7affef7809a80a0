/*
 * Five separate () -> Unit values, each with an empty body.
 */
package app.map.camera

val NoOpAction: () -> Unit = {

}

val EmptyAction: () -> Unit = {

}

val SilentAction: () -> Unit = {

}

val IgnoredAction: () -> Unit = {

}

val DoNothingAction: () -> Unit = {

}
