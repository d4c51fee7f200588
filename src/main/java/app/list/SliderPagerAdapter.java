/*
 * Feeds Slider models into a pager, one ImageHolder page each. Binding loads the slider image
 * through the shared ImageLoader with a placeholder. It then attaches ActionClickListener mode 0,
 * which opens the slider's URL. The context must be a MainActivity, because that listener casts it
 * when recording navigation.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evdatec.rajsamanpariksha.R;
import com.evdatec.rajsamanpariksha.models.Slider;

import helpers.NavigationHelper;

import images.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;

import slider.SliderAdapterBase;

public final class SliderPagerAdapter extends SliderAdapterBase {

    public final ArrayList items;

    public final NavigationHelper helper;
    public final Context context;

    public SliderPagerAdapter(Context context, ArrayList items) {
        // Each adapter starts with an empty pool of views.
        viewPool = new LinkedList<>();
        this.context = context;
        this.items = items;
        // Kept so ActionClickListener can record navigation when a slide is opened.
        helper = new NavigationHelper(context);
        helper.refresh();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Slider slider = (Slider) this.items.get(position);
        ImageLoader.get(context).load(slider.getImage(), holder.iconView, R.drawable.ic_launcher_background);
        holder.itemView.setOnClickListener(new ActionClickListener(this, 0, slider));
    }

}
