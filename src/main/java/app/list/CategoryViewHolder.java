/*
 * Holds one category row's title text and image views, found once in the inflated items_category
 * layout so CategoryAdapter can bind without repeated lookups.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatec.rajsamanpariksha.R;

import recycler.RecyclerHolder;

public final class CategoryViewHolder extends RecyclerHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final TextView titleText;
    public final ImageView imageView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.txtName);
        imageView = itemView.findViewById(R.id.imgName);
    }
}
