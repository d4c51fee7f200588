// Stand-in for the material library's navigation item listener.
package navigation;

import android.view.MenuItem;

public interface NavigationItemListener {
    boolean onNavigationItemSelected(MenuItem item);
}
