/*
 * Rewrites a jar in place. It reads each entry of the jar named by the first argument and passes
 * every .class entry through ASM with a remapper that swaps the first matching old package prefix
 * in RULES for its new one. Every other entry is copied unchanged, and the new archive is built in
 * memory before it overwrites the file. Entry names stay as they were; only the type references
 * inside class files change.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites, in place, a jar of classes written against the old Android support library onto the
 * AndroidX names that the rest of the build uses (what Android's Jetifier does in a Gradle build).
 * build/prepare.sh runs it on the SmartRefreshLayout AARs' classes.jar.
 */
public class Jetify {
    /**
     * Rules are checked top to bottom and the first prefix match wins, so the longer v4/view
     * entries must stay above android/support/v4/view/. For example,
     * android/support/v4/view/animation/X becomes androidx/interpolator/view/animation/X, not
     * androidx/core/view/animation/X.
     */
    static final String[][] RULES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] rule : RULES) {
                    if (name.startsWith(rule[0])) {
                        return rule[1] + name.substring(rule[0].length());
                    }
                }
                return name;
            }
        };
        // The output is buffered in memory because the result replaces the jar that is still being
        // read.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // Each entry is new and carries only the name, so the old size and CRC, which no
                // longer fit rewritten bytes, are not carried over.
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        Files.write(jar, out.toByteArray());
    }
}
