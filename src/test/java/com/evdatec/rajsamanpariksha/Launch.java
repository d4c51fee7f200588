/*
 * Prints, rather than asserts, what the home screen shows when the launcher activity runs against
 * the configured API base URL. It resolves the package's first launcher activity, builds it and
 * waits for the categories. It then prints the application class, the toolbar title, each tile
 * title and the slider page count.
 */
package com.evdatec.rajsamanpariksha;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.evdatec.rajsamanpariksha.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Not a test: starts the launcher activity against the API server and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        // Takes the first match only; this throws if the package declares no launcher activity.
        ResolveInfo found = ctx.getPackageManager().queryIntentActivities(main, 0).get(0);
        System.out.println("application: " + ctx.getClass().getName());
        System.out.println("launcher activity: " + found.activityInfo.name);
        MainActivity a = (MainActivity) Robolectric.buildActivity(
                Class.forName(found.activityInfo.name).asSubclass(MainActivity.class),
                main.setClassName(ctx, found.activityInfo.name)).setup().get();
        // Wait (at most 10 s) for the API's answer to reach the grid.
        for (int i = 0; i < 200 && (a.categories.isEmpty() || a.swipeRefresh.isRefreshing()); i++) {
            // Sleeping gives the network answer time to arrive, and idling then runs whatever it
            // posted to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("toolbar: " + a.toolbar.getTitle());
        // The count comes from the adapter, and each title is read from the holder at that adapter
        // position.
        for (int i = 0; i < a.categoryAdapter.getItemCount(); i++) {
            TextView title = ((app.list.CategoryViewHolder) ((androidx.recyclerview.widget.RecyclerView)
                    a.findViewById(R.id.category_list)).findViewHolderForAdapterPosition(i)).titleText;
            System.out.println("tile " + (i + 1) + ": " + title.getText());
        }
        System.out.println("slider pages: " + a.sliderImages.size());
    }
}
