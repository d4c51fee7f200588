// Stand-in for the download library's executors.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorSupplier {
    public ExecutorService downloadExecutor = Executors.newFixedThreadPool(3,
            new PriorityThreadFactory(Thread.NORM_PRIORITY));
}
