package com.callanix.speakingclock.watchapp.utils.repo

import api.ApiService

import fg.x_2

import java.util.concurrent.TimeUnit

import okhttp3.logging.HttpLoggingInterceptor

import vg.b0_2

import wg.a_2

object Network {

    var BASE_URL = "http://203.0.113.10/"

    private const val WEATHER_URL = "https://api.openweathermap.org"


    fun getWPApiServices(): ApiService {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        val client =   x_2.a_2()
            .c(5000, TimeUnit.SECONDS)
            .H(5000, TimeUnit.SECONDS)
            .I(5000, TimeUnit.SECONDS)
            .a(interceptor)
            .b()
        return b0_2.b_2().c(BASE_URL)
            .a(a_2.f()).f(client)
            .d().b(ApiService::class.java)
    }

    fun getApiServices(): ApiService {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        val client =   x_2.a_2()
            .c(5000, TimeUnit.SECONDS)
            .H(5000, TimeUnit.SECONDS)
            .I(5000, TimeUnit.SECONDS)
            .a(interceptor)
            .b()
        return b0_2.b_2().c(WEATHER_URL)
            .a(a_2.f()).f(client)
            .d().b(ApiService::class.java)
    }

}
