// Stand-in for the image-loading library's executor; queued tasks must be Comparable.
package images;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LoaderExecutor extends ThreadPoolExecutor {
    public LoaderExecutor(int core, int max, long keepAlive, TimeUnit unit,
            PriorityBlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory);
    }
}
