package app.dispatch3

import app.completion.sync.CreationInput
import app.config2.PhotoLimitConfig
import app.sync.SolriZoRepository

/**
 * Saves what the completion screens change on a creation (ViewModelProviderSwitch cases 3 and 4):
 * sport, title, description and photos.
 */
class TaggedDispatcher(
    private val repository: SolriZoRepository,
    private val photoLimitConfig: PhotoLimitConfig,
) {

    /**
     * Photos past the configured maximum are not kept; the other fields are saved as given.
     */
    suspend fun fetchDirections(input: CreationInput): Result<Unit> {
        val maxPhotos = photoLimitConfig.getSolriZoMaxPhotoNumber()
        val photos = input.photoUris
        val saved = if (photos != null && photos.size > maxPhotos) {
            CreationInput(input.completionId, input.sportType, input.title, input.description, photos.take(maxPhotos))
        } else {
            input
        }
        return repository.saveUpdates(saved)
    }
}
