// Stand-in for the compat library's activity base: back callbacks and a toolbar as action bar.
package appcompat;

import actionbar.ActionBarController;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends Activity {
    private final BackDispatcher backDispatcher = new BackDispatcher();

    public BackDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBarController getSupportActionBar() {
        ActionBar bar = getActionBar();
        // A new wrapper every call, where AppCompatActivity keeps one action bar.
        return bar == null ? null : new ActionBarController(bar);
    }
}
