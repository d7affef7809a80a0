/*
 * Builds and memoizes Retrofit service proxies for seven API interfaces, all aimed at the base URL
 * read from "bff_base_url". The index given to BffServiceProvider picks the interface. Invoking it
 * first looks in the registry's retrofitCache, keyed by that interface's KClass, and returns a hit
 * at once. On a miss it reads the config value, logs and drops any exception, passes a non-empty
 * value through the registry's decodeConfig and getUrl, asks the registry for a Retrofit with that
 * URL, creates the service and stores it back. Because the cache belongs to the registry,
 * providers sharing one registry share the created instances.
 */
package app.fetch

import app.activity.UserActivityApi as ActivityApi
import app.routes.api.RouteApi as RouteApi2
import app.routes.api2.MapboxRouteService
import app.singleton.getCrashReporter
import app.config2.RemoteConfigException
import creation2.CreationApi
import creation2.CreationListApi
import kotlin.reflect.KClass
import logging.LoggerHolder
import profile.api.ProfileServiceClient
import userdata.api.UserDataApi

/**
 * Returns the cached BFF service selected by [index], creating and caching it
 * against the configured "bff_base_url" when it is not cached yet.
 */
class BffServiceProvider(@JvmField val registry: RetrofitProvider, @JvmField val index: Int) : Function0<Any?> {
    /**
     * The result is typed Any? to fit Function0, so callers cast it to the interface their index
     * selects. Indexes 0 through 5 each name one interface, and every other value, negative ones
     * included, falls to the else arm and yields ActivityApi.
     */
    override operator fun invoke(): Any? = when (index) {
        0 -> {
            // The lookup key is the same KClass the store below writes. After the first call for
            // index 0, later calls return the stored proxy without reading config again.
            val o = registry.retrofitCache[UserDataApi::class]
            // The safe cast gives null both when nothing is cached and when the entry under this
            // key is not a UserDataApi. Either way a fresh service is built and written over that
            // key.
            var candidate = o as? UserDataApi
            if (candidate == null) {
                // runCatching turns any exception from getValue or the conversion into a failed
                // Result. A config problem therefore ends as a null URL instead of escaping
                // invoke.
                val resolvedConfig = runCatching {
                    val configValue = getCrashReporter().getValue("bff_base_url")
                    // With type fixed to String::class, the String arm is the one the when below
                    // takes. A value such as "abc" comes back as is, while "" gives null without
                    // throwing.
                    val type: KClass<*> = String::class
                    // Reads the value as the requested type; an empty string counts as missing.
                    when (type) {
                        Boolean::class -> configValue.asBoolean() as? String
                        Double::class -> configValue.asDouble() as? String
                        ByteArray::class -> configValue.asByteArray() as? String
                        Long::class -> configValue.asLong() as? String
                        String::class -> configValue.asString().takeIf { it.isNotEmpty() }
                        else -> throw RemoteConfigException(String::class)
                    }
                }
                // Only a thrown exception reaches this log. An empty value is a successful Result
                // holding null, so it is not logged.
                val err4 = resolvedConfig.exceptionOrNull()
                if (err4 != null) {
                    LoggerHolder.logger.e(err4, "Error occurred when trying to get bff_base_url with type ${String::class.simpleName}")
                }
                // getOrNull is null both after a logged failure and after an empty value, and the
                // two cases are handled alike from here on.
                val sourceUrl = resolvedConfig.getOrNull()
                // A null sourceUrl skips decodeConfig and getUrl, so baseUrl is null, and
                // getRetrofit receives that null as is.
                val baseUrl = sourceUrl?.let(registry::decodeConfig)?.getUrl()
                val retrofit = registry.getRetrofit(baseUrl)
                // retrofit.create returns a proxy implementing the interface, bound to whatever
                // base URL this Retrofit was built with.
                val createdService2 = retrofit.create(UserDataApi::class.java)
                // Storing before returning is what lets later invokes hit the cache, and any older
                // entry under this key is replaced.
                registry.retrofitCache[UserDataApi::class] = createdService2
                candidate = createdService2
            }
            // This is either the cached instance or the one just created and stored.
            candidate
        }
        // Index 1 repeats the index 0 steps for CreationListApi, with the same config read and log
        // message, but its own cache entry.
        1 -> {
            val o = registry.retrofitCache[CreationListApi::class]
            var candidate = o as? CreationListApi
            // A cache hit for another index does not help here; each interface is created
            // separately even though all share one base URL.
            if (candidate == null) {
                val resolvedConfig = runCatching {
                    val configValue = getCrashReporter().getValue("bff_base_url")
                    val type: KClass<*> = String::class
                    when (type) {
                        Boolean::class -> configValue.asBoolean() as? String
                        Double::class -> configValue.asDouble() as? String
                        ByteArray::class -> configValue.asByteArray() as? String
                        Long::class -> configValue.asLong() as? String
                        String::class -> configValue.asString().takeIf { it.isNotEmpty() }
                        else -> throw RemoteConfigException(String::class)
                    }
                }
                val err4 = resolvedConfig.exceptionOrNull()
                if (err4 != null) {
                    LoggerHolder.logger.e(err4, "Error occurred when trying to get bff_base_url with type ${String::class.simpleName}")
                }
                val sourceUrl = resolvedConfig.getOrNull()
                val baseUrl = sourceUrl?.let(registry::decodeConfig)?.getUrl()
                val retrofit = registry.getRetrofit(baseUrl)
                val createdService2 = retrofit.create(CreationListApi::class.java)
                registry.retrofitCache[CreationListApi::class] = createdService2
                candidate = createdService2
            }
            candidate
        }
        // Index 2 follows the same path for CreationApi, keyed by CreationApi::class.
        2 -> {
            val o = registry.retrofitCache[CreationApi::class]
            var candidate = o as? CreationApi
            if (candidate == null) {
                val resolvedConfig = runCatching {
                    val configValue = getCrashReporter().getValue("bff_base_url")
                    val type: KClass<*> = String::class
                    when (type) {
                        Boolean::class -> configValue.asBoolean() as? String
                        Double::class -> configValue.asDouble() as? String
                        ByteArray::class -> configValue.asByteArray() as? String
                        Long::class -> configValue.asLong() as? String
                        String::class -> configValue.asString().takeIf { it.isNotEmpty() }
                        else -> throw RemoteConfigException(String::class)
                    }
                }
                val err4 = resolvedConfig.exceptionOrNull()
                if (err4 != null) {
                    LoggerHolder.logger.e(err4, "Error occurred when trying to get bff_base_url with type ${String::class.simpleName}")
                }
                val sourceUrl = resolvedConfig.getOrNull()
                val baseUrl = sourceUrl?.let(registry::decodeConfig)?.getUrl()
                val retrofit = registry.getRetrofit(baseUrl)
                val createdService2 = retrofit.create(CreationApi::class.java)
                registry.retrofitCache[CreationApi::class] = createdService2
                candidate = createdService2
            }
            candidate
        }
        // Index 3 serves MapboxRouteService. On a cold cache the lookup misses, the URL is read,
        // and the proxy is created and cached. A second invoke with index 3 returns that same
        // object even if "bff_base_url" has changed since, because config is read only on a miss.
        3 -> {
            val o = registry.retrofitCache[MapboxRouteService::class]
            var candidate = o as? MapboxRouteService
            if (candidate == null) {
                val resolvedConfig = runCatching {
                    val configValue = getCrashReporter().getValue("bff_base_url")
                    val type: KClass<*> = String::class
                    when (type) {
                        Boolean::class -> configValue.asBoolean() as? String
                        Double::class -> configValue.asDouble() as? String
                        ByteArray::class -> configValue.asByteArray() as? String
                        Long::class -> configValue.asLong() as? String
                        String::class -> configValue.asString().takeIf { it.isNotEmpty() }
                        else -> throw RemoteConfigException(String::class)
                    }
                }
                val err4 = resolvedConfig.exceptionOrNull()
                if (err4 != null) {
                    LoggerHolder.logger.e(err4, "Error occurred when trying to get bff_base_url with type ${String::class.simpleName}")
                }
                val sourceUrl = resolvedConfig.getOrNull()
                // A decoded URL here only affects proxies created from now on; services already
                // cached keep the Retrofit they were built with.
                val baseUrl = sourceUrl?.let(registry::decodeConfig)?.getUrl()
                val retrofit = registry.getRetrofit(baseUrl)
                val createdService2 = retrofit.create(MapboxRouteService::class.java)
                registry.retrofitCache[MapboxRouteService::class] = createdService2
                candidate = createdService2
            }
            candidate
        }
        // Index 4 serves ProfileServiceClient through the same lookup, read, create and store
        // sequence.
        4 -> {
            val o = registry.retrofitCache[ProfileServiceClient::class]
            var candidate = o as? ProfileServiceClient
            if (candidate == null) {
                val resolvedConfig = runCatching {
                    val configValue = getCrashReporter().getValue("bff_base_url")
                    val type: KClass<*> = String::class
                    when (type) {
                        Boolean::class -> configValue.asBoolean() as? String
                        Double::class -> configValue.asDouble() as? String
                        ByteArray::class -> configValue.asByteArray() as? String
                        Long::class -> configValue.asLong() as? String
                        String::class -> configValue.asString().takeIf { it.isNotEmpty() }
                        else -> throw RemoteConfigException(String::class)
                    }
                }
                val err4 = resolvedConfig.exceptionOrNull()
                if (err4 != null) {
                    LoggerHolder.logger.e(err4, "Error occurred when trying to get bff_base_url with type ${String::class.simpleName}")
                }
                val sourceUrl = resolvedConfig.getOrNull()
                val baseUrl = sourceUrl?.let(registry::decodeConfig)?.getUrl()
                // A failed or empty config read still reaches this call, with null as the URL.
                val retrofit = registry.getRetrofit(baseUrl)
                val createdService2 = retrofit.create(ProfileServiceClient::class.java)
                registry.retrofitCache[ProfileServiceClient::class] = createdService2
                candidate = createdService2
            }
            candidate
        }
        // Index 5 serves the interface imported as RouteApi2, cached under RouteApi2::class.
        5 -> {
            val o = registry.retrofitCache[RouteApi2::class]
            var candidate = o as? RouteApi2
            if (candidate == null) {
                val resolvedConfig = runCatching {
                    val configValue = getCrashReporter().getValue("bff_base_url")
                    val type: KClass<*> = String::class
                    when (type) {
                        Boolean::class -> configValue.asBoolean() as? String
                        Double::class -> configValue.asDouble() as? String
                        ByteArray::class -> configValue.asByteArray() as? String
                        Long::class -> configValue.asLong() as? String
                        String::class -> configValue.asString().takeIf { it.isNotEmpty() }
                        else -> throw RemoteConfigException(String::class)
                    }
                }
                val err4 = resolvedConfig.exceptionOrNull()
                if (err4 != null) {
                    LoggerHolder.logger.e(err4, "Error occurred when trying to get bff_base_url with type ${String::class.simpleName}")
                }
                val sourceUrl = resolvedConfig.getOrNull()
                val baseUrl = sourceUrl?.let(registry::decodeConfig)?.getUrl()
                val retrofit = registry.getRetrofit(baseUrl)
                // The alias is only a name; the KClass and Java class used here are those of the
                // imported RouteApi.
                val createdService2 = retrofit.create(RouteApi2::class.java)
                registry.retrofitCache[RouteApi2::class] = createdService2
                candidate = createdService2
            }
            candidate
        }
        else -> {
            // Any index outside 0..5, for example 6 or -1, lands here, and all such indexes share
            // the single ActivityApi cache entry.
            val o = registry.retrofitCache[ActivityApi::class]
            var candidate = o as? ActivityApi
            if (candidate == null) {
                val resolvedConfig = runCatching {
                    // As in every arm, "bff_base_url" is read only when this interface has no
                    // usable cached instance.
                    val configValue = getCrashReporter().getValue("bff_base_url")
                    val type: KClass<*> = String::class
                    when (type) {
                        Boolean::class -> configValue.asBoolean() as? String
                        Double::class -> configValue.asDouble() as? String
                        ByteArray::class -> configValue.asByteArray() as? String
                        Long::class -> configValue.asLong() as? String
                        String::class -> configValue.asString().takeIf { it.isNotEmpty() }
                        else -> throw RemoteConfigException(String::class)
                    }
                }
                val err4 = resolvedConfig.exceptionOrNull()
                if (err4 != null) {
                    LoggerHolder.logger.e(err4, "Error occurred when trying to get bff_base_url with type ${String::class.simpleName}")
                }
                val sourceUrl = resolvedConfig.getOrNull()
                val baseUrl = sourceUrl?.let(registry::decodeConfig)?.getUrl()
                val retrofit = registry.getRetrofit(baseUrl)
                val createdService2 = retrofit.create(ActivityApi::class.java)
                // After this store, every provider using the same registry gets this proxy for
                // ActivityApi until the entry is replaced.
                registry.retrofitCache[ActivityApi::class] = createdService2
                candidate = createdService2
            }
            // The else arm returns the same way as the others, so invoke never skips the cache
            // check and always yields an instance or throws from getRetrofit or create.
            candidate
        }
    }
}
