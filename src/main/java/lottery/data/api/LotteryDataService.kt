/*
 * A Retrofit interface that POSTs a LotteryDataServiceRequest as a JSON body to the lottery data
 * path and exposes the reply as an RxJava Observable.
 */
package lottery.data.api

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceRequest
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LotteryDataService {
    @POST("/html/lotteryDataService")
    @Headers("Content-Type: application/json")
    fun sendRequest(@Body request: LotteryDataServiceRequest): Observable<LotteryDataServiceResponse>
}
