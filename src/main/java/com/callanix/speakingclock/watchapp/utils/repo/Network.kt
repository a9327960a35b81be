/*
 * Builds Retrofit ApiService instances for two hosts, the wallpaper server and the weather server.
 * Both factories set up an OkHttp client with header-level logging and five-second connect, read
 * and write timeouts, then bind the same ApiService interface to a different base URL with Gson
 * decoding. Each call creates a fresh client and service rather than reusing one.
 */
package com.callanix.speakingclock.watchapp.utils.repo

import api.ApiService

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

object Network {

    // The wallpaper server; the system property "wallpaper.base.url", read on each use, overrides it (tests: 127.0.0.1).
    val BASE_URL: String get() = System.getProperty("wallpaper.base.url") ?: "http://203.0.113.10/"

    // The weather server; the system property "weather.base.url", read on each use, overrides it (tests: 127.0.0.1).
    private val WEATHER_URL: String get() = System.getProperty("weather.base.url") ?: "https://api.openweathermap.org"


    fun getWPApiServices(): ApiService {
        val interceptor = HttpLoggingInterceptor()
        // HEADERS logs request and response lines with their headers but no bodies.
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        val client =   OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
            .build()
        // Retrofit rejects a base URL whose path does not end in a slash, so an override with a
        // path must end in one.
        return Retrofit.Builder().baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()).client(client)
            .build().create(ApiService::class.java)
    }

    /**
     * Differs from getWPApiServices only in the base URL, so any ApiService method called on this
     * instance goes to the weather host.
     */
    fun getApiServices(): ApiService {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        val client =   OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
            .build()
        return Retrofit.Builder().baseUrl(WEATHER_URL)
            .addConverterFactory(GsonConverterFactory.create()).client(client)
            .build().create(ApiService::class.java)
    }

}
