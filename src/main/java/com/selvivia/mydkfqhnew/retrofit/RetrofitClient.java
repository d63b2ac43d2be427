/*
 * Builds the ApiService once, on the first getApi call, and returns that same instance afterwards;
 * synchronized keeps two threads from building two. Gson turns JSON bodies into the entity classes
 * and the RxJava2 adapter lets methods return Observable.
 */
package com.selvivia.mydkfqhnew.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /** The loan API server: the stand-in in stubs/ listens here. */
    public static final String BASE_URL = "http://127.0.0.1:8089/";
    private static ApiService api;

    public static synchronized ApiService getApi() {
        if (api == null)
            api = new Retrofit.Builder().baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);
        return api;
    }
}
