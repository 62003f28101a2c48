package client

import auth.AccessToken
import response.ApiResponse
import talk.TalkApiClient

/** Calls the chat service with the member's token. */
class ApiClient(val talkApiClient: TalkApiClient) {

    /** Builds and sends one request with the given token. */
    fun interface Observer {
        fun buildOpenChatRequest(accessToken: AccessToken): ApiResponse
    }
}
