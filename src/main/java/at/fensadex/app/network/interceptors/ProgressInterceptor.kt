/*
 * OkHttp interceptor that replaces each non-null response body with a ProgressResponseBody, so
 * reading the body reports progress. It uses whichever listener the mutable field holds when the
 * response arrives, and a null body stays null.
 */
package at.fensadex.app.network.interceptors

import at.fensadex.app.network.body.ProgressResponseBody
import at.fensadex.app.network.progress.ProgressListener
import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(var listener: ProgressListener? = null) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder().apply {
            body(if (response.body() != null) ProgressResponseBody(response.body()!!, listener) else null)
        }.build()
    }
}
