/*
 * Screen that decodes a category or subcategory from the "data" JSON extra and lists its items in
 * a single-column grid under a toolbar with a back arrow, with a banner at the bottom. The theme
 * is applied before the layout is inflated, and the title comes from the "title" extra.
 */
package com.evdatec.rajsamanpariksha.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemAdapter;

import appcompat.BaseActivity;

import banners.BannerHelper;

import com.bumptech.glide.AppUtils;
import com.evdatec.rajsamanpariksha.R;
import com.evdatec.rajsamanpariksha.models.SubCategoryListModel;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Lists the downloadable items of a category or subcategory, passed as JSON in the "data" extra.
 */
public class ItemListActivity extends BaseActivity {
    public ItemAdapter itemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView; after that call the inflated views keep
        // the theme they were built with.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_data_categories);
        AppUtils.recreateOnThemeChange(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppUtils.setupToolbar(this, toolbar, getIntent().getStringExtra("title"), true);

        // Categories and subcategories both carry "items", so one model reads either.
        SubCategoryListModel model = new Gson().fromJson(getIntent().getStringExtra("data"), SubCategoryListModel.class);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(1));
        // The items are copied into a new list for the adapter, and CategoryClickListener only
        // opens this screen with a non-empty item list.
        itemAdapter = new ItemAdapter(new ArrayList<>(model.getItems()), this);
        recyclerView.setAdapter(itemAdapter);

        BannerHelper bannerHelper = new BannerHelper(this);
        bannerHelper.attachTo((LinearLayout) findViewById(R.id.adContainer));
        bannerHelper.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen, returning to
        // the one that opened it.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
