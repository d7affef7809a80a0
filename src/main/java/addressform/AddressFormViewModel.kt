package addressform

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.util.Locale
import memberapi.callMember

/**
 * State of the address forms: the delivery address [addressId] (a new one when null) or, when
 * [billing], the member's billing address. It loads the stored address, checks the fields and
 * saves them to the member backend.
 */
class AddressFormViewModel(private val addressId: String?, val billing: Boolean) : ViewModel() {
    val address = mutableStateOf<Address?>(null)
    val invalid = mutableStateOf<Set<AddressField>>(emptySet())
    val saving = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() = callMember(address, error) {
        val book = AddressApi.load()
        val stored = if (billing) book.billing else book.addresses.firstOrNull { it.id == addressId }
        if (!billing && addressId != null && stored == null) throw IllegalStateException("no address $addressId")
        val region = Locale.getDefault().country
        stored ?: Address(country = region, phoneRegion = region)
    }

    fun update(changed: Address) {
        address.value = changed
        if (invalid.value.isNotEmpty()) invalid.value = invalidFields(changed)
    }

    /** Checks the fields; when they all pass, sends the address and calls [onSaved] once it is stored. */
    fun save(onSaved: () -> Unit) {
        val current = address.value ?: return
        invalid.value = invalidFields(current)
        if (invalid.value.isNotEmpty()) return
        callMember(address, error, saving, onSaved) {
            if (billing) AddressApi.saveBilling(current) else AddressApi.saveDelivery(current)
        }
    }
}
