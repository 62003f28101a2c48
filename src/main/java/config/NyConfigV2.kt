package config

/**
 * Shop and server settings, read once at start from system properties; the host app may set them
 * before the first request. The default server is this machine.
 */
object NyConfigV2 {
    @JvmStatic
    var shopId: Int = Integer.getInteger("torlanix.shopId", 1)

    @JvmStatic
    var shopCode: String = System.getProperty("torlanix.shopCode", "")

    @JvmStatic
    var companyId: Int = Integer.getInteger("torlanix.companyId", 1)

    @JvmStatic
    var apiBaseUrl: String = System.getProperty("torlanix.apiBaseUrl", "http://127.0.0.1:8080/")

    @JvmStatic
    var cdnBaseUrl: String = System.getProperty("torlanix.cdnBaseUrl", "http://127.0.0.1:8080/")

    /** The shop's web pages, the base of shared links. */
    @JvmStatic
    var webBaseUrl: String = System.getProperty("torlanix.webBaseUrl", "http://127.0.0.1:8080/")

    /** The GraphQL endpoint of the backend-for-frontend. */
    @JvmStatic
    var bffUrl: String = System.getProperty("torlanix.bffUrl", apiBaseUrl + "graphql")
}
