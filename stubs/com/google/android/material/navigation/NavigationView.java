// Stand-in for the material library's NavigationView: one row per item of its "menu" resource.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import navigation.NavigationItemListener;

/**
 * Each row shows only the item's title, unlike the material NavigationView, which also has icons,
 * a header and a checked highlight; the listener's boolean result is ignored here instead of
 * marking the item checked.
 */
public class NavigationView extends LinearLayout {
    private final Menu menu;
    private NavigationItemListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true); // touches on the open drawer stay in it
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(40, 40, 40, 40);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(NavigationItemListener listener) {
        this.listener = listener;
    }

    public Menu getMenu() {
        return menu;
    }
}
