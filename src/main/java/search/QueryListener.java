package search;

import android.widget.SearchView;

import com.evdatec.rajsamanpariksha.activities.SubCategoryListActivity;
import com.evdatec.rajsamanpariksha.models.SubCategoryListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters the subcategory list by title, ignoring case, as the query is typed or submitted. An
 * empty query shows the full list again.
 */
public final class QueryListener implements SearchView.OnQueryTextListener {
    public final SubCategoryListActivity activity;
    public final int mode;

    public QueryListener(SubCategoryListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        filter(query);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        filter(newText);
        return true;
    }

    private void filter(String query) {
        // Without a "category" extra there is no list to filter.
        if (activity.subCategoryAdapter == null) {
            return;
        }
        if (query.isEmpty()) {
            activity.subCategoryAdapter.source = activity.subcategories;
        } else {
            String needle = query.toLowerCase(Locale.ROOT);
            List<SubCategoryListModel> matches = new ArrayList<>();
            for (Object o : activity.subcategories) {
                SubCategoryListModel model = (SubCategoryListModel) o;
                if (model.getSubCategoryTitle().toLowerCase(Locale.ROOT).contains(needle)) {
                    matches.add(model);
                }
            }
            activity.subCategoryAdapter.source = matches;
        }
        activity.subCategoryAdapter.notifyChanged();
    }
}
