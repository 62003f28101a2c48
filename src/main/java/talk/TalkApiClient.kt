package talk

import android.net.Uri
import auth.AccessToken
import openchat.OpenChatRoomInfo
import org.json.JSONObject

/** The chat service's endpoints under baseUri, called through httpClient. */
class TalkApiClient(val baseUri: Uri, val httpClient: TalkHttpClient) {

    /** Turns a successful reply body into the call's result. */
    fun interface ResponseParser<T> {
        fun parse(json: JSONObject): T
    }

    companion object {
        @JvmStatic
        fun authHeaders(accessToken: AccessToken): Map<String, String> =
            mapOf("Authorization" to "Bearer " + accessToken.tokenString)

        @JvmField
        val openChatParser = ResponseParser { json -> OpenChatRoomInfo(json.getString("openchatId"), json.getString("url")) }
    }
}
