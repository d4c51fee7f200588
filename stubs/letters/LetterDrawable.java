// Stand-in for the letter-tile library's drawable: a filled shape with centred text.
package letters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * The text is always white, with no border or upper-casing, unlike the letter-tile library's
 * builder, which offers these.
 */
public class LetterDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public LetterDrawable(LetterDrawableBuilder builder) {
        super(builder.shape != null ? builder.shape : roundRect(builder.radius));
        getPaint().setColor(builder.color);
        text = builder.text;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(builder.font, builder.bold ? builder.textStyle | Typeface.BOLD : builder.textStyle));
    }

    public static LetterDrawableBuilder builder() {
        return new LetterDrawableBuilder();
    }

    private static Shape roundRect(float r) {
        return new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null);
    }

    // No fixed size (-1): the tile fills the view that shows it.
    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float baseline = bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }
}
