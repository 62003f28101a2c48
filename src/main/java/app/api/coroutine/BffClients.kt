package app.api.coroutine

import com.apollographql.apollo.ApolloClient
import com.torlanix.retrofit.ShopApi
import config.NyConfigV2

/**
 * GraphQL clients of the backend-for-frontend at NyConfigV2.bffUrl. The persisted-query client
 * sends the query's hash first and the full document only when the server asks for it.
 */
object BffClients {

    val bffClient: ApolloClient by lazy {
        ApolloClient.builder()
            .serverUrl(NyConfigV2.bffUrl)
            .okHttpClient(ShopApi.httpClient)
            .build()
    }

    val bffPersistedQueryClient: ApolloClient by lazy {
        ApolloClient.builder()
            .serverUrl(NyConfigV2.bffUrl)
            .okHttpClient(ShopApi.httpClient)
            .enableAutoPersistedQueries(true)
            .build()
    }
}
