package loyalty

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import editinformation.IdentityApi
import memberapi.MemberApi
import memberapi.callMember
import org.json.JSONObject

/** The member's loyalty card: the holder's name and the card number. */
class LoyaltyCard(val holder: String, val number: String)

/**
 * State of the loyalty card modal: the card number from GET "/user/me/membership" (card_number)
 * and the holder's name from GET "/user/me/identity".
 */
class LoyaltyCardViewModel : ViewModel() {
    val card = mutableStateOf<LoyaltyCard?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() = callMember(card, error) {
        val membership = JSONObject(MemberApi.call("GET", "/user/me/membership"))
        val identity = IdentityApi.load()
        LoyaltyCard((identity.firstName + " " + identity.lastName).trim(), membership.getString("card_number"))
    }
}

/** The card number in groups of four digits, as printed on the card: "2090 1234 5678 9012". */
fun printedNumber(number: String): String = number.chunked(4).joinToString(" ")
