/*
 * Runs the home screen: a grid of categories loaded from the server when a network is connected
 * and from cache.json otherwise, with pull-to-refresh calling loadCategories again. Network
 * results reach the shared categories list through CategoryCallback, which sorts the list, writes
 * cache.json and reports bad responses through showErrorDialog. Offline loads go through
 * populateCategories instead. onCreate also wires the navigation drawer, a night-mode toggle
 * stored under the "theme" preference, a process-wide consent component, the update and rating
 * checks, the notification permission request, launch-link handling and a banner ad.
 */
package com.evdatec.rajsamanpariksha.activities;

import app.list.CategoryAdapter;

import adinit.InitializationListener;

import adrequest.RequestBuilder;

import api.APIService;

import appcompat.BaseActivity;
import appcompat.DialogParams;
import appcompat.ToggleDelegate;

import banner.BannerRequest;
import banner.BannerSize;
import banner.BannerView;
import banner.BaseBannerView;

import callbacks.RequestCallback;

import common.ApiClient;
import common.AppPreferences;

import compat.PermissionRequester;

import consent.ConsentComponent;
import consent.ConsentInfo;
import consent.ConsentModule;
import consent.ConsentStore;

import retrofit2.Call;

import listeners.DialogDismissListener;
import listeners.DrawerToggle;

import navigation.NavigationItemListener;

import permissions.NotificationPermission;

import shared.DialogBuilder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.MailTo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.AppUtils;
import com.evdatec.rajsamanpariksha.R;
import com.evdatec.rajsamanpariksha.models.CategoryListModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.SliderView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementing NavigationItemListener lets onCreate register this activity as the drawer's item
 * listener.
 */
public class MainActivity extends BaseActivity implements NavigationItemListener {

