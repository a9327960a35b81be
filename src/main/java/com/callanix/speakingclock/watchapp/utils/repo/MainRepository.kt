/*
 * Passes each call to ApiHelper with the same arguments and returns its result; exceptions are not
 * caught here and reach MainViewModel, which turns them into error resources.
 */
package com.callanix.speakingclock.watchapp.utils.repo

import com.callanix.speakingclock.watchapp.data.models.Forecast
import com.callanix.speakingclock.watchapp.data.models.HomeCategoryData

class MainRepository(private val apiHelper: ApiHelper) {
    suspend fun getUsers(page: String): HomeCategoryData = apiHelper.getUsers(page)
    suspend fun getUsersNext(page: String,  top: String): HomeCategoryData = apiHelper.getUsersNext(page, top)
    suspend fun getForecastDayWeatherDetail(id: String,units: String,apiKey: String): Forecast = apiHelper.getForecastDayWeatherDetail(id, units, apiKey)
}
