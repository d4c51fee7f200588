// Stand-in for the image-slider library's view: one page per adapter position, flipped automatically.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import app.list.ImageHolder;

import slider.SliderAdapterBase;

public class SliderView extends ViewFlipper {
    private SliderAdapterBase adapter;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderAdapterBase adapter) {
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        // Every page is built and bound once, here; later changes to the adapter's data are not
        // shown until an adapter is set again.
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public SliderAdapterBase getSliderAdapter() {
        return adapter;
    }
}
