/*
 * Holds one subcategory row's title and tile views, plus the ItemAdapter that made it. That
 * adapter's data field gives ActionClickListener the SubCategoryListActivity to start screens
 * from.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatec.rajsamanpariksha.R;

import recycler.RecyclerHolder;

public final class SubCategoryViewHolder extends RecyclerHolder {

    public final TextView titleText;
    public final ImageView imageView;
    public final ItemAdapter parent;
    public SubCategoryViewHolder(ItemAdapter parent, View view) {
        super(view);
        this.parent = parent;
        titleText = view.findViewById(R.id.txtSubName);
        imageView = view.findViewById(R.id.imgSubName);
    }

}
