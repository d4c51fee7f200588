// Stand-in for the download library's executor holder.
package executors;

public class ExecutorCore {
    private static final ExecutorCore core = new ExecutorCore();
    public ExecutorSupplier supplier = new ExecutorSupplier();

    public static ExecutorCore getInstance() {
        return core;
    }
}
