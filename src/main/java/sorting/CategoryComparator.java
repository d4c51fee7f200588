/*
 * Orders categories by ascending sort order using Integer.compare, which cannot overflow the way
 * subtracting large values could. Equal orders return zero.
 */
package sorting;

import com.evdatec.rajsamanpariksha.models.CategoryListModel;

import java.util.Comparator;

/**
 * Orders categories by ascending sort order.
 */
public final class CategoryComparator implements Comparator<CategoryListModel> {
    public final int mode;

    public CategoryComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(CategoryListModel a, CategoryListModel b) {
        return Integer.compare(a.getSortOrder(), b.getSortOrder());
    }
}
