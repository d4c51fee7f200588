/*
 * A subcategory with a title, items and child subcategories of the same type, so nesting can go to
 * any depth. The getters return the stored lists, not copies.
 */
package com.evdatec.rajsamanpariksha.models;

import java.util.List;

public class SubCategoryListModel {

    List<ItemListModel> items;
    List<SubCategoryListModel> subcategories;
    String subcategory_title;

    //Getters
    public List<ItemListModel> getItems() {
        return items;
    }

    public String getSubCategoryTitle() {
        return subcategory_title;
    }

    public List<SubCategoryListModel> getSubcategories() {
        return subcategories;
    }
}
