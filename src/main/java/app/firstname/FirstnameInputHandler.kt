/*
 * Turns firstname text into view-model updates. In mode 0 the text is normalized and classified as
 * empty, valid or invalid by FullNameValidator, and text, validity and submit flag go into uiState
 * in one update. In other modes the raw text is classified the same way, and only valid text
 * launches ValidateFirstnameCoroutine in viewModelScope. invoke forwards to handleInput, so an
 * instance works as a (String) -> Unit callback.
 */
package app.firstname

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.login.ui.firstname.FirstnameViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import validation.FirstnameValidity
import validation.FullNameValidator

/** Mode 0 handles edits of the firstname, any other mode submits it. */
class FirstnameInputHandler(
    private val mode: Int,
    private val viewModel: FirstnameViewModel,
) : (String) -> Unit {

    fun handleInput(input: String) {
        when (mode) {
            0 -> {
                // Collapse runs of spaces, capitalize the first letter and cap the length at 250.
                var formatted = Regex(" +").replace(input, " ")
                // Example: "anna   marie" collapses to "anna marie" and then becomes "Anna marie".
                formatted = formatted.replaceFirstChar { it.uppercase() }
                val firstname = formatted.take(250)
                val newValidity = when {
                    // Blank is checked before the validator, so text made only of spaces is
                    // ERROR_EMPTY whatever the validator would say.
                    firstname.isBlank() -> {
                        FirstnameValidity.ERROR_EMPTY
                    }
                    FullNameValidator.instance.isValid(firstname) -> {
                        FirstnameValidity.VALID
                    }
                    else -> {
                        FirstnameValidity.ERROR_INVALID
                    }
                }
                // update reruns this lambda if uiState changed concurrently, so the copy is based
                // on the latest state.
                viewModel.uiState.update { state ->
                    when (newValidity) {
                        FirstnameValidity.VALID -> state.copy(
                            firstname = firstname,
                            validity = FirstnameValidity.VALID,
                            isSubmitEnabled = true
                        )
                        FirstnameValidity.ERROR_EMPTY -> state.copy(
                            firstname = "",
                            validity = FirstnameValidity.ERROR_EMPTY,
                            isSubmitEnabled = false
                        )
                        // Unlike the valid branch, this keeps the raw input rather than the
                        // normalized text.
                        FirstnameValidity.ERROR_INVALID -> state.copy(
                            firstname = input,
                            validity = FirstnameValidity.ERROR_INVALID,
                            isSubmitEnabled = false
                        )
                    }
                }
            }
            else -> {
                val newValidity = when {
                    input.isBlank() -> {
                        FirstnameValidity.ERROR_EMPTY
                    }
                    FullNameValidator.instance.isValid(input) -> {
                        FirstnameValidity.VALID
                    }
                    else -> {
                        FirstnameValidity.ERROR_INVALID
                    }
                }
                // Blank or invalid text does nothing on this path; it changes no state and emits
                // no action.
                if (newValidity == FirstnameValidity.VALID) {
                    viewModel.viewModelScope.launch(block = ValidateFirstnameCoroutine(viewModel, input))
                }
            }
        }
    }

    override fun invoke(input: String) {
        handleInput(input)
    }
}
