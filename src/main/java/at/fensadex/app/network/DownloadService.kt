package at.fensadex.app.network

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * REST service to download files from the given URL.
 */
interface DownloadService {

    /**
     * Initiates a GET request to fetch the file on the URL.
     *
     * @param url URL of the file
     * @return stream which contains [Response] with [ResponseBody]. The
     *   [ResponseBody] will contain the file data.
     */
    @GET
    @Streaming
    fun downloadFile(@Url url: String): Observable<Response<ResponseBody>>
}
