// Stand-in for the image-slider library's adapter.
package slider;

import android.view.ViewGroup;

import app.list.ImageHolder;

import java.util.Queue;

/**
 * Declares abstract members; viewPool is never set here.
 */
public abstract class SliderAdapterBase {
    public Queue viewPool;

    public abstract int getCount();

    public abstract ImageHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ImageHolder holder, int position);
}
