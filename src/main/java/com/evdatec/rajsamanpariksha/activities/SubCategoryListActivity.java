/*
 * Lists the subcategories of one category in a grid, with a search field in the action bar and a
 * bottom-collapsible banner ad. The category arrives as JSON in the "category" extra and Gson
 * parses it into CategoryListModel; the "title" extra, when present, sets the toolbar title with
 * an up button. The banner size is derived from the screen height in dp before the ad view is
 * attached and its request loaded.
 */
package com.evdatec.rajsamanpariksha.activities;

import app.list.ItemAdapter;

import adrequest.RequestBuilder;

import appcompat.BaseActivity;

import banner.BannerRequest;
import banner.BannerSize;
import banner.BannerView;
import banner.BaseBannerView;

import banners.BannerHelper;

import search.QueryListener;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppUtils;
import com.evdatec.rajsamanpariksha.R;
import com.evdatec.rajsamanpariksha.models.CategoryListModel;
import com.google.gson.Gson;

import java.util.List;

public class SubCategoryListActivity extends BaseActivity {
    public ItemAdapter subCategoryAdapter;
    public List subcategories;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_data_categories);
        AppUtils.recreateOnThemeChange(this);
        toolbar = findViewById(R.id.toolbar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        Intent intent = getIntent();

        if (intent != null) {
            String categoryJson = intent.getStringExtra("category");
            String title = intent.getStringExtra("title");

            // Without a category extra no adapter is built, subCategoryAdapter stays null and the
            // list shows nothing.
            if (categoryJson != null) {
                Gson gson = new Gson();
                CategoryListModel category = gson.fromJson(categoryJson, CategoryListModel.class);
                subcategories = category.getSubcategories();
                subCategoryAdapter = new ItemAdapter(subcategories, this);
                recyclerView.setLayoutManager(new GridLayoutManager(1));
                recyclerView.setAdapter(subCategoryAdapter);
            }

            // Without a title the toolbar is never passed to AppUtils.setupToolbar.
            if (title != null) {
                AppUtils.setupToolbar(this, toolbar, title, true);
            }
        }

        BannerHelper bannerHelper = new BannerHelper(this);
        LinearLayout adContainer = findViewById(R.id.adContainer);
        BaseBannerView adView = new BannerView(this);
        bannerHelper.adView = adView;
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        BannerSize defaultSize = BannerSize.DEFAULT;

        // Size the banner from the screen height in dp
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Dividing pixels by density gives dp; for example, 2400 px at density 3.0 is 800 dp.
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        BannerSize adSize;
        if (screenHeightDp == -1) {
            adSize = BannerSize.INVALID;
        } else {
            // The cap is 15% of the screen height in dp, at most 90. The 50 dp base (320 / 320 ×
            // 50) is then held under that cap and raised to at least 50, so any valid screen ends
            // at 50. For 800 dp: min(90, 120) = 90, min(50, 90) = 50, max(50, 50) = 50, giving 320
            // × 50.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int height = Math.max(Math.min(Math.round(320 / 320.0F * 50.0F), maxHeight), 50);
            adSize = new BannerSize(320, height);
        }
        adSize.adaptive = true;
        ((BannerView) bannerHelper.adView).setAdSize(adSize);
        adContainer.addView((BannerView) bannerHelper.adView);

        // Request a banner that collapses to the bottom
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.addExtras(extras);
        BannerRequest adRequest = new BannerRequest(requestBuilder);
        ((BannerView) bannerHelper.adView).loadAd(adRequest);
        bannerHelper.start();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);

        // The SearchView takes its searchable configuration from this activity's component.
        // setIconifiedByDefault(false) keeps the text field expanded instead of showing only an
        // icon, and query text goes to QueryListener.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint("Search...");
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);

        searchView.setOnQueryTextListener(new QueryListener(this, 8));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, but the item is still passed on to the superclass afterwards.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
