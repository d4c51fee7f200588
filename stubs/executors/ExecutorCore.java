// Stand-in for the download library's executor holder.
package executors;

public class ExecutorCore {
    private static final ExecutorCore core = new ExecutorCore();
    public Object supplier = new ExecutorSupplier();

    public static ExecutorCore getInstance() {
        return core;
    }
}
