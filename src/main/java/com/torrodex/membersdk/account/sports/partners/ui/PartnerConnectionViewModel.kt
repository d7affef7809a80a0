package com.torrodex.membersdk.account.sports.partners.ui

import androidx.lifecycle.ViewModel
import memberapi.MemberApi
import okhttp3.ResponseBody
import org.json.JSONObject
import partner.LoginRequestType
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/** The member backend's partner sign-in calls. */
interface PartnerLoginApi {
    /** {url}: the partner's sign-in page for this member. */
    @GET("sports/partners/{partnerId}/login-url")
    suspend fun loginUrl(@Path("partnerId") partnerId: String?): ResponseBody
}

/**
 * State of the partner connection screen: asks the member backend where the partner's sign-in
 * page is. A refused call throws retrofit2.HttpException with the backend's error body.
 */
class PartnerConnectionViewModel(
    private val api: PartnerLoginApi = Retrofit.Builder()
        .baseUrl(MemberApi.baseUrl.trimEnd('/') + "/")
        .build()
        .create(PartnerLoginApi::class.java),
) : ViewModel() {

    /** The page to open for [type]; [code] and [state] are not used to get the login URL. */
    suspend fun getPartnerLoginUrl(partnerId: String?, type: LoginRequestType, code: String, state: String): String =
        when (type) {
            LoginRequestType.GET_PARTNER_LOGIN_URL -> JSONObject(api.loginUrl(partnerId).string()).getString("url")
        }
}
