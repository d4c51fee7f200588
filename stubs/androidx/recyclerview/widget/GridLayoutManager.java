// Stand-in for the list library's grid layout manager: only the column count.
package androidx.recyclerview.widget;

public class GridLayoutManager {
    public final int spanCount;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
