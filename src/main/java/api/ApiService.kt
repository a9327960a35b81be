/*
 * A Retrofit interface with three suspend GET calls. Two fetch HomeCategoryData, where page, and
 * in the second call also top, fill the path segments. The third fetches a Forecast, passing id,
 * units and the key as query parameters.
 */
package api

import com.callanix.speakingclock.watchapp.data.models.Forecast
import com.callanix.speakingclock.watchapp.data.models.HomeCategoryData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @GET("Speaking_clock_wall/{page}/")
    suspend fun getUsers(@Path("page") page: String): HomeCategoryData

    @GET("Speaking_clock_wall/{page}/{top}/")
    suspend fun getUsersNext(@Path("page") page: String, @Path("top") top: String): HomeCategoryData

    @GET("data/2.5/forecast")
    suspend fun getForecastDayWeatherDetail(
        @Query("id") id: String, @Query("units") units: String, @Query("appid") apiKey: String
    ): Forecast
}
