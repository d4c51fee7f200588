// Stand-in for the compat library's drawer-toggle delegate, over a toolbar's navigation icon.
package appcompat;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public class ToggleDelegate {
    public final Toolbar toolbar;

    public ToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isNavigationVisible() {
        return toolbar.getNavigationIcon() != null;
    }

    public void setIndicator(Drawable indicator, int contentDescriptionRes) {
        toolbar.setNavigationIcon(indicator);
        toolbar.setNavigationContentDescription(contentDescriptionRes);
    }
}
