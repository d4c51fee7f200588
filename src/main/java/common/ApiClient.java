package common;

import android.os.Handler;
import android.os.Looper;

import api.APIService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Retrofit client. The base URL is the system property "api.base_url", by default the local
 * stand-in server; callbacks run on the main thread as on a device.
 */
public final class ApiClient {
    private static ApiClient instance;
    private final APIService service;

    private ApiClient() {
        Handler main = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base_url", "http://localhost:8000/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(APIService.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public APIService getService() {
        return service;
    }
}
