/*
 * Prepares Android inputs for a plain JVM build in two phases. First, each .aar under the aars
 * folder is unpacked at most once into aar/<name>. The .class entries of its jars are copied into
 * classes, the package in its manifest is collected, and a non-empty res folder is remembered.
 * Second, these results feed a single aapt command: the project manifest and res, the remembered
 * res folders, the assets folder when present, and the joined package list. A nonzero aapt exit
 * stops the build with the whole command line in the message.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin at generate-sources): unpacks every AAR that
 * maven-dependency-plugin copied into target/aars, puts the classes of its jars into
 * target/classes, and runs aapt once to make com.alteza.pricetool.R, com.alteza.R and the AARs'
 * own R classes, plus the resource apk Robolectric reads.
 *
 * Arguments: project folder, build folder, framework-res.apk.
 */
public class PrepareAndroid {

    /**
     * Applied to the raw manifest text rather than parsed XML, so only the first double-quoted
     * package attribute is read; group 1 is the package name.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path classes = target.resolve("classes");
        Path unpacked = target.resolve("aar");
        Files.createDirectories(classes);
        // Seeded with the fixed package so its R class is always generated; the contains check
        // below keeps each package listed once.
        List<String> packages = new ArrayList<>();
        packages.add("com.alteza");
        List<String> resFolders = new ArrayList<>();
        // listFiles returns null when the aars folder does not exist, for example with no AAR
        // dependencies; then only aapt runs.
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (aars != null) {
            for (File aar : aars) {
                // Every ".aar" in the name is removed, so "x-1.0.aar" unpacks to aar/x-1.0.
                Path dir = unpacked.resolve(aar.getName().replace(".aar", ""));
                // An existing folder is reused as is, so later builds skip unzipping; only a
                // cleaned build folder makes it unpack again.
                if (!Files.isDirectory(dir)) {
                    unzip(aar, dir);
                }
                // extractClasses never overwrites, so for a class found in several jars the first
                // copy seen wins: classes.jar before libs, and earlier AARs before later ones.
                for (File jar : jars(dir)) {
                    extractClasses(jar, classes);
                }
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    Matcher m = PACKAGE.matcher(Files.readString(manifest));
                    if (m.find() && !packages.contains(m.group(1))) {
                        packages.add(m.group(1));
                    }
                }
                File res = dir.resolve("res").toFile();
                String[] children = res.list();
                // list() is null for a missing res folder and empty for an empty one; both are
                // left out of the -S arguments.
                if (children != null && children.length > 0) {
                    resFolders.add(res.getPath());
                }
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -f overwrites existing output, -m writes R sources into package folders under -J, and
        // --auto-add-overlay accepts overlay resources the base folder lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", project.resolve("src/main/res").toString()));
        // Each AAR res folder is added after the project's own -S folder, in the order the AARs
        // were listed.
        for (String res : resFolders) {
            cmd.add("-S");
            cmd.add(res);
        }
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Packages are joined with ':', e.g. "a.b:c.d", so aapt writes one R class per package;
        // args[2] is the framework apk passed to -I.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-I", args[2],
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to this build's console; waitFor blocks until aapt exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
    }

    /**
     * Returns classes.jar first when present, then the jars in libs; the list is empty when the
     * AAR has neither.
     */
    private static List<File> jars(Path dir) {
        List<File> jars = new ArrayList<>();
        File main = dir.resolve("classes.jar").toFile();
        if (main.exists()) {
            jars.add(main);
        }
        File[] libs = dir.resolve("libs").toFile().listFiles((d, n) -> n.endsWith(".jar"));
        if (libs != null) {
            jars.addAll(List.of(libs));
        }
        return jars;
    }

    private static void unzip(File zip, Path dir) throws IOException {
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                // Normalizing folds "..", so an entry whose resolved path lands outside dir fails
                // startsWith and is skipped.
                Path out = dir.resolve(entry.getName()).normalize();
                if (!out.startsWith(dir)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created for every file, because a zip need not list a file's
                    // folders before the file.
                    Files.createDirectories(out.getParent());
                    try (InputStream in = file.getInputStream(entry)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /**
     * Reads the jar as a stream and copies only .class entries, leaving already existing files
     * untouched.
     */
    private static void extractClasses(File jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar.toPath()))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.isDirectory() || !entry.getName().endsWith(".class")) {
                    continue;
                }
                Path out = classes.resolve(entry.getName()).normalize();
                if (!out.startsWith(classes) || Files.exists(out)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Files.copy reads the ZipInputStream only up to the end of the current entry, so
                // the loop can go on to the next one.
                Files.copy(in, out);
            }
        }
    }
}
