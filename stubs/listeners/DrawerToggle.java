// Stand-in for the compat library's drawer toggle: the toolbar's navigation icon opens and closes the drawer.
package listeners;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import appcompat.ToggleDelegate;

import com.evdatec.rajsamanpariksha.R;

/**
 * Unlike the compat library's toggle, the icon is a fixed drawable that never animates between
 * menu and arrow; only its description changes, once the drawer is fully open or closed.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final int openDescription = R.string.navigation_drawer_open;
    public final int closeDescription = R.string.navigation_drawer_close;
    public final ToggleDelegate delegate;
    public final Drawable homeIndicator;
    public boolean warnedNavigationIcon;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        delegate = new ToggleDelegate(toolbar);
        homeIndicator = activity.getDrawable(R.drawable.ic_drawer);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    // 0 is closed, 1 open: the icon's description names what a tap will do.
    public void setPosition(float position) {
        delegate.setIndicator(homeIndicator, position >= 1 ? closeDescription : openDescription);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0);
    }
}
