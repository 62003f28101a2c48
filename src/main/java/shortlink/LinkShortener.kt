package shortlink

import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.unwrapBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Shortens share links with the shop server's short-link service. */
object LinkShortener {

    private interface ShortLinkService {
        @POST("api/shortlink")
        suspend fun shorten(@Body request: LinkRequest): Response<ShortLink>
    }

    private class ShortLink(val shortUrl: String? = null)

    private val service: ShortLinkService by lazy { ShopApi.api.create(ShortLinkService::class.java) }

    /** The short link, or the long one when the service gives none. */
    suspend fun shorten(request: LinkRequest): String =
        service.shorten(request).unwrapBody().shortUrl?.takeIf { it.isNotEmpty() } ?: request.url
}
