/*
 * Handles taps on two kinds of rows, choosing the branch by mode. Mode 0 comes from
 * SliderPagerAdapter with the adapter and a Slider: it checks connectivity, opens the slider URL
 * in an external viewer and records the navigation. Any other mode comes from ItemAdapter's
 * subcategory rows with a SubCategoryViewHolder and its SubCategoryListModel. That branch
 * serializes the model with Gson and opens a deeper subcategory list or the item list. When the
 * model has neither subcategories nor items, it shows a styled "coming soon" toast instead.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evdatec.rajsamanpariksha.activities.ItemListActivity;
import com.evdatec.rajsamanpariksha.activities.MainActivity;
import com.evdatec.rajsamanpariksha.activities.SubCategoryListActivity;
import com.evdatec.rajsamanpariksha.models.ItemListModel;
import com.evdatec.rajsamanpariksha.models.Slider;
import com.evdatec.rajsamanpariksha.models.SubCategoryListModel;
import com.google.gson.Gson;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 is tested, so every other value takes the subcategory
     * branch.
     */
    public final int mode;
    /**
     * Untyped slots whose runtime types depend on mode and are cast in onClick, so a mismatched
     * pairing fails with ClassCastException on tap.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first,int mode, Object second) {
        this.mode = mode;

        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                final SliderPagerAdapter adapter = (SliderPagerAdapter) this.first;

                // Check internet connection
                ConnectivityManager connectivityManager = (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Stays false when the system returns no ConnectivityManager, so the device is
                // treated as offline.
                boolean isConnected = false;

                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no active network, which
                    // also counts as offline.
                    isConnected = networkInfo != null && networkInfo.isConnected();
                }

                if (isConnected) {
                    Slider slider = (Slider) this.second;
                    // A slider with a null or empty URL does nothing on tap, even when online, and
                    // no toast is shown.
                    if (slider.getUrl() != null&& !slider.getUrl().isEmpty()) {
                        // Open URL in browser if internet is working
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(slider.getUrl()));
                        adapter.context.startActivity(browserIntent);
                        // Casts the adapter's context to MainActivity, so the slider adapter must
                        // be built with that activity. Code 1 is also what ItemClickListener
                        // passes when opening a PDF.
                        adapter.helper.recordNavigation((MainActivity) adapter.context,1);
                    }
                } else {
                    // Show no internet message
                    Toast.makeText(adapter.context, "No Network", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // ItemAdapter binds subcategory rows with mode 1, which lands here.
                SubCategoryViewHolder holder=(SubCategoryViewHolder) this.first;
                final SubCategoryListModel model= (SubCategoryListModel) this.second;
                List<SubCategoryListModel> subModels=model.getSubcategories();
                // A null or empty subcategory list marks a leaf, so the items are checked instead.
                if(subModels==null||model.getSubcategories().isEmpty()){ //not having sub models

                    List<ItemListModel> items=model.getItems();
                    // Neither subcategories nor items: stay on this screen and only show the
                    // toast.
                    if (items == null || model.getItems().isEmpty()) {
                        showComingSoonToast(holder);
                    } else {
                        // open the item list
                        String data = new Gson().toJson(model);

                        // holder.parent.data holds the SubCategoryListActivity when ItemAdapter
                        // was built with its subcategory constructor. The model travels as JSON in
                        // the "data" extra.
                        Intent intent = new Intent((SubCategoryListActivity) holder.parent.data, ItemListActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("title", model.getSubCategoryTitle());
                        ((SubCategoryListActivity) holder.parent.data).startActivity(intent);

                    }
                } else {// have sub Models

                    // open another sub category list
                    String data = new Gson().toJson(model);
                    Intent intent= new Intent((SubCategoryListActivity)holder.parent.data, SubCategoryListActivity.class);
                    // This screen gets the JSON under "category", not "data" as the item list
                    // does, with the title alongside.
                    intent.putExtra("category",data);
                    intent.putExtra("title",model.getSubCategoryTitle());
                    SubCategoryListActivity subCategoryListActivity = (SubCategoryListActivity)holder.parent.data;
                    subCategoryListActivity.startActivity(intent);
                    // Only this branch records navigation (code 3); opening the item list records
                    // nothing.
                    holder.parent.helper.recordNavigation(subCategoryListActivity,3);
                }
                return;
        }
    }

    /**
     * Uses the activity held by the row's adapter as the toast context.
     */
    private static void showComingSoonToast(SubCategoryViewHolder holder) {
        toasts.StyledToast.normal((SubCategoryListActivity) holder.parent.data,
                "We are adding new data soon...").show();
    }
}
