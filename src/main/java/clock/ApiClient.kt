package clock

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var retrofit: Retrofit? = null
    // The one setting for the server address; tests point it at 127.0.0.1
    var baseUrl = "http://203.0.113.10/"
        set(value) { field = value; retrofit = null }
    private var clocksJsonPath = "Speaking_Clock_Night/speaking_clock/clocks.json"

    private val clocksBaseUrl get() = baseUrl + "Speaking_Clock_Night/speaking_clock/"

    private var assetUrlPrefix = "file:///android_asset/"

    // **Returns the clocks.json path**
    fun getClocksJsonPath(): String = clocksJsonPath

    // **Service instance for API calls**
    fun getService(): ClockService {
        return getRetrofit()?.create(ClockService::class.java)!!
    }

    // Retrofit instance, built on first use
    fun getRetrofit(): Retrofit? {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit
    }
}
