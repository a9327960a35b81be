/*
 * Forwards each suspend call unchanged to the Retrofit ApiService and returns its decoded result,
 * giving MainRepository one class to depend on; network and parsing exceptions pass straight
 * through.
 */
package com.callanix.speakingclock.watchapp.utils.repo

import api.ApiService

import com.callanix.speakingclock.watchapp.data.models.Forecast
import com.callanix.speakingclock.watchapp.data.models.HomeCategoryData

class ApiHelper(private val apiService: ApiService){
    suspend fun getUsers(page: String): HomeCategoryData = apiService.getUsers(page)
    suspend fun getUsersNext(page: String,  top: String): HomeCategoryData = apiService.getUsersNext(page, top)
    suspend fun getForecastDayWeatherDetail(id: String,units: String,apiKey: String): Forecast = apiService.getForecastDayWeatherDetail(id, units, apiKey)
}
