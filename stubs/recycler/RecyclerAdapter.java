// Stand-in for the list library's adapter.
package recycler;

import android.view.ViewGroup;

public abstract class RecyclerAdapter {
    // Set by the list showing this adapter; redraws it.
    public Runnable observer;

    public abstract RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerHolder holder, int position);

    public abstract int getItemCount();

    public void notifyChanged() {
        if (observer != null) {
            observer.run();
        }
    }
}
