/*
 * Exposes each repository call as LiveData that runs on the IO dispatcher and reports progress
 * through Resource values: loading first, then success with the result or error with a message.
 */
package com.callanix.speakingclock.watchapp.utils.repo

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import kotlinx.coroutines.Dispatchers

@Keep
class MainViewModel( private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Each call builds a new LiveData whose request runs once it is observed; the three ids go to
     * id, units and apiKey in that order.
     */
    fun getForecastDayWeatherDetail(id: String,id2: String,id3: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getForecastDayWeatherDetail(id, id2, id3)))
        } catch (exception: Exception) {
            // An exception without a message still yields a readable error text.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getUsers(id: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getUsers(page = id)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getUsersNext(id: String, id2: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getUsersNext(page = id, top = id2)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
