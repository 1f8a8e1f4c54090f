// Build step, run by the JDK's source launcher: Maven puts no AAR on a class path, so this puts
// each AAR's classes.jar into target/classes (androidx.test's into target/test-classes) and copies
// its res/ to target/aar-res/<group.artifact>/ for aapt.
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Each AAR's name without its extension decides both outputs. Any name starting with androidx.test
 * routes its classes to test-classes, so for example androidx.test.core.aar fills test-classes and
 * aar-res/androidx.test.core.
 */
public class UnpackAars {

    /**
     * args[0] is the target directory. Every *.aar directly in its aar folder is unpacked in one
     * pass, with no temporary files.
     */
    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(target.resolve("aar"), "*.aar")) {
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path classes = target.resolve(name.startsWith("androidx.test") ? "test-classes" : "classes");
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                        if (entry.getName().equals("classes.jar")) {
                            // The nested jar is read as a zip straight from the outer stream's
                            // current entry. It is left unclosed, because closing it would also
                            // close zip.
                            extract(new ZipInputStream(zip), classes);
                        } else if (entry.getName().startsWith("res/") && !entry.isDirectory()) {
                            // substring(4) drops the res/ prefix, so res/layout/main.xml lands in
                            // aar-res/<name>/layout/main.xml.
                            copy(zip, target.resolve("aar-res").resolve(name).resolve(entry.getName().substring(4)));
                        }
                    }
                }
            }
        }
    }

    private static void extract(ZipInputStream jar, Path dir) throws IOException {
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            // Directory entries are skipped because copy creates each file's parent folders
            // itself.
            if (!entry.isDirectory()) {
                copy(jar, dir.resolve(entry.getName()));
            }
        }
    }

    private static void copy(InputStream in, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        // This copies up to the end of the current zip entry. REPLACE_EXISTING lets a rerun, or a
        // later AAR holding the same path, overwrite earlier output.
        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
    }
}
