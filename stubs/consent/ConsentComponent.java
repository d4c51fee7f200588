// Stand-in for the store/consent SDK's component.
package consent;

import java.util.function.Supplier;

/**
 * Its supplier hands back the one ConsentInfo built here.
 */
public final class ConsentComponent {
    public final ConsentModule module;
    public final Supplier<ConsentInfo> infoProvider;

    public ConsentComponent(ConsentModule module) {
        this.module = module;
        ConsentInfo info = new ConsentInfo();
        infoProvider = () -> info;
    }
}
