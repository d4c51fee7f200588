// Stand-in for the list library's RecyclerView: a scrolling grid with one holder view per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

public class RecyclerView extends ScrollView {
    private final LinearLayout column;
    private final List<RecyclerHolder> holders = new ArrayList<>();
    private GridLayoutManager layoutManager = new GridLayoutManager(1);
    private RecyclerAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.observer = this::rebuild;
        rebuild();
    }

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    public RecyclerHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // Creates and binds a holder per item, spanCount to a row.
    private void rebuild() {
        column.removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        int span = layoutManager.spanCount;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                column.addView(row);
            }
            // Every item gets a new holder, always with view type 0; RecyclerView creates holders
            // only for on-screen items and reuses them.
            RecyclerHolder holder = adapter.onCreateViewHolder(row, 0);
            adapter.onBindViewHolder(holder, i);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            holders.add(holder);
        }
    }
}
