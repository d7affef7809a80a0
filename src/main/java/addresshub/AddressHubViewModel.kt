package addresshub

import addressform.AddressApi
import addressform.AddressBook
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import memberapi.callMember

/** State of the address hub: the member's address book from GET "/user/me/addresses". */
class AddressHubViewModel : ViewModel() {
    val book = mutableStateOf<AddressBook?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() = callMember(book, error) { AddressApi.load() }
}
