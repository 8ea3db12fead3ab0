// The Android part of the Maven build (run by maven-antrun-plugin in generate-sources; there is no
// Android SDK or Gradle here). It copies src/main/java less the pom's exclusion list to target/src,
// unpacks the AAR libraries (classes into target/classes, resources into target/aar-res), turns
// src/main/aidl into Java with Debian's aidl, compiles src/main/res with the libraries' resources
// into target/resources.ap_ with Debian's aapt, compiles the generated R classes, and writes the
// test_config.properties through which Robolectric finds the manifest, resources and assets.
// Usage: java build/AndroidBuild.java <framework-res.apk> "<excluded paths under src/main/java>"
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.tools.ToolProvider;

public class AndroidBuild {
    /**
     * Root of every output here; main clears only the listed subdirectories of it, so test-classes
     * and resources.ap_ from an earlier run stay until they are overwritten.
     */
    static final Path TARGET = Path.of("target");
    /**
     * Receives the classes of every main AAR and the compiled R classes.
     */
    static final Path CLASSES = TARGET.resolve("classes");
    /**
     * One subdirectory per AAR, holding that AAR's res tree, plus the ids subdirectory written by
     * rewriteLibraryResources.
     */
    static final Path AAR_RES = TARGET.resolve("aar-res");
    /** API level of Debian's framework-res.apk: library resources for newer levels are left out. */
    static final int FRAMEWORK_API = 29;
    /**
     * Takes the first package attribute of an AAR manifest; each package becomes an
     * --extra-packages entry, so aapt also writes an R class under that package.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Matches a macro whose body holds no '<'; group 1 is the name, group 2 the value.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern ID_REF = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"");

    /**
     * The steps depend on their order: unpack fills resDirs and packages, the rewrite edits and
     * extends resDirs, aapt then writes the R sources, and compileR compiles them.
     */
    public static void main(String[] args) throws Exception {
        String frameworkRes = args[0];
        List<PathMatcher> excludes = new ArrayList<>();
        for (String glob : args[1].trim().split("\\s+")) {
            if (!glob.isEmpty()) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
        }
        // Files.copy in copySources and unpack does not replace existing files, so these
        // directories must be empty first.
        for (String dir : List.of("classes", "src", "aar-res", "generated-sources/aidl", "generated-sources/r")) {
            delete(TARGET.resolve(dir));
        }
        copySources(Path.of("src/main/java"), TARGET.resolve("src"), excludes);

        // Index 0 must stay the app's own res: rewriteLibraryResources leaves it unchanged by
        // skipping it in subList(1, ...) and scanning it through get(0).
        List<String> resDirs = new ArrayList<>(List.of("src/main/res"));
        // Sorted and duplicate-free, so two AARs with the same package add one entry.
        TreeSet<String> packages = new TreeSet<>();
        // list sorts the files, so resource directories and overwritten classes come out in the
        // same order on every run. Test AARs pass null, which skips their resources and manifest.
        for (Path aar : list(TARGET.resolve("aar"))) unpack(aar, CLASSES, resDirs, packages);
        for (Path aar : list(TARGET.resolve("aar-test"))) unpack(aar, TARGET.resolve("test-classes"), null, null);
        rewriteLibraryResources(resDirs);

        aidl();
        aapt(frameworkRes, resDirs, packages);
        compileR();
        writeTestConfig();
    }

