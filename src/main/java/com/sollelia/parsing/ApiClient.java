package com.sollelia.parsing;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for ApiInterface. The image-search service's address is the system property
 * "imagesearch.url", by default the public service. Replies reach their callbacks on the main
 * thread, as they do on Android.
 */
public class ApiClient {
    public static final String BASE_URL = "https://pixabay.com/api/";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("imagesearch.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
