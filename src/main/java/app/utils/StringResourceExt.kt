package app.utils

import androidx.compose.runtime.Composable

/** The string of this resource id in the current composition ([SharedUtils.getStringResource]). */
@Composable
fun Int.getStringResource(): String = SharedUtils.getStringResource(this)
