// Stand-in for the mobile ads SDK's load error.
package z2;

public final class z0_2 {
    public final int l;

    public z0_2(int code) {
        l = code;
    }
}
