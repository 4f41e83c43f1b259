package com.norvivik.deerloan.api;

import retrofit.converter.java8.Java8OptionalConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the backend's address and the one APIService built on it. The address is the system
 * property deerloan.baseUrl, or this machine when it is not set.
 */
public class HttpHelper {
    /**
     * Retrofit requires this to end with "/". Screens also put it before image paths, so a change
     * after getInstance reaches images but not the service already built.
     */
    public static String baseUrl = System.getProperty("deerloan.baseUrl", "http://localhost:8080/");
    private static APIService apiService;

    /**
     * Synchronized so only one service is ever built. The address is read only on the first call.
     */
    public static synchronized APIService getInstance() {
        if (apiService == null) {
            // Retrofit tries converters in the order added, so Optional types are handled before
            // Gson reads the body.
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(Java8OptionalConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return apiService;
    }
}
