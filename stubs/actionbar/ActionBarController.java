// Stand-in for the compat library's action bar, over the framework ActionBar.
package actionbar;

import android.app.ActionBar;

public class ActionBarController {
    public final ActionBar bar;

    public ActionBarController(ActionBar bar) {
        this.bar = bar;
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }

    public boolean isShowing() {
        return bar.isShowing();
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }
}
