package app.list;

import android.content.Context;

import helpers.NavigationHelper;

import java.util.ArrayList;
import java.util.LinkedList;

import slider.SliderAdapterBase;

/**
 * The page count follows the list passed in, kept uncopied; ActionClickListener reads context and
 * helper on slider clicks.
 */
public final class SliderPagerAdapter extends SliderAdapterBase {

    public final ArrayList items;

    public final NavigationHelper helper;
    public final Context context;

    public SliderPagerAdapter(Context context, ArrayList items) {
        // Each adapter starts with its own empty view pool.
        viewPool = new LinkedList<>();
        this.context = context;
        this.items = items;
        helper = new NavigationHelper(context);
        helper.refresh();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

}
