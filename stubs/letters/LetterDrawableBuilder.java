// Stand-in for the letter-tile library's builder.
package letters;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.Shape;

/**
 * Fields only, with no building methods.
 */
public class LetterDrawableBuilder {
    public boolean bold;
    public Typeface font = Typeface.DEFAULT;
    public int textStyle;
    public int radius;
    public Shape shape;
    public int color;
    public String text = "";
}
