// Stand-in for the store/consent SDK's shared component holder.
package consent;

public final class ConsentStore {
    public static ConsentComponent component;
}
