/*
 * Retrofit callback for the app-data request that copies the returned sliders into MainActivity's
 * list and rebinds its slider view. Failures are only logged and leave the current slider
 * untouched.
 */
package callbacks;

import android.util.Log;

import app.list.SliderPagerAdapter;

import com.evdatec.rajsamanpariksha.activities.MainActivity;
import com.evdatec.rajsamanpariksha.models.AppData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the app data and fills the home screen's slider.
 */
public final class RequestCallback implements Callback<AppData> {
    public final int mode;
    public final MainActivity activity;

    public RequestCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AppData> call, Response<AppData> response) {
        AppData body = response.body();
        if (response.isSuccessful() && body != null && body.getSliders() != null) {
            // The same list is cleared and refilled rather than replaced, so the activity's
            // sliderImages field keeps pointing at the data the new adapter shows.
            activity.sliderImages.clear();
            activity.sliderImages.addAll(body.getSliders());
            activity.sliderView.setSliderAdapter(new SliderPagerAdapter(activity, activity.sliderImages));
        }
    }

    @Override
    public void onFailure(Call<AppData> call, Throwable t) {
        Log.e("APIError", "App data failed to load", t);
    }
}
