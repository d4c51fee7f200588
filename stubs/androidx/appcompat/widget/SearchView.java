// Stand-in for the compat library's SearchView (built by the menu inflater as an action view).
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }
}
