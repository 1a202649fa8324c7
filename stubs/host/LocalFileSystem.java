/*
 * Stand-in for the host's file store (the IFileSystem that the host program which loads the engine
 * hands in through the execution context; no registry serves it): the host's scripts and uploaded
 * files are the files under one local directory.
 */
package host;

import com.draritra.sw.kb.lang.closure.IFileSystem;

import java.io.File;
import java.nio.file.Path;

public class LocalFileSystem implements IFileSystem {

    private final Path root;

    public LocalFileSystem(Path root) {
        this.root = root;
    }

    /** The script's file by its path under the root; a path that leaves the root is refused. */
    @Override
    public File getScript(String scriptId) {
        Path file = root.resolve(scriptId).normalize();
        if (!file.startsWith(root.normalize())) {
            throw new IllegalArgumentException("Not under " + root + ": " + scriptId);
        }
        return file.toFile();
    }

    @Override
    public File getUploadedFile(String file) {
        return getScript(file);
    }
}
