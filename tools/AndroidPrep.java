// Build step run by maven-antrun-plugin (<java sourcefile=...>) in generate-sources.
// 1. jetifies AARs that still use the old support library (mosby3, caldroid),
// 2. unpacks classes.jar (+ libs/*.jar) of every AAR into target/classes (main scope)
//    or target/test-classes (test-only AARs), so kotlinc, javac and surefire all see them,
// 3. rewrites AAR values XML that aapt v1 rejects, runs aapt (v1, Debian) over src/main/res +
//    every AAR's res -> app R.java (also under --same-r's package), target/resources.ap_ and
//    target/R.txt, then writes an R.java per AAR package with the symbols of that AAR's R.txt and the app's (final) ids,
// 4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main makes one pass: it reads --key value pairs, unpacks every AAR under target/aars/main and
 * then target/aars/test, collects their res folders and, per manifest package, their R.txt files,
 * then rewrites the libraries' values XML, runs aapt once over everything, and builds one R class
 * per library package from the merged target/R.txt. The static fields base and target are set at
 * the start of main. The jetifier Processor is built on the first jetify call and reused for later
 * AARs. Unpacked AARs under target/aar-unpacked are kept between runs, so only new AAR names are
 * unzipped again, but their classes are copied out on every run.
 */
public class AndroidPrep {
  static Path base, target;

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Arguments are read as pairs with a leading "--" stripped from each key, so "--package a.b
    // --same-r c.d" gives keys package and same-r; a trailing key without a value is dropped, and
    // a repeated key keeps its last value.
    for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    base = Paths.get(o.getOrDefault("basedir", ".")).toAbsolutePath();
    target = base.resolve("target");
    String aapt = o.getOrDefault("aapt", "aapt");
    String frameworkRes = o.getOrDefault("framework-res", "/usr/share/android-framework-res/framework-res.apk");
    String appPackage = o.get("package");
    long t0 = System.currentTimeMillis();

    Path unpacked = target.resolve("aar-unpacked");
    List<Path> resDirs = new ArrayList<>();
    Set<String> seen = new HashSet<>();
    Map<String, List<Path>> libSymbols = new TreeMap<>();  // package -> R.txt files
    // main is scanned before test, so an AAR on both class paths lands in target/classes, and the
    // seen set makes the test pass skip it.
    for (String scope : List.of("main", "test")) {
      Path dir = target.resolve("aars").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      List<Path> aars;
      try (Stream<Path> s = Files.list(dir)) {
        // Sorting keeps the unpack order, and so the order of res folders handed to aapt, the same
        // on every run.
        aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      Path classesOut = target.resolve(scope.equals("main") ? "classes" : "test-classes");
      Files.createDirectories(classesOut);
      for (Path aar : aars) {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        if (!seen.add(name)) continue;  // aars/test holds every AAR of the test class path
        Path out = unpacked.resolve(name);
        // An existing unpack folder is reused as it is, so a jetify or unzip step runs again only
        // after that folder is deleted.
        if (!Files.isDirectory(out)) {
          Path src = aar;
          if (!name.startsWith("androidx.") && needsJetifier(aar)) {  // androidx.core keeps some android.support names on purpose
            Path jet = target.resolve("aars-jetified").resolve(aar.getFileName());
            Files.createDirectories(jet.getParent());
            jetify(aar, jet);
            src = jet;
            System.out.println("[android-prep] jetified " + name);
          }
          // Reached only when out is not a directory, so this removes a stray file of that name,
          // if any, before every entry is unzipped.
          deleteTree(out);
          unzip(src, out, e -> true);
        }
        // classes of the AAR onto the class path
        Path cj = out.resolve("classes.jar");
        // Entries under META-INF are skipped, except META-INF/services, so the manifests and
        // signature files of many jars are not copied into the shared class folder.
        if (Files.exists(cj)) unzip(cj, classesOut, AndroidPrep::isClassOrResource);
        // The patch has to follow the copy above, and runs on every build, because that copy
        // overwrites CaldroidFragment.class each time.
        if (name.startsWith("com.roomorama.caldroid")) patchCaldroidOnDetach(classesOut);
        Path libs = out.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
          for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
            unzip(j, classesOut, AndroidPrep::isClassOrResource);
        }
        // resources and the package its R class lives in
        Path res = out.resolve("res");
        // A res folder that holds only empty subfolders is left out of the aapt call.
        if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
        Path man = out.resolve("AndroidManifest.xml");
        Path rtxt = out.resolve("R.txt");
        // An AAR with an empty or absent R.txt gets no R class of its own; the package is the
        // first package="..." found in the raw manifest text.
        if (Files.exists(man) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
          // AARs that declare the same package add to one list, and their symbols are merged into
          // a single R class later.
          if (m.find()) libSymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
        }
      }
    }
    long t1 = System.currentTimeMillis();

