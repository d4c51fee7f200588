/*
 * Title and URL for one item. Both are fixed in the constructor and are null if null is passed.
 */
package com.evdatec.rajsamanpariksha.models;

public class ItemListModel {
    private final String item_title;
    private final String item_url;

    public ItemListModel(String item_title,
                         String item_url) {
        this.item_title = item_title;
        this.item_url = item_url;
    }

    //Getters
    public String getTitle(){
        return  item_title;
    }

    public String getUrl() {
        return item_url;
    }
}
