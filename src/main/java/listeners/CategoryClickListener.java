/*
 * Click handler for one category row that picks the next screen from the category's content. It
 * passes the whole model as JSON, plus its title, to that screen.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.list.CategoryViewHolder;

import com.evdatec.rajsamanpariksha.activities.ItemListActivity;
import com.evdatec.rajsamanpariksha.activities.SubCategoryListActivity;
import com.evdatec.rajsamanpariksha.models.CategoryListModel;
import com.google.gson.Gson;

import toasts.StyledToast;

/**
 * Opens a category: its subcategories when it has any, else its items, else a toast.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryViewHolder holder;
    public final CategoryListModel model;

    public CategoryClickListener(CategoryViewHolder holder, CategoryListModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        Intent intent;
        // Subcategories win over items, so a category with both opens the subcategory list. An
        // empty list counts the same as null.
        if (model.getSubcategories() != null && !model.getSubcategories().isEmpty()) {
            intent = new Intent(context, SubCategoryListActivity.class);
            intent.putExtra("category", new Gson().toJson(model));
        } else if (model.getItems() != null && !model.getItems().isEmpty()) {
            intent = new Intent(context, ItemListActivity.class);
            // The key here is "data" rather than "category" because ItemListActivity reads "data"
            // and parses it as a subcategory model, which shares the "items" field.
            intent.putExtra("data", new Gson().toJson(model));
        } else {
            StyledToast.normal(context, "We are adding new data soon...").show();
            return;
        }
        intent.putExtra("title", model.getCategoryTitle());
        context.startActivity(intent);
    }
}
