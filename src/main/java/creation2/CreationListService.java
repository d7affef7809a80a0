package creation2;

import com.torrodex.outdoor.api.dto.error.ErrorDto;

import creation.dto.CreationsDto;

import results.RouteResult;

import network.annotation.Header;
import network.annotation.Headers;

import app.ui.Continuation;

/**
 * Fetches the current user's creations as CreationsDto, or an ErrorDto on failure.
 */
public interface CreationListService {
    @Header("/api/v1/acme/user/me/creations")
    @Headers("Accept: application/json")
    Object getCreations(Continuation<? super RouteResult<CreationsDto, ErrorDto>> continuation);
}
