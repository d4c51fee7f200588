// Stand-in for the letter-tile library's colour palette.
package colors;

import java.util.Arrays;
import java.util.List;

public class ColorPalette {
    public static final ColorPalette DEFAULT = new ColorPalette(Arrays.asList(
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC, 0xFFF06292, 0xFF90A4AE));

    public final List<Integer> colors;

    public ColorPalette(List<Integer> colors) {
        this.colors = colors;
    }
}
