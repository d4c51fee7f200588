/*
 * Holds a slider page's root view and its image view, found once when SliderPagerAdapter inflates
 * the page.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;

import com.evdatec.rajsamanpariksha.R;

public final class ImageHolder {
    public final View itemView;
    public final ImageView iconView;

    public ImageHolder(View view) {
        itemView = view;
        iconView = (ImageView) itemView.findViewById(R.id.imgView);
    }
}
