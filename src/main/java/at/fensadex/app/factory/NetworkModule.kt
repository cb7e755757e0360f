/*
 * Builds the Retrofit service interfaces, each on its own OkHttpClient with the pinning,
 * interceptors, timeouts and converter that service needs. The mapper and both interceptors are
 * created during construction, so every provider can use them. Base addresses pass through
 * serviceAddress, while the check service is redirected per request. Pinning applies only where
 * the caller passes in a CertificatePinner, such as the one from createCertificatePinner.
 */
package at.fensadex.app.factory

import at.fensadex.app.FensadexApp
import at.fensadex.app.network.errors.ErrorConverterFactory
import at.fensadex.app.network.errors.StoreConverterFactory
import at.fensadex.app.network.interceptors.ProgressInterceptor
import at.fensadex.app.network.BannerApi
import at.fensadex.app.network.GeoIpService
import at.fensadex.app.network.DownloadService
import at.fensadex.app.network.JsonPageApi
import at.fensadex.app.network.PlatformApi
import at.fensadex.app.network.StoreLocatorService
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import app.lottery.json.module.JodaTimeModule
import lottery.data.api.LotteryDataService
import okhttp3.CertificatePinner
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * A service's base address: the given one, unless the system property "fensadex.server" points
 * every service at one server (runs and tests here point it at the stand-in in stubs/).
 */
fun serviceAddress(address: String): String = System.getProperty("fensadex.server") ?: address

/**
 * Each provider builds its own Retrofit instance. All share one ObjectMapper, so its settings
 * reach every Jackson-based service, but not StoreLocatorService.
 */
class NetworkModule(private val app: FensadexApp) {
    /**
     * One ProgressInterceptor instance goes into every DownloadService client and is also returned
     * by getCookieJar, so any state it keeps is shared between them.
     */
    private val cookieJar = ProgressInterceptor()
    private val userAgentInterceptor: Interceptor
    private val objectMapper = ObjectMapper().apply {
        registerKotlinModule()
    }

    /**
     * The user agent is read once and captured, so a later change to app.getUserAgent() never
     * reaches the interceptor. Mapper settings: unknown JSON fields are ignored, absent creator
     * properties are not an error by themselves, a lone value is read as a one-element array (so
     * {"id":1} can fill a list), and null properties are left out of request bodies.
     */
    init {
        val userAgent = app.getUserAgent()
        userAgentInterceptor = Interceptor { chain -> addUserAgent(userAgent, chain) }
        objectMapper.registerModule(JodaTimeModule())
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        objectMapper.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, false)
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
        objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
    }

    // Replaces the outgoing User-Agent header with the app's own value.
    private fun addUserAgent(userAgent: String, chain: Interceptor.Chain): Response {
        // Removing before adding leaves exactly one User-Agent header, because addHeader alone
        // would append a second one.
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.addHeader("User-Agent", userAgent)
        return chain.proceed(requestBuilder.build())
    }

    // Sends the request to the given server with the same path.
    private fun sendToServer(server: String, chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the encoded path is resolved. It starts with "/", so it replaces any path in the
        // server address: a server ending in /base/ with the path /geo/check gives that host with
        // /geo/check. HttpUrl.get throws on a malformed server string.
        val url = HttpUrl.get(server).resolve(request.url().encodedPath())!!
        return chain.proceed(request.newBuilder().url(url).build())
    }


    fun provideBannerService(certPinner: CertificatePinner): BannerApi {
        val builder = Retrofit.Builder()
                .baseUrl(serviceAddress("https://app.service.example"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        // The pinner only checks hosts its patterns name, so a server chosen through
        // fensadex.server is not pinned unless it matches.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.certificatePinner(certPinner)
        builder.client(clientBuilder.build())
        return builder.build()
                .create(BannerApi::class.java)
    }

    fun createCertificatePinner(): CertificatePinner {
        val pinnerBuilder = CertificatePinner.Builder()
        // A host matched by several patterns, like app.service.example here, accepts a chain
        // containing any one of the pins gathered for it. The two wildcard pins let either key
        // serve the subdomains.
        pinnerBuilder.add("app.service.example", "sha256/ebA3Z7XKm4gpaWGrEr/9gxCa9EPaTj2lDk12AliFPWk=")
        pinnerBuilder.add("**.service.example", "sha256/4v7aZ+4Oa2cCo3GxFE8GYe2F45LoOP5QjQ6kvauCPms=")
        pinnerBuilder.add("**.service.example", "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=")
        return pinnerBuilder.build()
    }

    fun getCookieJar(): ProgressInterceptor {
        return cookieJar
    }

    fun provideDownloadService(): DownloadService {
        val builder = Retrofit.Builder()
                .baseUrl(serviceAddress("https://app.service.example"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        val clientBuilder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so the ProgressInterceptor
        // sees each request before its User-Agent is replaced.
        clientBuilder.addInterceptor(cookieJar)
        clientBuilder.build()
        clientBuilder.interceptors().add(userAgentInterceptor)
        builder.client(clientBuilder.build())
        return builder.build()
                .create(DownloadService::class.java)
    }

    fun provideCheckService(): GeoIpService {
        val builder = Retrofit.Builder()
                .baseUrl(serviceAddress("https://app.service.example"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        val clientBuilder = OkHttpClient.Builder()
        // The check's absolute address is kept, unless "fensadex.server" names the one server.
        System.getProperty("fensadex.server")?.let { server ->
            clientBuilder.addInterceptor(Interceptor { chain -> sendToServer(server, chain) })
        }
        builder.client(clientBuilder.build())
        return builder.build()
                .create(GeoIpService::class.java)
    }

    fun providePageService(certPinner: CertificatePinner): JsonPageApi {
        val builder = Retrofit.Builder()
                .baseUrl(serviceAddress("https://app.service.example"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.certificatePinner(certPinner)
        builder.client(clientBuilder.build())
        return builder.build()
                .create(JsonPageApi::class.java)
    }

    /**
     * No client is set, so Retrofit creates a default OkHttpClient with no pinning and no
     * interceptors.
     */
    fun provideLotteryDataService(): LotteryDataService {
        val builder = Retrofit.Builder()
                .baseUrl(serviceAddress("https://www.games.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        return builder.build()
                .create(LotteryDataService::class.java)
    }

    fun providePlatformService(certPinner: CertificatePinner): PlatformApi {
        // ErrorConverterFactory receives the app and the Jackson factory. The read timeout is
        // raised to 30 seconds from OkHttp's 10-second default.
        val builder = Retrofit.Builder()
                .baseUrl(serviceAddress("https://external.service.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ErrorConverterFactory(app, JacksonConverterFactory.create(objectMapper)))
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.certificatePinner(certPinner)
        clientBuilder.readTimeout(30, TimeUnit.SECONDS)
        builder.client(clientBuilder.build())
        return builder.build()
                .create(PlatformApi::class.java)
    }

    fun provideStoreService(): StoreLocatorService {
        val builder = Retrofit.Builder()
                .baseUrl(serviceAddress("https://www.games.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(StoreConverterFactory())
        val clientBuilder = OkHttpClient.Builder()
        builder.client(clientBuilder.build())
        return builder.build()
                .create(StoreLocatorService::class.java)
    }
}
