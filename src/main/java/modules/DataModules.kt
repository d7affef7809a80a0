package modules

import app.auth.AuthStore
import app.auth2.Interceptors
import app.auth2.SdkHeaderInterceptor
import app.json.ErrorMapper
import app.routes.data.RouteDataContract
import app.routes.data.RouteDataSource
import app.routes.service.RouteApiService
import app.ui.util.AppHelpers
import authconfig.AuthSettings
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import environment.HashCombiner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The data side of the login SDK that the app resolves through Koin: the OIDC state store
 * ([AuthStore], read by the login view model) and the identity API ([RouteApiService], resolved
 * by the interceptors and wrapped as the [RouteDataContract] the auth manager calls).
 */
object DataModules {

    val module = module {
        single { AuthStore(get()) }

        // The identity API is called with the SDK version and API key headers, the identity
        // service header, the user's bearer token and the application id, in that order.
        single<RouteApiService> {
            val client = OkHttpClient.Builder()
                .addInterceptor(SdkHeaderInterceptor("4.0.5", AuthSettings.identityApiKey))
                .addInterceptor(Interceptors.headerInterceptor)
                .addInterceptor(Interceptors.authInterceptor)
                .addInterceptor(Interceptors.applicationInterceptor)
                .build()
            Retrofit.Builder()
                .baseUrl(HashCombiner.baseUrl(AppHelpers.environment))
                .addConverterFactory(ErrorMapper.json.asConverterFactory("application/json".toMediaType()))
                .client(client)
                .build()
                .create(RouteApiService::class.java)
        }

        single<RouteDataContract> { RouteDataSource(get()) }
    }
}
