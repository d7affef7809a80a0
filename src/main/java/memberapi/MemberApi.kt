package memberapi

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The member backend's REST client: JSON over HTTP, the member's own resources under
 * "{baseUrl}/user/me/...". The host sets [baseUrl] at start-up; it defaults to the local backend
 * stand-in.
 */
object MemberApi {
    @Volatile
    var baseUrl: String = "http://127.0.0.1:8080/api/v1/member"

    /** Sends [method] to [path] (under [base]) with an optional JSON [body]; returns the answer's text. */
    fun call(method: String, path: String, body: String? = null, base: String = baseUrl): String {
        val connection = URL(base.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val status = connection.responseCode
            if (status !in 200..299) throw IOException("member backend answered $status for $method $path")
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }
}
