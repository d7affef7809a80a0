package app.collections

import androidx.compose.runtime.internal.ComposableLambda

/**
 * A composable lambda kept in a static field; every call goes to the Compose lambda it holds.
 */
class ComposableHolder(private val lambda: ComposableLambda) : ComposableLambda by lambda
