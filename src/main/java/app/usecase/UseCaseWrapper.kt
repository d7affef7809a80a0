package app.usecase

import contract.ProfileContract

/**
 * The first-name step of sign-up (ViewModelProviderSwitch case 12): sends the name the user typed
 * to the profile backend.
 */
class UseCaseWrapper(private val profileRepository: ProfileContract) {

    /**
     * True once the backend stored the new first name.
     */
    suspend operator fun invoke(firstName: String): Boolean = profileRepository.pushNewFirstName(firstName)
}
