// Stand-in for the PDF viewer library's view: blank pages, one per page of the file.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");
    private File file;
    private int pageCount;
    private int spacing;
    private boolean nightMode;
    private OnTapListener tapListener;
    private final Paint paint = new Paint();

    // A tap goes to the tap listener, or to the click listener when none takes it; drags scroll.
    private final GestureDetector gestures = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (tapListener == null || !tapListener.onTap(e)) {
                        performClick();
                    }
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    int max = Math.max(0, pageCount * (pageHeight() + spacing) + spacing - getHeight());
                    scrollTo(0, Math.max(0, Math.min(max, getScrollY() + (int) dy)));
                    return true;
                }
            });

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Counts the file's page objects ("/Type /Page", not "/Pages") and shows that many pages.
    public void load(File file, int spacing, boolean nightMode, OnTapListener tapListener) {
        this.file = file;
        this.spacing = spacing;
        this.nightMode = nightMode;
        this.tapListener = tapListener;
        pageCount = 0;
        try {
            Matcher m = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            while (m.find()) {
                pageCount++;
            }
        } catch (IOException e) {
            // an unreadable file shows no pages
        }
        scrollTo(0, 0);
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public File getFile() {
        return file;
    }

    // A4-shaped pages across the width, less the spacing.
    private int pageHeight() {
        return (getWidth() - 2 * spacing) * 297 / 210;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(nightMode ? 0xFF000000 : 0xFFDDDDDD);
        paint.setColor(nightMode ? 0xFF303030 : 0xFFFFFFFF);
        for (int i = 0, top = spacing; i < pageCount; i++, top += pageHeight() + spacing) {
            canvas.drawRect(spacing, top, getWidth() - spacing, top + pageHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        gestures.onTouchEvent(e);
        return true;
    }
}
