package app.network

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a Retrofit service return [RouteResult]: a 2xx answer becomes [ValueWrapper] with the
 * decoded body (Unit for an empty body), any other answer or an I/O failure becomes
 * [FailureResult] with the decoded error body when there is one.
 */
class RouteResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != RouteResult::class.java || resultType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, resultType)
        val errorType = getParameterUpperBound(1, resultType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return object : CallAdapter<Any, Call<RouteResult<Any, Any>>> {
            override fun responseType(): Type = successType
            override fun adapt(call: Call<Any>): Call<RouteResult<Any, Any>> =
                RouteResultCall(call, successType == Unit::class.java) { body ->
                    runCatching { body?.let { errorConverter.convert(it) } }.getOrNull()
                }
        }
    }
}

private class RouteResultCall(
    private val delegate: Call<Any>,
    private val unitBody: Boolean,
    private val decodeError: (okhttp3.ResponseBody?) -> Any?
) : Call<RouteResult<Any, Any>> {

    private fun toResult(response: Response<Any>): RouteResult<Any, Any> {
        val body = response.body()
        return if (response.isSuccessful && (body != null || unitBody)) {
            ValueWrapper(body ?: Unit)
        } else {
            FailureResult(decodeError(response.errorBody()), HttpException(response))
        }
    }

    override fun enqueue(callback: Callback<RouteResult<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                callback.onResponse(this@RouteResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onResponse(this@RouteResultCall, Response.success(FailureResult(null, t)))
            }
        })
    }

    override fun execute(): Response<RouteResult<Any, Any>> =
        try {
            Response.success(toResult(delegate.execute()))
        } catch (t: java.io.IOException) {
            Response.success(FailureResult(null, t))
        }

    override fun clone(): Call<RouteResult<Any, Any>> = RouteResultCall(delegate.clone(), unitBody, decodeError)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
