/*
 * Makes AAR and jar dependencies usable by a plain Maven build, in a fixed order. unpackAll wipes
 * and refills the two module trees. jetify adds its rewritten artifacts to target/aar as extra
 * module directories. extractClasses merges each module's jars into one classes tree, and runAapt2
 * compiles every module's res before a single link. Each step lists the directory the step before
 * it filled, so reordering them loses modules. Any non-zero aapt2 exit becomes an IOException that
 * main lets escape, which stops the run.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by maven-antrun in generate-sources (Maven puts no AAR on a class path and has no aapt step):
 * unpacks the AARs, jetifies the artifacts built on the old support library, puts every classes.jar and libs/*.jar
 * on the compile and test class path, runs Debian's aapt2 (R.java for the app, the modules and the libraries,
 * and the resource apk) and writes the properties file that Robolectric reads in a build without Gradle.
 *
 * Arguments: project dir, target dir, framework-res.apk, extra R packages (colon-separated).
 */
public class AarTool {

    public static void main(String[] args) throws Exception {
        // The four arguments are positional and all required; with fewer, the run fails with
        // ArrayIndexOutOfBoundsException before any file is touched.
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String frameworkRes = args[2];
        String extraPackages = args[3];

        Path aar = target.resolve("aar");
        Path aarTest = target.resolve("aar-test");
        // Wiped first so that directories left by AARs that are no longer present reach neither
        // the class path nor the aapt2 link.
        delete(aar);
        delete(aarTest);
        unpackAll(target.resolve("aar-files"), aar);
        unpackAll(target.resolve("aar-test-files"), aarTest);
        // Runs after unpackAll because it writes into the same aar tree; if a jetified artifact
        // has the same base name as an unpacked one, its entries overwrite the unpacked files.
        jetify(target.resolve("jetify-in"), aar, target.resolve("jetified"));

        extractClasses(aar, target.resolve("classes"));
        extractClasses(aarTest, target.resolve("test-classes"));

        runAapt2(base, target, aar, frameworkRes, extraPackages);

        Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        // The apk path is the -o output of the link in runAapt2, so this file is written only
        // after linking succeeded.
        Files.writeString(props, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n");
    }

    private static void unpackAll(Path from, Path to) throws IOException {
        // Created even when there is nothing to unpack, because extractClasses and runAapt2 list
        // this directory without checking that it exists.
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> files = Files.list(from)) {
            // Sorted so the unpack order, and with it which file wins a clash, is the same on
            // every run; files not ending in .aar are ignored.
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                if (f.toString().endsWith(".aar")) {
                    unzip(f, to.resolve(stripExtension(f)));
                }
            }
        }
    }

    private static void jetify(Path from, Path aar, Path work) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        delete(work);
        Files.createDirectories(work);
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        try (Stream<Path> files = Files.list(from)) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                Path out = work.resolve(f.getFileName());
                // Each artifact is transformed on its own into a file of the same name under work,
                // e.g. jetify-in/foo.aar becomes jetified/foo.aar.
                processor.transform2(Set.of(new FileMapping(f.toFile(), out.toFile())), true, false);
                // A jar gets a directory shaped like an AAR module, e.g. bar.jar becomes
                // aar/bar/classes.jar, so extractClasses and runAapt2 treat both kinds alike.
                Path dir = aar.resolve(stripExtension(f));
                if (f.toString().endsWith(".aar")) {
                    unzip(out, dir);
                } else {
                    Files.createDirectories(dir);
                    Files.copy(out, dir.resolve("classes.jar"), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void extractClasses(Path aarDir, Path classes) throws IOException {
        Files.createDirectories(classes);
        try (Stream<Path> dirs = Files.list(aarDir)) {
            // All jars go into the one classes directory: modules in sorted order, and within
            // each, classes.jar before the sorted libs jars; a later entry with the same path
            // replaces an earlier one.
            for (Path d : (Iterable<Path>) dirs.sorted()::iterator) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(d.resolve("classes.jar"))) {
                    jars.add(d.resolve("classes.jar"));
                }
                if (Files.isDirectory(d.resolve("libs"))) {
                    try (Stream<Path> libs = Files.list(d.resolve("libs"))) {
                        libs.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    unzip(jar, classes);
                }
            }
        }
    }

    private static void runAapt2(Path base, Path target, Path aar, String frameworkRes, String extraPackages)
            throws IOException, InterruptedException {
        Path flat = target.resolve("aapt2");
        Path gen = target.resolve("generated-sources/r");
        // Both outputs are deleted first so that stale R sources or compiled res of a removed
        // library do not survive.
        delete(flat);
        delete(gen);
        Files.createDirectories(flat);
        Files.createDirectories(gen);

        // Compiled res zips are appended as -R and assets as -A, then extra packages and stable
        // ids; the link runs only after every compile succeeded.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", frameworkRes,
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--java", gen.toString(), "-o", target.resolve("resources.ap_").toString(), "--auto-add-overlay"));
        // Keeps the order in which packages are first seen and drops a package that several
        // libraries, or the extra list, name again.
        Set<String> packages = new LinkedHashSet<>();
        List<String> assets = new ArrayList<>();
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            assets.add(base.resolve("src/main/assets").toString());
        }
        try (Stream<Path> dirs = Files.list(aar)) {
            for (Path d : (Iterable<Path>) dirs.sorted()::iterator) {
                if (Files.isDirectory(d.resolve("assets"))) {
                    assets.add(d.resolve("assets").toString());
                }
                // A res tree with no regular file is skipped, so that module adds no -R zip and no
                // package, though its assets were already taken.
                if (!Files.isDirectory(d.resolve("res")) || isEmpty(d.resolve("res"))) {
                    continue;
                }
                Path out = flat.resolve(d.getFileName() + ".zip");
                exec(List.of("aapt2", "compile", "--dir", d.resolve("res").toString(), "-o", out.toString()));
                link.add("-R");
                link.add(out.toString());
                String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
                if (pkg != null) {
                    packages.add(pkg);
                }
            }
        }
        Path appRes = base.resolve("src/main/res");
        // The app's res is added after all libraries; since aapt2 gives -R inputs overlay
        // semantics, where the last conflicting resource wins, app values override library ones.
        if (Files.isDirectory(appRes) && !isEmpty(appRes)) {
            Path out = flat.resolve("app.zip");
            exec(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", out.toString()));
            link.add("-R");
            link.add(out.toString());
        }
        for (String a : assets) {
            link.add("-A");
            link.add(a);
        }
        // Blank pieces are dropped and the rest trimmed, e.g. " a : b" gives a and b, and "a::b"
        // gives a and b.
        for (String p : extraPackages.split(":")) {
            if (!p.isBlank()) {
                packages.add(p.trim());
            }
        }
        link.add("--extra-packages");
        link.add(String.join(":", packages));
        // resource ids that the code writes as numbers (HelpActivity's video poster) keep their values
        Path stableIds = base.resolve("src/main/stable-ids.txt");
        if (Files.exists(stableIds)) {
            link.add("--stable-ids");
            link.add(stableIds.toString());
        }
        exec(link);
    }

    private static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        // Takes the first package attribute in the raw text, with spaces allowed around =, e.g.
        // package = "com.x.y" gives com.x.y; no match gives null.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    private static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Walks the whole tree, so a tree holding only empty directories counts as empty.
            return s.noneMatch(Files::isRegularFile);
        }
    }

    private static void exec(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", cmd));
        }
    }

    private static String stripExtension(Path f) {
        String name = f.getFileName().toString();
        // Cuts at the last dot, e.g. foo-1.0.aar gives foo-1.0; a name with no dot makes substring
        // throw StringIndexOutOfBoundsException.
        return name.substring(0, name.lastIndexOf('.'));
    }

    private static void unzip(Path zip, Path to) throws IOException {
        Files.createDirectories(to);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Any entry whose normalized path falls outside the target directory, e.g. ../x,
                // is skipped and not written.
                if (!out.startsWith(to)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created here as well, because a zip need not list its
                    // directories as entries.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // A child path sorts after its parent, so reverse order deletes contents before their
            // directory, and each directory is empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
