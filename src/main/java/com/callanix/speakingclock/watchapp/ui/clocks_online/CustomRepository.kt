/*
 * Fetches the clock list from the server and publishes it through one shared LiveData.
 * getServerSticker starts an asynchronous Retrofit call and returns that LiveData at once.
 * StickerCallback later sets its value to the categories, to an empty list, or to the failure.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import androidx.lifecycle.MutableLiveData
import clock.ApiClient
import com.callanix.speakingclock.watchapp.utils.debug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CustomRepository {
    private val stickerLiveData = MutableLiveData<JSONExternalArray>()
    private var previewTitle = "PREVIEW_TITLE"

    fun getStickerLiveData(): MutableLiveData<JSONExternalArray> {
        return stickerLiveData
    }

    suspend fun getServerSticker(): MutableLiveData<JSONExternalArray> {
        // The LiveData comes back before any response arrives, so callers must observe it; if the
        // call is null, nothing is enqueued and the previous value stays.
        return withContext(Dispatchers.IO) {
            val call: Call<JSONExternalArray>? = ApiClient.getService()
                .fetchClocks(ApiClient.getClocksJsonPath())
            call?.enqueue(StickerCallback())
            return@withContext getStickerLiveData()
        }
    }

    class StickerCallback : Callback<JSONExternalArray> {
        override fun onResponse(call: Call<JSONExternalArray>, response: Response<JSONExternalArray>) {
            try {
                // An unsuccessful HTTP response sets nothing, so observers keep the last value.
                if (response.isSuccessful) {
                    try {
                        debug("onResponse: $response")
                        val mainCategory = response.body()?.getMainCategory()
                        // A null body or a null category list also takes the else branch, so a
                        // successful response always replaces the old value.
                        if (mainCategory != null && mainCategory.isNotEmpty()) {
                            getStickerLiveData().value =
                                JSONExternalArray(response.body()?.getMainCategory())
                        } else {
                            // No categories from the server: publish an empty list
                            getStickerLiveData().value =
                                JSONExternalArray(emptyList())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(call: Call<JSONExternalArray>, t: Throwable) {
            try {
                // Errors travel through the same LiveData, wrapped in a JSONExternalArray built
                // from the Throwable.
                getStickerLiveData().value = JSONExternalArray(t)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
