package api;

import com.evdatec.rajsamanpariksha.activities.MainActivity;
import com.evdatec.rajsamanpariksha.models.AppData;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The app's API, relative to the base URL that ApiClient reads from its setting.
 */
public interface APIService {

    @GET("categories.json")
    Call<MainActivity.CategoryResponse> getCategories();

    @GET("app_data.json")
    Call<AppData> getAppData();
}
