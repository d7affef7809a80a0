package app.ui.compose4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class VisibleStateCollector(
    private val state: w.r1_2,
    private val store: MutableState<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the flow ends, writing each visibility result into store.
        ay.h_2.w0(VisibilityLambda(state, 0)).collect(ProfileCollector(0, store))
    }
}
