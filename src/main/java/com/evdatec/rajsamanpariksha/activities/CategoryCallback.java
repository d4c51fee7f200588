package com.evdatec.rajsamanpariksha.activities;

import tasks.UiTask;

import sorting.CategoryComparator;

import android.util.Log;

import com.evdatec.rajsamanpariksha.models.CategoryListModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the categories response for MainActivity. It fills the activity's list, redraws on the
 * UI thread and writes cache.json for offline loads.
 */
public final class CategoryCallback implements Callback {
    public final MainActivity activity;

    public CategoryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.swipeRefresh.setRefreshing(false);
        // A failure with no message is logged by its exception type.
        String msg = Objects.toString(t.getMessage(), t.toString());
        Objects.requireNonNull(msg);
        Log.e("APIError", msg);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The spinner is stopped before any branch, so it also stops on error responses.
        activity.swipeRefresh.setRefreshing(false);

        if (response.raw().isSuccessful()) {
            MainActivity.CategoryResponse body = (MainActivity.CategoryResponse) response.body();
            if (body != null) {
                List<CategoryListModel> categories = body.getCategories();

                if (categories != null && !categories.isEmpty()) {

                    // Clear existing data and populate with sorted categories
                    activity.categories.clear();
                    activity.categories.addAll(categories);
                    // Sorting happens before UiTask is posted, so the grid sees sorted data. The
                    // cache still stores the body in server order.
                    Collections.sort(activity.categories, new CategoryComparator(2));

                    // Continue on the main thread
                    activity.runOnUiThread(new UiTask(this, 5));

                    // Save data to a json file
                    Gson gson = new Gson();
                    String jsonData = gson.toJson(body);
                    try {
                        File file = new File(activity.getFilesDir(), "cache.json");
                        // Write data to the file
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            // The whole file is overwritten on each success, and getBytes uses the
                            // platform default charset. The stream is closed even if the write fails.
                            fos.write(jsonData.getBytes());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else MainActivity.showErrorDialog(activity,"No data available from the server.");
            } else MainActivity.showErrorDialog(activity,"No data available from the server.");
        } else MainActivity.showErrorDialog(activity,"Failed to load data from the server.");
    }

}
