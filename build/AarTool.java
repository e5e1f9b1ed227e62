// Build helper run by Maven (exec-maven-plugin): stages the sources less the pom's exclude list, unpacks the AARs that
// Maven resolves (classes into the class folders, res/ and packages for aapt) and runs Debian's aapt to make R and the
// resource package that Robolectric reads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main takes the project directory and the build target directory as its first two arguments, plus
 * an optional third argument of exclude globs. It runs stage, unpacks the runtime list, unpacks
 * the test list, then runs aapt, in that order, because aapt needs the res folders and package
 * names that the runtime unpack collects.
 */
public class AarTool {
    /**
     * Set by main before any other step runs; it holds the project directory that the manifest,
     * res, assets and stubs paths are resolved against.
     */
    static Path base;

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]);
        Path target = Paths.get(a[1]);
        // With no third argument stage gets an empty string, which splits into one empty glob that
        // it skips, so nothing is excluded.
        stage(base.resolve("src/main/java"), target.resolve("src-staged"), a.length > 2 ? a[2] : "");
        List<Path> res = new ArrayList<>();
        List<String> pkgs = new ArrayList<>();
        // Only this call fills res and pkgs; the test call passes nulls, so unpack's hasRes stays
        // false there and test AAR resources never reach aapt.
        unpack(target.resolve("aar-runtime.txt"), target.resolve("classes"), res, pkgs);
        unpack(target.resolve("aar-test.txt"), target.resolve("test-classes"), null, null);
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // -f overwrites existing output, -m writes R under package folders inside the -J
        // directory, -I adds the framework package as a base, and --auto-add-overlay lets later -S
        // folders add resources that the first one lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // aapt gives the leftmost -S folder precedence on a clash, so the app's src/main/res wins
        // over stubs/res, and both win over every AAR res folder added next.
        if (Files.isDirectory(base.resolve("stubs/res"))) { cmd.add("-S"); cmd.add(base.resolve("stubs/res").toString()); }
        for (Path p : res) { cmd.add("-S"); cmd.add(p.toString()); }
        // These three packages always get an R copy even when no AAR names them; the LinkedHashSet
        // below drops a name already read from an AAR manifest while keeping first-seen order.
        pkgs.add("com.tb.design.library");
        pkgs.add("com.tb.framelibrary");
        pkgs.add("com.xiao.nicevideoplayer");
        cmd.addAll(Arrays.asList("-J", r.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", new LinkedHashSet<>(pkgs))));
        // inheritIO puts aapt's messages on the build console; any non-zero exit aborts before the
        // Manifest class is removed.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed");
        // The manifest's <permission>s make aapt write a Manifest class; the project has its own.
        Files.deleteIfExists(r.resolve("com/quaderix/zjyxC/Manifest.java"));
    }

    /**
     * Mirrors src into dst minus the excluded files, and is incremental: a file is copied only
     * when its staged copy is missing or has another modification time, and staged files no longer
     * wanted are deleted.
     */
    static void stage(Path src, Path dst, String excludes) throws IOException {
        List<PathMatcher> ex = new ArrayList<>();
        for (String g : excludes.split("[,\\s]+"))
            if (!g.isEmpty()) ex.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                if (ex.stream().anyMatch(m -> m.matches(rel))) continue;
                Path out = dst.resolve(rel.toString());
                wanted.add(out);
                // COPY_ATTRIBUTES below carries the source's modification time over, so an
                // unchanged source compares equal here on the next run and is not copied again.
                if (Files.exists(out) && Files.getLastModifiedTime(out).equals(Files.getLastModifiedTime(f))) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Deletes staged files with no source left, such as a removed or newly excluded file;
        // directories are left in place.
        if (Files.exists(dst)) try (Stream<Path> s = Files.walk(dst)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
                if (!wanted.contains(f)) Files.delete(f);
        }
    }

    /**
     * list holds AAR paths joined by the platform path separator; a missing or blank list means no
     * work and no class folder is created.
     */
    static void unpack(Path list, Path classes, List<Path> res, List<String> pkgs) throws IOException {
        if (!Files.exists(list)) return;
        String text = new String(Files.readAllBytes(list)).trim();
        if (text.isEmpty()) return;
        Files.createDirectories(classes);
        for (String aar : text.split(File.pathSeparator)) {
            Path f = Paths.get(aar);
            String name = f.getFileName().toString().replace(".aar", "");
            Path dir = classes.getParent().resolve("aars").resolve(name);
            if (!Files.exists(dir)) unzip(f, dir);
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "{classes.jar,libs/*.jar}")) {
                for (Path j : ds) unzipClasses(j, classes);
            }
            // Jars under libs/ are unpacked into the same class folder as classes.jar.
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                for (Path j : ds) unzipClasses(j, classes);
            }
            // Support-library and arch AARs are recognised by those segments of their path; their
            // resources are not handed to aapt.
            boolean support = aar.contains("/com/android/support/") || aar.contains("/android/arch/");
            Path rd = dir.resolve("res");
            boolean hasRes = false;
            // hasRes becomes true only when resources are being collected, the AAR is not a
            // support one, and its res folder has at least one entry.
            if (res != null && !support && Files.isDirectory(rd)) try (Stream<Path> s = Files.list(rd)) {
                hasRes = s.findAny().isPresent();
            }
            if (hasRes) {
                fixIds(rd);
                res.add(rd);
                // Takes the first package="..." attribute in the AAR's manifest; when none is
                // found, the res folder is still passed but no extra R package is added.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                        new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml"))));
                if (m.find()) pkgs.add(m.group(1));
            }
        }
    }

    /**
     * Rewrites the short form <id name="btn" /> in values* XML files to <item type="id"
     * name="btn"/>; a file is written only when something changed, so untouched files keep their
     * timestamps.
     */
    static void fixIds(Path rd) throws IOException {
        try (Stream<Path> s = Files.walk(rd)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String t = new String(Files.readAllBytes(f), "UTF-8");
                String n = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                if (!n.equals(t)) Files.write(f, n.getBytes("UTF-8"));
            }
        }
    }

    /**
     * Extracts every entry below dir, replacing existing files; directory entries only create
     * folders.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Copies every jar entry except directories and META-INF into the class folder. The first copy
     * wins: an existing file is kept, so when two jars carry the same class the one unpacked
     * earlier stays, including one left from an earlier run.
     */
    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF")) continue;
                Path out = classes.resolve(e.getName()).normalize();
                if (Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out);
            }
        }
    }
}
