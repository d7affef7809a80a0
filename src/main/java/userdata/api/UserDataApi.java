/*
 * Retrofit endpoint that POSTs an ApiUserAgent body as a suspend call, accepting JSON and yielding
 * a RouteResult of Unit or ErrorDto.
 */
package userdata.api;

import com.torrodex.outdoor.api.dto.error.ErrorDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import app.network.RouteResult;
import useragent.ApiUserAgent;

public interface UserDataApi {
    @Headers(value = {"Accept: application/json"})
    @POST(value = "/api/v1/examplebrand/user/me/appData")
    Object fetchAppData(@Body ApiUserAgent apiUserAgent, Continuation<? super RouteResult<Unit, ErrorDto>> continuation);
}
