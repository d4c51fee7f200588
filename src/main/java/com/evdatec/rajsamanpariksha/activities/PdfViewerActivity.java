/*
 * Shows one PDF kept under the app's files directory, found from the "file_path" extra and titled
 * with "file_name". The file is rendered by building a PdfSource and a PdfConfigurator over
 * pdfView: once in onCreate, and again each time the menu's theme item flips the "theme_pdf"
 * night-mode preference. The menu also switches between landscape fullscreen and the normal
 * layout, and shares the file through FileProvider under its display name. A banner helper is
 * attached to the ad container.
 */
package com.evdatec.rajsamanpariksha.activities;

import actionbar.ActionBarController;

import appcompat.BaseActivity;

import banners.BannerHelper;

import common.AppPreferences;

import listeners.PdfClickListener;

import pdfconfig.PdfConfigurator;

import pdfevents.TapListener;

import pdfsource.PdfSource;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.AppUtils;
import com.evdatec.rajsamanpariksha.R;
import com.github.barteksc.pdfviewer.PDFView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Objects;

public class PdfViewerActivity extends BaseActivity {

    public File pdfFile;
    public PDFView pdfView;
    public LinearLayout adContainer;
    public AppPreferences preferences;
    public String fileName;
    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new AppPreferences(this);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_pdf_viewer);
        AppUtils.recreateOnThemeChange(this);
        Toolbar toolbar = findViewById(R.id.toolbar);

        Intent intent = getIntent();
        // Either extra may be null. A null file_path turns the path's last segment into "null",
        // which then fails the exists check.
        fileName = intent.getStringExtra("file_name");
        filePath = intent.getStringExtra("file_path");
        pdfView = findViewById(R.id.pdfView);
        adContainer = findViewById(R.id.pdfContainer);

        // settings layout
        AppUtils.setupToolbar(this, toolbar, fileName, true);

        // Load PDF from the app's files directory
        String pdfPath = getApplicationContext().getFilesDir() + File.separator + filePath;
        pdfFile = new File(pdfPath);

        // If the file is missing, nothing is loaded and the view stays empty, but the click
        // listener and the banner are still set up.
        if (pdfFile.exists()) {
            PdfSource source = new PdfSource(20, false);
            source.file = pdfFile;

            PdfConfigurator pdfConfigurator = new PdfConfigurator(pdfView, source);
            pdfConfigurator.tapListener = new TapListener(this);
            // Night mode here comes from the PDF-only "theme_pdf" key, which is separate from the
            // app-wide "theme" key used by MainActivity.
            pdfConfigurator.nightMode = preferences.sharedPreferences.getBoolean("theme_pdf", false);
            pdfConfigurator.load();

        }
        pdfView.setOnClickListener(new PdfClickListener(this, 0));

        BannerHelper bannerHelper = new BannerHelper(this);
        LinearLayout adContainer = findViewById(R.id.adContainer);
        bannerHelper.attachTo(adContainer);
        bannerHelper.start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.pdf_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home)
            finish();

        if (itemId == R.id.theme) {
            // Night mode is applied when the document loads, so after flipping the flag the viewer
            // is rebuilt with a new source and configurator. The read below already sees the new
            // value, because apply updates the in-memory preferences at once.
            boolean nightMode = !preferences.sharedPreferences.getBoolean("theme_pdf", false);
            SharedPreferences.Editor editor = preferences.editor;
            editor.putBoolean("theme_pdf", nightMode);
            editor.apply();
            PdfSource source = new PdfSource(20, false);
            source.file = pdfFile;

            PdfConfigurator pdfConfigurator = new PdfConfigurator(pdfView, source);
            pdfConfigurator.tapListener = new TapListener(this);
            pdfConfigurator.nightMode = preferences.sharedPreferences.getBoolean("theme_pdf", false);
            pdfConfigurator.load();

            return true;

        } else if (itemId == R.id.fullscreen) {

            // The requested orientation serves as the fullscreen flag. A landscape request means
            // fullscreen is on, so this branch restores the default orientation, the action bar
            // and the status bar. Otherwise it forces landscape, hides the bar and sets
            // FLAG_FULLSCREEN.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                ActionBarController actionBar = getSupportActionBar();
                // requireNonNull throws NullPointerException if no support action bar is set.
                Objects.requireNonNull(actionBar).show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ActionBarController actionBar = getSupportActionBar();
                Objects.requireNonNull(actionBar).hide();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            return true;

        } else if (itemId == R.id.share) {
            // Sharing a missing file only logs, and the item still counts as handled.
            if (!pdfFile.exists()) {
                Log.e("SharePDF", "File does not exist");
                return true;
            }

            // Copy the file under its display name
            File renamedFile = new File(pdfFile.getParent(), Intrinsics.stringPlus(fileName, ".pdf"));
            try {
                // The path-based copy needs API 26. Below that no copy is made, and the PDF is
                // shared under its stored name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // REPLACE_EXISTING lets repeated shares overwrite the earlier copy instead of
                    // throwing FileAlreadyExistsException.
                    Files.copy(pdfFile.toPath(), renamedFile.toPath(), new CopyOption[]{StandardCopyOption.REPLACE_EXISTING});
                }

                // Get the URI using FileProvider
                Uri fileUri = FileProvider.getUriForFile(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? renamedFile : pdfFile);

                // Create the intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // The read grant lets the receiving app open the content URI without holding a
                // storage permission itself.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Start the share activity
                startActivity(Intent.createChooser(shareIntent, "Share PDF"));

            } catch (IOException e) {
                Log.e("SharePDF", "Error sharing file: " + e.getMessage());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
