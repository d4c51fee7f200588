/*
 * Serves two screens from one adapter, with mode fixed by the constructor used. Mode 0 lists
 * ItemListModel downloads for ItemListActivity. Its button and delete icon follow whether the
 * item's file exists in app storage. Mode 1 lists subcategories for SubCategoryListActivity as
 * letter tiles that open through ActionClickListener. The source and data fields swap roles
 * between modes, so each method switches on mode before casting them.
 */
package app.list;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import colors.ColorPalette;

import com.bumptech.glide.AppUtils;
import com.evdatec.rajsamanpariksha.R;
import com.evdatec.rajsamanpariksha.activities.ItemListActivity;
import com.evdatec.rajsamanpariksha.activities.SubCategoryListActivity;
import com.evdatec.rajsamanpariksha.models.ItemListModel;
import com.evdatec.rajsamanpariksha.models.SubCategoryListModel;

import compat.ColorCompat;

import helpers.NavigationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import letters.LetterDrawable;
import letters.LetterDrawableBuilder;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

public final class ItemAdapter extends RecyclerAdapter {
    /**
     * 0 for the item list, 1 for subcategories. Every switch tests only 0, so any other value
     * takes the subcategory path.
     */
    public final int mode;
    public final NavigationHelper helper;
    /**
     * Mode 0: source is the activity and data is the item list. Mode 1: source is the subcategory
     * list and data is the activity. DialogClickListener, ItemClickListener and
     * SubCategoryViewHolder read these fields directly with matching casts.
     */
    public Object source;
    public Object data;

    public ItemAdapter(ArrayList items, ItemListActivity activity) {
        mode=0;
        this.data = items;
        source=activity;
         helper = new NavigationHelper(activity);
        helper.refresh();
    }
    public ItemAdapter(List subCategories, SubCategoryListActivity activity) {
        mode=1;
        this.source = subCategories;
        this.data=activity;
         helper = new NavigationHelper(activity);
        helper.refresh();
    }

    @Override
    public final int getItemCount() {
        switch (mode){
            // The default label comes first but still matches only non-zero modes; label order
            // does not change which case runs.
            default:return ((List) source).size();
            case 0:
                return ((ArrayList) data).size();

        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode){
            default:
                // Inflates with the activity held in data, which is the SubCategoryListActivity in
                // mode 1.
                View view = LayoutInflater.from((SubCategoryListActivity) data).inflate(R.layout.items_subcategory, viewGroup, false);
                return new SubCategoryViewHolder(this,view);
            case 0:
                // Inflate the item layout for the items
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_itemlist, viewGroup, false);
                return new ItemViewHolder(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int i) {
        switch (mode){
            default:
                SubCategoryViewHolder holder=(SubCategoryViewHolder) viewHolder;
                final SubCategoryListModel model= (SubCategoryListModel) ((List)source).get(i);
                final String name= model.getSubCategoryTitle();
                holder.titleText.setText(name);
                int color;
                ColorPalette colorGenerator = ColorPalette.DEFAULT;
                List colors = colorGenerator.colors;
                // The colour index is abs(hashCode) modulo the palette size. For example, hash 12
                // with 5 colours gives index 2.
                color = ((Number) colors.get(Math.abs(model.hashCode()) % colors.size())).intValue();
                int colorDark=ColorCompat.getColor(holder.itemView.getContext(), R.color.colorBlackShade2);
                // The tile shows the first character of the title, so the title must be non-empty.
                String firstLetter = model.getSubCategoryTitle().substring(0, 1);
                LetterDrawableBuilder tileBuilder = LetterDrawable.builder();
                tileBuilder.bold = true;
                tileBuilder.font = Typeface.DEFAULT;
                tileBuilder.textStyle = 3;
                OvalShape ovalShape = new OvalShape();
                tileBuilder.shape = ovalShape;
                tileBuilder.color = color;
                tileBuilder.text = firstLetter;
                Drawable tile = new LetterDrawable(tileBuilder);
                holder.imageView.setImageDrawable(tile);
                // Mode 1 selects ActionClickListener's subcategory branch, which opens the next
                // list or the items.
                holder.itemView.setOnClickListener(new ActionClickListener(holder,1,model));
                break;
            case 0:
                // Bind data to the views in the ViewHolder
                ItemViewHolder itemHolder=(ItemViewHolder) viewHolder;
                ItemListModel item = (ItemListModel) ((ArrayList) data).get(i);
                String title= item.getTitle();
                itemHolder.titleText.setText(title);

                // Sets the icon and button to match the file on disk before wiring the clicks.
                updateDownloadState(itemHolder,item);

                // Listeners are rebuilt on every bind so a recycled row acts on its current item.
                // Mode 0 on the button downloads or opens the item; mode 1 on the icon asks to
                // delete it.
                ItemClickListener actionListener =new ItemClickListener(this,item,itemHolder,0);
                itemHolder.actionButton.setOnClickListener(actionListener);
                ItemClickListener deleteListener =new ItemClickListener(this,item,itemHolder,1);
                itemHolder.iconView.setOnClickListener(deleteListener);
                break;
        }

    }

    /**
     * Valid only in mode 0, since it casts source to ItemListActivity; it runs on bind and after a
     * delete. When the file exists, the delete icon shows and the button offers open. Otherwise
     * the icon is INVISIBLE, keeping its space, and the button offers download.
     */
    public void updateDownloadState(ItemViewHolder holder, ItemListModel item) {
        // check if file is exists then show delete button else download

        File file = new File(((ItemListActivity)source).getFilesDir(),AppUtils.fileName(item)); // Get file path
        if (file.exists()) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.actionButton.setText(R.string.app_open);
            holder.actionButton.setBackgroundColor(ColorCompat.getColor((ItemListActivity) this.source,
                    R.color.app_btn_color));
        } else {
            holder.iconView.setVisibility(View.INVISIBLE);
            holder.actionButton.setText(R.string.app_download);
            holder.actionButton.setBackgroundColor(ColorCompat.getColor((ItemListActivity) this.source,
                    R.color.app_blue));
        }
    }
}
