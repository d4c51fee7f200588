/*
 * One category's title, image, sort order, items and nested subcategories. This class has no
 * setters, and the getters return the stored lists themselves, so callers share and can change
 * them.
 */
package com.evdatec.rajsamanpariksha.models;

import java.util.List;

public class CategoryListModel {

    String category_image;
    String category_title;
    List<ItemListModel> items;
    int sort_order;
    List<SubCategoryListModel> subcategories;

    //Getters
    public String getCategoryImage() {
        return category_image;
    }

    public String getCategoryTitle() {
        return category_title;
    }

    public List<ItemListModel> getItems() {
        return items;
    }

    public int getSortOrder() {
        return sort_order;
    }

    public List<SubCategoryListModel> getSubcategories() {
        return subcategories;
    }


}
