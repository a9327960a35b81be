package clock

import com.callanix.speakingclock.watchapp.ui.clocks_online.JSONExternalArray
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ClockService {
    @GET
    fun fetchClocks(@Url path: String): Call<JSONExternalArray>
}
