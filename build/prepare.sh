#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, maven-antrun-plugin):
#  1. unpacks every AAR that copy-dependencies put in target/aars, with its classes on the class path
#     (SmartRefreshLayout's moved from the support library's names to AndroidX's: build/Jetify.java);
#  2. links src/main/res with every AAR's res through Debian's aapt into R.java (one per package)
#     and target/resources.ap_, which Robolectric reads;
#  3. gathers the sources that are in the build into target/app-sources: src/main/java less the
#     files named in build/out-of-build.txt, the stand-ins in stubs/src and the generated R classes;
#     build/pending holds stand-ins for first-commit classes still on that list which in-build code
#     names, each taken only while its real class is out of the build;
#  4. writes the route table of the Kotlin classes' @Route(path = ...) (arouter-compiler, a javac
#     processor, reads only the Java ones) as ARouter$$Kotlin$$app, which ARouterUtil adds.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/r-gen

packages="com.fenrofen.base:com.fenrofen.device:com.elvifen.module_add_device:com.fenrofen.scene:com.fenrofen.family"
res_args=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$name" in refresh-*) java -cp "$T/tools/asm-9.6.jar:$T/tools/asm-commons-9.6.jar" build/Jetify.java "$dir/classes.jar" ;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds core-ktx's extension functions through its .kotlin_module
    case "$name" in core-ktx-*) unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes ;; esac
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$dir/res" ]; then
      # aapt (v1) wants <item type="id">, ids made before they are used, and no attr twice in one styleable
      { grep -rl '<id name=' "$dir/res" 2>/dev/null || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      python3 build/dedupe_styleables.py "$dir/res"
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done

rm -rf $T/r-gen && mkdir -p $T/r-gen
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J $T/r-gen -F $T/resources.ap_

python3 - <<'EOF'
import os, shutil, filecmp
out = 'target/app-sources'
skip = set()
for line in open('build/out-of-build.txt'):
    line = line.split('#')[0].strip()
    if line:
        skip.add(line)
want = {}
for root in ('src/main/java', 'stubs/src', 'target/r-gen', 'build/pending'):
    if not os.path.isdir(root):
        continue
    for d, _, files in os.walk(root):
        for f in files:
            p = os.path.join(d, f)
            rel = os.path.relpath(p, root)
            out_of_build = rel in skip or os.path.splitext(rel)[0] + '.kt' in skip or any(rel.startswith(s.rstrip('/') + '/') for s in skip)
            in_build = not out_of_build and any(os.path.exists('src/main/java/' + os.path.splitext(rel)[0] + e) for e in ('.java', '.kt'))
            if (root == 'src/main/java' and out_of_build) or (root == 'build/pending' and in_build):
                continue
            want[rel] = p
import re
routes = []
for rel, src in sorted(want.items()):
    if rel.endswith('.kt'):
        text = open(src).read()
        pkg = re.search(r'^package\s+([\w.]+)', text, re.M).group(1)
        imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^import\s+([\w.]+)\s*$', text, re.M)}
        for m in re.finditer(r'@Route\(\s*path\s*=\s*([^)]+?)\s*\).*?\bclass\s+(\w+)', text, re.S):
            path, head = m.group(1), m.group(1).split('.')[0]
            if not path.startswith('"'):
                path = imports.get(head, pkg + '.' + head) + path[len(head):]
            routes.append('        put(atlas, %s, %s.%s.class);' % (path, pkg, m.group(2)))
gen = 'target/kotlin-routes/com/alibaba/android/arouter/routes/ARouter$$Kotlin$$app.java'
os.makedirs(os.path.dirname(gen), exist_ok=True)
with open(gen, 'w') as f:
    f.write("""package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/** Generated by build/prepare.sh from the Kotlin classes' @Route annotations. */
public class ARouter$$Kotlin$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
%s
    }

    private static void put(Map<String, RouteMeta> atlas, String path, Class<?> type) {
        RouteType kind = android.app.Activity.class.isAssignableFrom(type) ? RouteType.ACTIVITY
                : IProvider.class.isAssignableFrom(type) ? RouteType.PROVIDER : RouteType.FRAGMENT;
        atlas.put(path, RouteMeta.build(kind, type, path, path.substring(1, path.indexOf('/', 1)), null, -1, Integer.MIN_VALUE));
    }
}
""" % '\n'.join(routes))
want[os.path.relpath(gen, 'target/kotlin-routes')] = gen
for d, _, files in os.walk(out):
    for f in files:
        p = os.path.join(d, f)
        if os.path.relpath(p, out) not in want:
            os.remove(p)
for rel, src in want.items():
    dst = os.path.join(out, rel)
    if not os.path.exists(dst) or not filecmp.cmp(src, dst, shallow=False):
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)
EOF
