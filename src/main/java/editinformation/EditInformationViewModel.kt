package editinformation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import memberapi.callMember

/**
 * State of the personal information screens (the dashboard and the edition form): the member's
 * identity from GET "/user/me/identity", checked and saved with PUT.
 */
class EditInformationViewModel : ViewModel() {
    val identity = mutableStateOf<Identity?>(null)
    val invalid = mutableStateOf<Set<IdentityField>>(emptySet())
    val saving = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() = callMember(identity, error) { IdentityApi.load() }

    fun update(changed: Identity) {
        identity.value = changed
        if (invalid.value.isNotEmpty()) invalid.value = invalidFields(changed)
    }

    /** Checks the fields; when they all pass, sends them and calls [onSaved] once they are stored. */
    fun save(onSaved: () -> Unit) {
        val current = identity.value ?: return
        invalid.value = invalidFields(current)
        if (invalid.value.isNotEmpty()) return
        callMember(identity, error, saving, onSaved) { IdentityApi.save(current) }
    }
}
