// Stand-in for the runtime library's string concatenation helper.
package text;

public class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
