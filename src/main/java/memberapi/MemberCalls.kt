package memberapi

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the member backend [call] off the main thread in this view model's scope: its answer goes
 * to [target] and clears [error]; a failure's message goes to [error]. When [saving] is given it
 * is set while the call runs, and [onDone] runs once the answer is stored.
 */
fun <T> ViewModel.callMember(
    target: MutableState<T?>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>? = null,
    onDone: () -> Unit = {},
    call: () -> T,
) {
    saving?.value = true
    viewModelScope.launch {
        try {
            target.value = withContext(Dispatchers.IO) { call() }
            error.value = null
            onDone()
        } catch (e: Exception) {
            error.value = e.message ?: e.toString()
        } finally {
            saving?.value = false
        }
    }
}