    public Toolbar toolbar;
    public CardView cardView;
    public AppPreferences preferences;
    public ConsentInfo consentManager;
    public CategoryAdapter categoryAdapter;
    /**
     * The adapter receives this list in onCreate, and CategoryCallback and populateCategories
     * refill it in place with clear then addAll. The field is never reassigned, so the adapter
     * keeps seeing the same list object.
     */
    public ArrayList categories = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public SliderView sliderView;
    public ArrayList sliderImages = new ArrayList<>();

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new AppPreferences(this);
        AppUtils.applyTheme(this);
        AppUtils.recreateOnThemeChange(this);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        AppUtils.setupToolbar(this, toolbar, getString(R.string.menu_home), false);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        RecyclerView recyclerView = findViewById(R.id.category_list);
        recyclerView.setLayoutManager(new GridLayoutManager(2));
        CategoryAdapter localCategoryAdapter = new CategoryAdapter(categories, this);
        recyclerView.setAdapter(localCategoryAdapter);
        categoryAdapter = localCategoryAdapter;
        // The first load runs before the refresh listener is set, and the same method then serves
        // every pull-to-refresh.
        loadCategories();
        swipeRefresh.setOnRefreshListener(this::loadCategories);
        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);

        // Sync the toggle with the drawer's current state
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        // A missing start drawer counts as closed in both checks, so the toggle then gets position
        // 0 and the open description.
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        if (startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) {
            toggle.setPosition(1.0F);
        } else {
            toggle.setPosition(0.0F);
        }
        View currentDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        int contentDescription = (currentDrawer != null && DrawerLayout.isDrawerOpen(currentDrawer))
                ? toggle.closeDescription : toggle.openDescription;
        ToggleDelegate delegate = toggle.delegate;
        // The warning is logged at most once per toggle, because the flag is set the first time it
        // fires.
        if (!toggle.warnedNavigationIcon && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedNavigationIcon = true;
        }
        delegate.setIndicator(toggle.homeIndicator, contentDescription);

        navigationView.setNavigationItemSelectedListener(this);

        // Lazily create the shared consent component
        Context applicationContext = getApplicationContext();
        ConsentComponent consentComponent;
        // The null check and the assignment both run under the ConsentStore class lock, so two
        // callers racing here cannot each build a component. Later activities reuse the stored
        // one.
        synchronized (ConsentStore.class) {
            if (ConsentStore.component == null) {
                Context appContext = applicationContext.getApplicationContext();
                // The application context is preferred; if it is null, the context it came from is
                // used instead.
                ConsentModule consentModule = new ConsentModule(appContext != null ? appContext : applicationContext, 0);
                ConsentStore.component = new ConsentComponent(consentModule);
            }
            consentComponent = ConsentStore.component;
        }
        consentManager = consentComponent.infoProvider.get();
        AppUtils.startAvailableUpdate(this, consentManager);
        AppUtils.countLaunchAndAskRating(this, preferences);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request entirely; 22 is the request code passed with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (NotificationPermission.check(this) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.request(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
            }
        }
        Intent intent = getIntent();
        // Launch links are handled only when the starting intent has an "id" extra. The
        // "launch_url" extra is then matched by prefix, and a null or unmatched URL opens nothing.
        if (intent.hasExtra("id")) {
            String launchUrl = intent.getStringExtra("launch_url");
            if (launchUrl != null && launchUrl.startsWith("mailto:")) {
                // MailTo splits the URL into recipient, subject and body for the mail helper.
                MailTo mailTo = MailTo.parse(launchUrl);
                AppUtils.sendMail(this, mailTo.getTo(), mailTo.getSubject(), mailTo.getBody());
            } else if (launchUrl != null && launchUrl.startsWith("tel:")) {
                // The tel, sms and geo branches each catch ActivityNotFoundException, so a device
                // with no app for the scheme only prints a stack trace and onCreate goes on.
                try {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(launchUrl));
                    startActivity(dialIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (launchUrl != null && launchUrl.startsWith("sms:")) {
                try {
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(launchUrl));
                    startActivity(smsIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (launchUrl != null && launchUrl.startsWith("geo:")) {
                try {
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchUrl));
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (launchUrl != null && launchUrl.startsWith("fb://")) {
                // The fb, twitter, whatsapp, http and https prefixes all take the same openUrl path.
                // The prefix checks only decide whether anything is opened.
                AppUtils.openUrl(this, launchUrl);
            } else if (launchUrl != null && launchUrl.startsWith("twitter://")) {
                AppUtils.openUrl(this, launchUrl);
            } else if (launchUrl != null && launchUrl.startsWith("whatsapp://")) {
                AppUtils.openUrl(this, launchUrl);
            } else if (launchUrl != null && launchUrl.startsWith("http://")) {
                AppUtils.openUrl(this, launchUrl);
            } else if (launchUrl != null && launchUrl.startsWith("https://")) {
                AppUtils.openUrl(this, launchUrl);
            }
        }

        // Back always finishes this activity, whether or not the drawer is open.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        sliderView = findViewById(R.id.imageSlider);

        // Make the CardView visible
        cardView = findViewById(R.id.bannerCard);
        cardView.setVisibility(View.VISIBLE);
        MobileAds.initialize(this, new InitializationListener(1));
        LinearLayout adContainer = findViewById(R.id.adContainer);
        // The banner is created in code at the standard size and added to adContainer before its
        // request is loaded.
        BaseBannerView adView = new BannerView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        BannerSize adSize = BannerSize.STANDARD;
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        RequestBuilder adRequest = new RequestBuilder();
        BannerRequest adListener = new BannerRequest(adRequest);
        adView.loadAd(adListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has group 1 and id 1; onOptionsItemSelected and onPrepareOptionsMenu find it by
        // that id.
        MenuItem item = menu.add(1, 1, Menu.NONE, "Theme");
        item.setIcon(R.drawable.nightmode).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == 1) {
            // The stored flag is flipped, so each tap alternates between night and day, and an
            // unset key counts as false. apply writes to disk asynchronously, but later reads of
            // these preferences already see the new value.
            boolean nightMode = !preferences.sharedPreferences.getBoolean("theme", false);
            SharedPreferences.Editor editor = preferences.editor;
            editor.putBoolean("theme", nightMode);
            editor.apply();
            // The activity is not recreated inside the click handler; that is posted to the main
            // looper and runs 250 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(() -> AppUtils.recreateOnThemeChange(this), 250);
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(1);
        // The icon shows the mode a tap switches to: lightmode while night mode is stored as true,
        // nightmode otherwise.
        if (preferences.sharedPreferences.getBoolean("theme", false)) {
            item.setIcon(R.drawable.lightmode);
        } else {
            item.setIcon(R.drawable.nightmode);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * When online, this always fetches from the server. When offline, it falls back to the
     * cache.json written by CategoryCallback. With no cache file, a toast is shown, the spinner
     * stops and the current list is left as it is.
     */
    public void loadCategories() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A network that exists but is not connected counts as offline and falls through to
            // the cache.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                makeNetworkRequest();
                return;
            }
        }

        // This is the same file name and directory that CategoryCallback writes after a successful
        // fetch.
        File cacheFile = new File(getFilesDir(), "cache.json");
        if (cacheFile.exists()) {
            String cachedData = null;
            try {
                File file = new File(getFilesDir(), "cache.json");
                // Read data from the file
                FileInputStream fis = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(fis);
                BufferedReader bufferedReader = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine drops line breaks and the lines are joined without them. JSON from Gson
                // stays valid, because line breaks between tokens are only whitespace.
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                bufferedReader.close();
                isr.close();
                fis.close();
                cachedData = sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
            populateCategories(cachedData);
        } else {
            Toast.makeText(this, "Internet is required to load categories from the server.", Toast.LENGTH_SHORT).show();
            swipeRefresh.setRefreshing(false);
        }
    }

    private void makeNetworkRequest() {
        // The spinner is turned on here for both the first load and pull-to-refresh;
        // CategoryCallback turns it off in onResponse and in onFailure.
        swipeRefresh.setRefreshing(true);

        APIService service = ApiClient.getInstance().getService();
        Call<CategoryResponse> call = service.getCategories();
        Call appDataCall = service.getAppData();

        // Both calls run asynchronously, so their callbacks may finish in either order. Only the
        // category call feeds the list and the cache.
        appDataCall.enqueue(new RequestCallback(this, 8));

        call.enqueue(new CategoryCallback(this));

    }

    @SuppressLint("NotifyDataSetChanged")
    private void populateCategories(String json) {
        Gson gson = new Gson();
        // Gson reads back the same CategoryResponse shape that CategoryCallback serialized into
        // cache.json.
        CategoryResponse responseModel = gson.fromJson(json, CategoryResponse.class);

        categories.clear();
        // The cache holds the server's order, because CategoryCallback writes the response body
        // and sorts only the categories list. This path does not sort, so offline the grid shows
        // that stored order. A cache without a categories field empties the grid.
        categories.addAll(responseModel.getCategories());
        categoryAdapter.notifyChanged();
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Model shared by the network callback and the cache reader. Gson fills the final field by
     * reflection, even though the class has no setter.
     */
    public static class CategoryResponse {
        private final List<CategoryListModel> categories;

        public CategoryResponse(List<CategoryListModel> categories) {
            this.categories = categories;
        }

        public List<CategoryListModel> getCategories() {
            // Never returns null: a missing list becomes an immutable empty list, which callers
            // can pass to addAll but not modify.
            return categories == null ? Collections.emptyList() : categories;
        }
    }

    /**
     * Being static, it is called from CategoryCallback with the activity passed in. The dialog has
     * a fixed "Data Error!" title, the given message, an alert icon and a single OK button.
     */
    public static void showErrorDialog(MainActivity activity, String message) {
        DialogBuilder builder = new DialogBuilder(activity);
        DialogParams params = builder.params;

        params.title = "Data Error!";
        params.message = message;
        DialogDismissListener listener = new DialogDismissListener(0);
        params.positiveButtonText = params.context.getText(android.R.string.ok);
        params.positiveButtonListener = listener;
        params.iconId = android.R.drawable.ic_dialog_alert;

        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 124 shows a toast for RESULT_CANCELED and for RESULT_OK. Any other result
        // code also runs AppUtils.startAvailableUpdate again with consentManager.
        if (requestCode == 124) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getString(R.string.request_canceled), Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(this, getString(R.string.request_succeeded), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, getString(R.string.request_failed), Toast.LENGTH_LONG).show();
                AppUtils.startAvailableUpdate(this, consentManager);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Home is the drawer's only item: choosing it just closes the drawer.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }
}
