// Stand-in for the mobile ads SDK's banner size.
package banner;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);
    // As wide as the container (width -1).
    public static final BannerSize DEFAULT = new BannerSize(-1, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);
    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
