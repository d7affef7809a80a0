package app.firstname

import validation.FirstnameValidity

/**
 * Kotlin form of [FirstnameUiState.copy$default]: the named values change, the others are kept.
 * [validity] is the state's firstnameValidity and [isSubmitEnabled] its finishButtonEnabled.
 */
fun FirstnameUiState.copy(
    loading: Boolean = this.loading,
    firstname: String = this.firstname,
    validity: FirstnameValidity = this.firstnameValidity,
    isSubmitEnabled: Boolean = this.finishButtonEnabled
): FirstnameUiState = FirstnameUiState(loading, firstname, validity, isSubmitEnabled)
