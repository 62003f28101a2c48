/*
 * Sends a blocking JSON POST with the given headers through OkHttp and wraps the outcome in an
 * ApiResponse. A success carries the parser's result, and an HTTP error carries the raw body text.
 * I/O and JSON failures become code -1.
 */
package talk

import android.net.Uri
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import response.ApiResponse
import java.io.IOException

/** Blocking JSON calls to the chat service; run off the main thread. */
class TalkHttpClient(private val client: OkHttpClient = OkHttpClient()) {

    fun postJson(uri: Uri, headers: Map<String, String>, body: String, parser: TalkApiClient.ResponseParser<*>): ApiResponse {
        val request = Request.Builder()
            .url(uri.toString())
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return try {
            // use closes the response even when parsing throws, so its connection is released.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (response.isSuccessful) ApiResponse.success(response.code, parser.parse(JSONObject(text)))
                else ApiResponse.error(response.code, text)
            }
        } catch (e: IOException) {
            // -1 marks a failure that has no HTTP status.
            ApiResponse.error(-1, e.message)
        } catch (e: JSONException) {
            ApiResponse.error(-1, e.message)
        }
    }
}
