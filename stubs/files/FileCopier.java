// Stand-in for the runtime library's path-based file copy.
package files;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileCopier {
    public static Path copy(Path source, Path target, CopyOption[] options) throws IOException {
        return Files.copy(source, target, options);
    }
}
