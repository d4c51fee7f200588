// Stand-in for the list library's view holder.
package recycler;

import android.view.View;

public class RecyclerHolder {
    public final View itemView;

    public RecyclerHolder(View itemView) {
        this.itemView = itemView;
    }
}
