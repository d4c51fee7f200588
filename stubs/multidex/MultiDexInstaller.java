// Stand-in for the multidex support library's installer.
package multidex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

public final class MultiDexInstaller {
    public static final HashSet<File> installedApks = new HashSet<>();
    // A VM of major version 2 or later (ART, or a JVM that reads the whole class path) loads every
    // class itself; only Dalvik 1.x needs secondary dex files patched in.
    public static final boolean vmHasMultidexSupport =
            System.getProperty("java.vm.version", "").matches("([2-9]|\\d{2,})\\b.*");

    public static void install(Context context, File sourceApk, File dataDir) {
        installedApks.add(sourceApk);
    }
}
