package com.callanix.speakingclock.watchapp.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callanix.speakingclock.watchapp.data.models.Forecast
import com.callanix.speakingclock.watchapp.utils.repo.ApiHelper
import com.callanix.speakingclock.watchapp.utils.repo.MainRepository
import com.callanix.speakingclock.watchapp.utils.repo.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fetches a forecast through the app's weather repository and posts it to forecastLiveData. */
class WeatherViewModel : ViewModel() {
    val forecastLiveData = MutableLiveData<Forecast>()

    // Temperatures come in Fahrenheit ("imperial"), which ForecastAdapter converts; a failed call is only logged.
    fun fetchWeather(city: String, apiKey: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                forecastLiveData.postValue(MainRepository(ApiHelper(Network.getApiServices())).getForecastDayWeatherDetail(city, "imperial", apiKey))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
