package clock

import vg.b0_2
import wg.a_2

object ApiClient {
    private var retrofit: b0_2? = null
    private var baseUrl = "http://203.0.113.10/"
    private var clocksJsonPath = "Speaking_Clock_Night/speaking_clock/clocks.json"

    private var clocksBaseUrl = "http://203.0.113.10/Speaking_Clock_Night/speaking_clock/"

    private var assetUrlPrefix = "file:///android_asset/"

    // **Returns the clocks.json path**
    fun getClocksJsonPath(): String = clocksJsonPath

    // **Service instance for API calls**
    fun getService(): ClockService {
        return getRetrofit()?.b(ClockService::class.java)!!
    }

    // Retrofit instance, built on first use
    fun getRetrofit(): b0_2? {
        if (retrofit == null) {
            retrofit = b0_2.b_2()
                .c(baseUrl)
                .a(a_2.f())
                .d()
        }
        return retrofit
    }
}
