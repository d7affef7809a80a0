package profilecallback

import profileviewmodel.Failed
import profileviewmodel.ProfileViewModel
import profileviewmodel.Saved

/** Outcome of a profile save: sets [viewModel]'s state and tells [onResult] whether it was saved. */
class ProfileResultHandler(
    private val onResult: (Boolean) -> Unit,
    private val viewModel: ProfileViewModel,
) {
    fun handle(error: Throwable?) {
        viewModel.uiState.value = if (error == null) Saved else Failed(error.message ?: error.toString())
        onResult(error == null)
    }
}
