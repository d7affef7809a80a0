package app.battery

import kotlin.jvm.internal.Lambda

/**
 * No-op callback; the constructor argument is ignored.
 */
class EmptySlot(kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}

    /**
     * All six instances behave identically. They differ only by identity, so a reference
     * comparison between two of them never matches.
     */
    companion object {
        // No-op callbacks passed to the newsletter consent sheet
        @JvmField
        val Default = EmptySlot(0)
        @JvmField
        val Alternate = EmptySlot(1)
        @JvmField
        val Secondary = EmptySlot(2)
        @JvmField
        val Tertiary = EmptySlot(3)
        @JvmField
        val Quaternary = EmptySlot(4)
        @JvmField
        val Quinary = EmptySlot(5)
    }
}
