package profileviewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar

/** State of the complete-profile screen. */
sealed interface ProfileUiState

/** The form is shown and waits for the member. */
object Idle : ProfileUiState

/** The profile is being saved: the progress bar replaces the form. */
object Loading : ProfileUiState

/** The profile was saved. */
object Saved : ProfileUiState

/** Saving failed with [message]; the form is shown again. */
class Failed(val message: String) : ProfileUiState

/** Holds the complete-profile screen's state. */
class ProfileViewModel : ViewModel() {
    val uiState = MutableStateFlow<ProfileUiState>(Idle)
}

/** The birth date chosen in the date picker, shared by the picker and the form. */
object BirthDateHolder {
    val calendar: Calendar = Calendar.getInstance()
}