    // Must run before aapt because it rewrites the unpacked AAR values files in place; the app's
    // own files are only read.
    normalizeValues(base.resolve("src/main/res"), resDirs);
    long t1b = System.currentTimeMillis();

    // aapt: R.java for app + all library packages, and the binary resource package
    Path gen = target.resolve("generated-sources").resolve("r");
    // Emptying the folder first means no R class is left behind for an AAR that is no longer
    // present.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = target.resolve("resources.ap_");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    // With several -S folders aapt gives precedence to the first match, so the app's res, added
    // first, wins over the AARs'; --output-text-symbols writes the merged table to target/R.txt.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", target.toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // The app's package and the --same-r package take their R classes from aapt's output, not from
    // AAR symbols, so they are dropped from the per-library list.
    libSymbols.remove(appPackage);
    String sameR = o.get("same-r");  // another package whose R carries the app's symbols and ids
    if (sameR != null) libSymbols.remove(sameR);
    // The saved command has one argument per continued shell line, and the failure message below
    // points to it.
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    // stdout and stderr both go to target/aapt.log, which is printed only when aapt exits with a
    // non-zero code.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
        .redirectOutput(target.resolve("aapt.log").toFile()).start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.out.println(Files.readString(target.resolve("aapt.log")));
      throw new RuntimeException("aapt failed (" + rc + "), see target/aapt.log and target/aapt-command.txt");
    }
    // The copy is the app's R.java with only its package line changed, so both classes carry the
    // same symbols and ids.
    if (sameR != null) {
      Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
      Path copy = gen.resolve(sameR.replace('.', '/')).resolve("R.java");
      Files.createDirectories(copy.getParent());
      Files.writeString(copy, Files.readString(appR).replace("package " + appPackage + ";", "package " + sameR + ";"));
    }
    // R classes of the libraries: only the symbols each AAR's R.txt names, with the app's ids
    // (aapt's --extra-packages would write every symbol into every package: ~70 MB of Java)
    Map<String, String> ids = new HashMap<>();
    // Each merged line reads value type, resource type, name, value: "int string app_name
    // 0x7f0e001b" is stored under "string app_name" as "int 0x7f0e001b"; the limit of 4 keeps a
    // spaced int[] value such as "{ 0x7f04002a, 0x7f04002b }" in one field.
    for (String line : Files.readAllLines(target.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    int missing = 0;
    for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
      Map<String, TreeSet<String>> byType = new TreeMap<>();
      for (Path rtxt : e.getValue())
        for (String line : Files.readAllLines(rtxt)) {
          String[] f = line.split(" ", 4);
          // Only the type and name of a library line are used; its own value is replaced by the
          // app's id from the merged table.
          if (f.length < 3) continue;
          String v = ids.get(f[1] + " " + f[2]);
          // A library symbol that the merged table lacks is counted and left out of its R class.
          if (v == null) { missing++; continue; }
          String[] tv = v.split(" ", 2);
          // An int[] symbol, a styleable array, keeps its brace list as its initializer; every
          // other symbol becomes a plain int constant.
          String decl = tv[0].equals("int[]")
              ? "public static final int[] " + f[2] + " = " + tv[1] + ";"
              : "public static final int " + f[2] + " = " + tv[1] + ";";
          // Values come from the merged table, so one name listed in two R.txt files of a package
          // yields identical lines, which the TreeSet keeps once and in sorted order.
          byType.computeIfAbsent(f[1], k -> new TreeSet<>()).add(decl);
        }
      // Each library R has the shape aapt writes: a final class with a private constructor and one
      // nested final class per resource type, ordered by type name.
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeSet<String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String d : t.getValue()) sb.append("    ").append(d).append("\n");
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path rj = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(rj.getParent());
      Files.writeString(rj, sb.toString());
    }
    if (missing > 0) System.out.println("[android-prep] " + missing + " symbols named in AAR R.txt files are not in the merged table (skipped)");
    long t2 = System.currentTimeMillis();

    // Robolectric "build system API" config (binary resources mode)
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPackage + "\n");
    System.out.printf("[android-prep] %d res dirs, %d library R classes; unpack+jetify %d ms, values fix %d ms, aapt %d ms%n",
        resDirs.size(), libSymbols.size(), t1 - t0, t1b - t1, t2 - t1b);
  }

  // Caldroid's onDetach nulls Fragment.mChildFragmentManager by reflection (a support-library workaround);
  // androidx.fragment then throws a NullPointerException in performDetach. Its body becomes super.onDetach() alone.
  static void patchCaldroidOnDetach(Path classesOut) throws IOException {
    // CaldroidFragment.class must already be in classesOut from the jar copy, or readAllBytes
    // throws.
    Path cls = classesOut.resolve("com/roomorama/caldroid/CaldroidFragment.class");
    org.objectweb.asm.ClassReader reader = new org.objectweb.asm.ClassReader(Files.readAllBytes(cls));
    org.objectweb.asm.ClassWriter writer = new org.objectweb.asm.ClassWriter(reader, org.objectweb.asm.ClassWriter.COMPUTE_MAXS);
    reader.accept(new org.objectweb.asm.ClassVisitor(org.objectweb.asm.Opcodes.ASM7, writer) {
      @Override
      public org.objectweb.asm.MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
        org.objectweb.asm.MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
        // Every method except onDetach()V passes through unchanged.
        if (!name.equals("onDetach") || !desc.equals("()V")) return mv;
        // The new body is written straight to the writer's visitor, and returning null at the end
        // makes the reader drop the original onDetach code.
        mv.visitCode();
        mv.visitVarInsn(org.objectweb.asm.Opcodes.ALOAD, 0);
        // Loads this and calls Fragment.onDetach non-virtually, the bytecode form of
        // super.onDetach(), then returns.
        mv.visitMethodInsn(org.objectweb.asm.Opcodes.INVOKESPECIAL, "androidx/fragment/app/Fragment", "onDetach", "()V", false);
        mv.visitInsn(org.objectweb.asm.Opcodes.RETURN);
        // The zero sizes are placeholders; COMPUTE_MAXS makes the writer work out the stack and
        // local sizes.
        mv.visitMaxs(0, 0);
        mv.visitEnd();
        return null;
      }
    }, 0);
    Files.write(cls, writer.toByteArray());
  }

  static boolean isClassOrResource(String name) {
    // META-INF/MANIFEST.MF gives false, while META-INF/services/x and com/x/A.class give true.
    return !name.startsWith("META-INF/") || name.startsWith("META-INF/services/");
  }

  static boolean hasFiles(Path dir) throws IOException {
    // True as soon as one regular file turns up at any depth.
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  // an AAR needs jetifier if its classes or XML mention the old support library
  static boolean needsJetifier(Path aar) throws IOException {
    // Class files spell type names with slashes and XML with dots, hence two needles; ISO-8859-1
    // turns each char into exactly one byte.
    byte[] needle1 = "android/support/".getBytes(StandardCharsets.ISO_8859_1);
    byte[] needle2 = "android.support.".getBytes(StandardCharsets.ISO_8859_1);
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.getName().equals("classes.jar")) {
          // The inner stream reads classes.jar straight out of the AAR stream without extracting
          // it; it is not closed because that would also close the outer stream.
          ZipInputStream inner = new ZipInputStream(z);
          for (ZipEntry ie; (ie = inner.getNextEntry()) != null; ) {
            if (ie.getName().endsWith(".class") && contains(inner.readAllBytes(), needle1)) return true;
          }
        } else if (e.getName().endsWith(".xml") && contains(z.readAllBytes(), needle2)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Tries each start i and compares byte by byte: for hay "abcd" and n "cd" the match is found at
   * i = 2; an empty needle matches at once.
   */
  static boolean contains(byte[] hay, byte[] n) {
    outer:
    for (int i = 0; i + n.length <= hay.length; i++) {
      for (int j = 0; j < n.length; j++) if (hay[i + j] != n[j]) continue outer;
      return true;
    }
    return false;
  }

  // Types that libraries put into android.support packages themselves and that jetifier's
  // default map lacks (mosby3 utils-fragment 3.1.1 reaches into Fragment's package).
  static final String[][] EXTRA_TYPES = {
    {"android/support/v4/app/BackstackAccessor", "androidx/fragment/app/BackstackAccessor"},
  };
  /**
   * Built on the first jetify call and shared by every later AAR in the same run.
   */
  static Processor processor;

  @SuppressWarnings("deprecation")
  static void jetify(Path in, Path out) throws IOException {
    if (processor == null) {
      String txt;
      // The default mapping config inside the jetifier jar is read as text so extra type pairs can
      // be spliced into it.
      try (InputStream is = ConfigParser.class.getResourceAsStream("/default.generated.config")) {
        txt = new String(is.readAllBytes(), StandardCharsets.UTF_8);
      }
      StringBuilder extra = new StringBuilder();
      for (String[] t : EXTRA_TYPES) extra.append("\n      \"").append(t[0]).append("\": \"").append(t[1]).append("\",");
      // Inserts the pairs right after the opening brace of the "types" map; 10 is the length of
      // "\"types\": {", and each pair ends in a comma because the default entries follow.
      int i = txt.indexOf("\"types\": {");
      txt = txt.substring(0, i + 10) + extra + txt.substring(i + 10);
      processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.parseFromString(txt),
          false, false, false, false, true, null);
    }
    Processor proc = processor;
    proc.transform2(Set.of(new FileMapping(in.toFile(), out.toFile())), true, false);
  }

  interface Filter { boolean test(String name); }

  /**
   * After normalization, entries that resolve outside dest, such as ../x, are skipped; existing
   * files are replaced, so a later zip wins on a shared name.
   */
  static void unzip(Path zip, Path dest, Filter f) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.test(e.getName())) continue;
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) continue;
        Files.createDirectories(t.getParent());
        // Copies only the current entry, because the zip stream stops at that entry's end.
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Reverse path order puts children before their parent, so each directory is empty when it is
   * deleted.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  // ---- make AAR values (written for aapt2) acceptable to aapt v1 ----
  // aapt1 rejects: <id name=../> (wants <item type="id">), a format on android:* attrs, and any
  // second definition of an enum/flag attr, even an identical one (constraintlayout repeats
  // its attrs in every styleable). Keep one definition per attr (the app's, else the first
  // with enum/flag children, else the first with a format), strip the rest to references.
  static void normalizeValues(Path appRes, List<Path> libRes) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Map<Path, org.w3c.dom.Document> docs = new LinkedHashMap<>();
    Map<String, org.w3c.dom.Element> best = new HashMap<>();
    Set<String> appDefined = new HashSet<>();
    List<Path> all = new ArrayList<>();
    // The app's folder is scanned only to learn which attrs it defines; its documents are not kept
    // and so are never rewritten.
    if (Files.isDirectory(appRes)) all.add(appRes);
    all.addAll(libRes);
    for (Path res : all) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(res, 2)) {
        files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
            && f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
      }
      for (Path f : files) {
        org.w3c.dom.Document d = dbf.newDocumentBuilder().parse(f.toFile());
        org.w3c.dom.NodeList attrs = d.getElementsByTagName("attr");
        for (int i = 0; i < attrs.getLength(); i++) {
          org.w3c.dom.Element a = (org.w3c.dom.Element) attrs.item(i);
          String name = a.getAttribute("name");
          if (name.startsWith("android:")) continue;
          // Only defining attrs of the app count, so a bare reference in an app styleable does not
          // make a library lose its definition.
          if (res == appRes) { if (isDefining(a)) appDefined.add(name); continue; }
          org.w3c.dom.Element b = best.get(name);
          // A strictly higher rank replaces the current pick and ties keep the earlier one: an
          // attr with enum children (3) in a later AAR replaces one that has only a format (2).
          if (b == null || rank(a) > rank(b)) best.put(name, a);
        }
        // Only library documents are kept for the rewrite pass.
        if (res != appRes) docs.put(f, d);
      }
    }
    javax.xml.transform.Transformer tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    int changedFiles = 0;
    for (Map.Entry<Path, org.w3c.dom.Document> en : docs.entrySet()) {
      org.w3c.dom.Document d = en.getValue();
      boolean changed = false;
      // list() copies the live NodeList first, because replacing or removing nodes while walking
      // it would shift its indexes.
      for (org.w3c.dom.Element id : list(d.getElementsByTagName("id"))) {
        // Only an <id> directly under <resources> becomes <item type="id" name="...">.
        if (!"resources".equals(((org.w3c.dom.Element) id.getParentNode()).getTagName())) continue;
        org.w3c.dom.Element item = d.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", id.getAttribute("name"));
        id.getParentNode().replaceChild(item, id);
        changed = true;
      }
      for (org.w3c.dom.Element a : list(d.getElementsByTagName("attr"))) {
        String name = a.getAttribute("name");
        // An attr stays intact only if it is the chosen best element, its name has no android:
        // prefix and the app does not define it.
        boolean keep = !name.startsWith("android:") && !appDefined.contains(name) && best.get(name) == a;
        // An attr that defines nothing is already a reference and is left as is.
        if (keep || !isDefining(a)) continue;
        boolean inStyleable = "declare-styleable".equals(((org.w3c.dom.Element) a.getParentNode()).getTagName());
        // Inside a declare-styleable the attr stays as a reference, with its format and child
        // elements removed; a duplicate outside one is deleted outright.
        if (inStyleable) {
          a.removeAttribute("format");
          while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
        } else {
          a.getParentNode().removeChild(a);
        }
        changed = true;
      }
      if (changed) {
        tf.transform(new javax.xml.transform.dom.DOMSource(d),
            new javax.xml.transform.stream.StreamResult(en.getKey().toFile()));
        changedFiles++;
      }
    }
    System.out.println("[android-prep] rewrote " + changedFiles + " AAR values files for aapt1");
  }

  /**
   * An attr defines its type if it has a format, sits outside a declare-styleable, or has child
   * elements; <attr name="x"/> inside a styleable is only a reference.
   */
  static boolean isDefining(org.w3c.dom.Element a) {
    if (a.hasAttribute("format")) return true;
    if (!"declare-styleable".equals(((org.w3c.dom.Element) a.getParentNode()).getTagName())) return true;
    for (org.w3c.dom.Node n = a.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element) return true;
    return false;
  }

  /**
   * Scores run from 3 for enum or flag children, through 2 for a format and 1 for a top-level attr
   * with neither, down to 0 for a reference, so the fullest definition is chosen.
   */
  static int rank(org.w3c.dom.Element a) {
    for (org.w3c.dom.Node n = a.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element) return 3;
    if (a.hasAttribute("format")) return 2;
    return isDefining(a) ? 1 : 0;
  }

  /**
   * Copies the live NodeList into a plain list that later DOM changes do not alter.
   */
  static List<org.w3c.dom.Element> list(org.w3c.dom.NodeList nl) {
    List<org.w3c.dom.Element> r = new ArrayList<>();
    for (int i = 0; i < nl.getLength(); i++) r.add((org.w3c.dom.Element) nl.item(i));
    return r;
  }
}
