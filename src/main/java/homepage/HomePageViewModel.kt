package homepage

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import editinformation.Identity
import editinformation.IdentityApi
import memberapi.callMember

/** State of the account home page: the member's identity from GET "/user/me/identity", for the greeting. */
class HomePageViewModel : ViewModel() {
    val identity = mutableStateOf<Identity?>(null)
    val error = mutableStateOf<String?>(null)

    fun load() = callMember(identity, error) { IdentityApi.load() }
}
