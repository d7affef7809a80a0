package app.groups

import androidx.compose.runtime.Composer

/** Closes the current replaceable group, opens the next under [key] and reads its remembered value. */
object GroupHelpers {
    @JvmStatic
    fun restartRemembered(composer: Composer, @Suppress("UNUSED_PARAMETER") unused: Boolean, key: Int): Any? {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
