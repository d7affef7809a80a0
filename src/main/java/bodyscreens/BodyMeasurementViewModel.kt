package bodyscreens

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bodymodel.BodyMeasurementItem
import bodymodel.BodyReferential
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject

/** The member's body measurements: every referential with the member's value for it, if any. */
class BodyMeasurements(
    val referentials: List<BodyReferential>,
    val measurements: Map<String, BodyMeasurementItem>,
)

/**
 * State of the body measurements main screen: loads the referentials and the member's values
 * from GET "/user/me/body" ({"referentials": [{id, label, unit}], "measurements":
 * [{referential_id, value}]}).
 */
class BodyMeasurementViewModel : ViewModel() {
    val measurements = mutableStateOf<BodyMeasurements?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            try {
                val json = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/user/me/body") })
                val referentials = json.getJSONArray("referentials")
                val values = json.getJSONArray("measurements")
                measurements.value = BodyMeasurements(
                    (0 until referentials.length()).map {
                        val r = referentials.getJSONObject(it)
                        BodyReferential(r.getString("id"), r.getString("label"), r.getString("unit"))
                    },
                    (0 until values.length()).map {
                        val m = values.getJSONObject(it)
                        BodyMeasurementItem(m.getString("referential_id"), m.getString("value"))
                    }.associateBy { it.referentialId }
                )
                error.value = null
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }
}

/**
 * State of the body measurement edition screen: saves the member's new value with PUT
 * "/user/me/body/{referential_id}" ({"value": ...}).
 */
class BodyEditionViewModel : ViewModel() {
    val saving = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    fun save(referential: BodyReferential, value: String, onSaved: () -> Unit) {
        saving.value = true
        viewModelScope.launch {
            try {
                val body = JSONObject().put("value", value).toString()
                withContext(Dispatchers.IO) { MemberApi.call("PUT", "/user/me/body/" + referential.id, body) }
                error.value = null
                onSaved()
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            } finally {
                saving.value = false
            }
        }
    }
}