    /**
     * Exclusion is tested on the path relative to from, so the globs need no src/main/java prefix.
     */
    static void copySources(Path from, Path to, List<PathMatcher> excludes) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            // The cast to Iterable gives a plain loop, so the checked IOException of Files.copy
            // can propagate.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = from.relativize(file);
                if (excludes.stream().anyMatch(m -> m.matches(rel))) continue;
                Files.createDirectories(to.resolve(rel).getParent());
                Files.copy(file, to.resolve(rel));
            }
        }
    }

    /** Classes of an AAR go to classesDir; its res/ (for aapt) to target/aar-res/NAME/res. */
    static void unpack(Path aar, Path classesDir, List<String> resDirs, TreeSet<String> packages) throws IOException {
        // For example, "core-1.2.aar" gives "core-1.2", and its resources land under
        // target/aar-res/core-1.2/res.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path res = AAR_RES.resolve(name);
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : zip.stream().map(ZipEntry.class::cast).toList()) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and any jar under libs/ are unpacked into the same directory; a
                // class found in two jars keeps the copy from the later one.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipClasses(zip.getInputStream(e), classesDir);
                } else if (resDirs != null && n.startsWith("res/") && !newerThanFramework(n)) {
                    Path out = res.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out);
                    }
                    hasRes = true;
                } else if (packages != null && n.equals("AndroidManifest.xml")) {
                    // Only the first package attribute counts, and a manifest without one adds
                    // nothing.
                    Matcher m = PACKAGE.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        // Only AARs that actually contributed a resource file become an aapt -S directory.
        if (hasRes) resDirs.add(res.resolve("res").toString());
    }

    /**
     * Looks only at the qualifier directory. For "res/values-v31/values.xml" the prefix is
     * "res/values-v31/", -v31 is found, and 31 > 29 leaves the file out. "res/drawable-v21/a.xml"
     * is kept, and so is "res/layout/a.xml", which has no -v part.
     */
    static boolean newerThanFramework(String entry) {
        Matcher m = Pattern.compile("-v(\\d+)(-|/)").matcher(entry.substring(0, entry.indexOf('/', 4) + 1));
        return m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API;
    }

    /**
     * The nested jar is read as a stream. Directories and META-INF are skipped, except Kotlin
     * module files. Existing files are replaced.
     */
    static void unzipClasses(InputStream jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Kotlin finds top-level functions through META-INF/*.kotlin_module.
                if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * aapt v1 does not know some newer resource syntax of the libraries; their unpacked copies are
     * rewritten: {@code <id>} as {@code <item type="id">}, macros inlined, percent dimens as
     * fractions, no format on re-declared android: attrs; android:lStar, newer than the framework,
     * is dropped from colour lists and kept in styleables as a local attr (for R's field name); and every {@code @id/} referenced anywhere is declared up front.
     */
    static void rewriteLibraryResources(List<String> resDirs) throws IOException {
        // Filled from all library files before any file is rewritten, so a macro from one file can
        // be inlined in another. If a name is defined twice, the later value wins.
        Map<String, String> macros = new LinkedHashMap<>();
        List<Path> xml = new ArrayList<>();
        for (String dir : resDirs.subList(1, resDirs.size())) {
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                files.filter(f -> f.toString().endsWith(".xml")).forEach(xml::add);
            }
        }
        // The first pass only collects macros; the second pass needs the full map.
        for (Path f : xml) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        TreeSet<String> ids = new TreeSet<>();
        for (Path f : xml) {
            String s = Files.readString(f);
            // The macro definitions are removed first, then the rewrites run in turn. For example,
            // <id name="a"/> becomes <item type="id" name="a"/>, and <dimen name="w">50%</dimen>
            // becomes a fraction item.
            String t = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                    .replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>")
                    .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // A reference is replaced only when followed by '<' or '"', so "@macro/ab" never hits
            // inside "@macro/abc".
            for (Map.Entry<String, String> macro : macros.entrySet()) {
                t = t.replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<")
                        .replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"");
            }
            // Unchanged files are not rewritten.
            if (!t.equals(s)) Files.writeString(f, t);
            // Ids are read from the rewritten text, so inlined macro values that contain @id/ are
            // counted too.
            Matcher m = ID_REF.matcher(t);
            while (m.find()) ids.add(m.group(1));
        }
        // The app's own res is scanned for ids but never edited.
        try (Stream<Path> files = Files.walk(Path.of(resDirs.get(0)))) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                Matcher m = ID_REF.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
        // Sorted, one line per id. For example, "@id/title" used in three files gives a single
        // <item type="id" name="title"/>.
        StringBuilder b = new StringBuilder("<resources>\n");
        for (String id : ids) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Path idsFile = AAR_RES.resolve("ids/res/values/ids.xml");
        Files.createDirectories(idsFile.getParent());
        Files.writeString(idsFile, b.append("</resources>\n").toString());
        // Added as the last resource directory, after every AAR.
        resDirs.add(AAR_RES.resolve("ids/res").toString());
    }

    /**
     * Without src/main/aidl nothing is generated.
     */
    static void aidl() throws Exception {
        Path src = Path.of("src/main/aidl");
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".aidl"))::iterator) {
                // A file that only declares a parcelable, such as "package a.b; parcelable Foo;",
                // yields no Java and is not passed to aidl. It stays readable to the other files
                // through -I.
                if (Files.readString(f).matches("(?s)\\s*(package [\\w.]+;)?\\s*parcelable \\w+;\\s*")) continue;
                run("aidl", "--lang=java", "-I" + src, "-pbuild/framework.aidl",
                        "-o" + TARGET.resolve("generated-sources/aidl"), f.toString());
            }
        }
    }

    /**
     * -m puts R sources in package directories under -J. --auto-add-overlay lets later -S
     * directories add resources that the first one lacks. -F writes the resource package that
     * writeTestConfig points to.
     */
    static void aapt(String frameworkRes, List<String> resDirs, TreeSet<String> packages) throws Exception {
        Path gen = TARGET.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", frameworkRes,
                "-J", gen.toString(), "-F", TARGET.resolve("resources.ap_").toString()));
        for (String dir : resDirs) cmd.addAll(List.of("-S", dir));
        // -A is passed only when the assets directory exists.
        if (Files.isDirectory(Path.of("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        // For example, packages a.b and c.d give "a.b:c.d".
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        run(cmd.toArray(String[]::new));
    }

    /**
     * Runs javac in this JVM and writes the R classes to target/classes; a non-zero result stops
     * the build.
     */
    static void compileR() throws IOException {
        List<String> args = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "-d", CLASSES.toString()));
        try (Stream<Path> files = Files.walk(TARGET.resolve("generated-sources/r"))) {
            files.filter(p -> p.toString().endsWith(".java")).forEach(p -> args.add(p.toString()));
        }
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(String[]::new)) != 0) {
            throw new IllegalStateException("javac failed on the generated R classes");
        }
    }

    /**
     * Robolectric reads this file from the test classpath. Paths are absolute so they resolve from
     * any working directory. The assets path is written even when that directory is absent.
     */
    static void writeTestConfig() throws IOException {
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Path base = Path.of("").toAbsolutePath();
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + base.resolve("target/resources.ap_")
                + "\nandroid_merged_assets=" + base.resolve("src/main/assets")
                + "\nandroid_custom_package=com.teldevo.web.app.c\n");
    }

    /**
     * The tool's output goes straight to the build log. The error message is cut to 300
     * characters, because an aapt command with many -S directories is long.
     */
    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
    }

    /**
     * A missing directory gives an empty list, so a build without AARs still runs.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> files = Files.list(dir)) {
            return files.sorted().toList();
        }
    }

    /**
     * Reverse order visits children before their parent directory, so each directory is empty when
     * it is deleted.
     */
    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
