package app.compose.visibility

import androidx.compose.runtime.mutableStateOf

/** Kinds 1 and 2 produce [Unit]; the others a new state holding `false`. */
class RememberedStateFactory(private val kind: Int) : () -> Any {
    /**
     * The return type is Any, so callers must cast; only kinds other than 1 and 2 yield a
     * MutableState.
     */
    override fun invoke(): Any {
        return when (kind) {
            1 -> Unit
            2 -> Unit
            else -> mutableStateOf(false)
        }
    }

    companion object {
        val Zero = RememberedStateFactory(0)

        val One = RememberedStateFactory(1)

        val Two = RememberedStateFactory(2)

        val Three = RememberedStateFactory(3)
    }
}
