package app.json

import app.json.serializers.g_2

/**
 * Applied to a g_2 builder; it only sets c to true.
 */
object JsonSettings : (g_2) -> Unit {
    override fun invoke(builder: g_2) { builder.c = true }
}
