#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. copies src/main/java, less the files named in compile-exclude.txt, to target/src-main;
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to
#     target/classes, their res/ is rewritten where aapt 1 can't read it;
#  3. runs aapt 1 over the app's and the AARs' resources: target/resources.ap_ for Robolectric and
#     one R in cn.pelvelix.easy, with a small R per other package whose classes extend it.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
cd "$base"

# 1. the sources that compile
rm -rf "$target/src-main"
mkdir -p "$target/src-main"
cp -r src/main/java/. "$target/src-main/"
{ grep -v '^\s*\(#\|$\)' compile-exclude.txt || true; } | while read -r f; do
  rm -f "$target/src-main/${f#src/main/java/}"
done

# 2. the AARs
mkdir -p "$target/classes" "$target/aar-res"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aar-unpacked/$name"
  if [ ! -f "$out/.done" ]; then
    rm -rf "$out"
    mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    # META-INF/*.kotlin_module stays: Kotlin finds the AARs' top-level functions through it
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    for jar in "$out"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$out/res" ]; then
      find "$out/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$out/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$out/.done"
  fi
  # the support library's resources clash with AndroidX's: only its classes are used
  case "$name" in com.android.support.*|androidx.test.*) continue ;; esac
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$out/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 3. aapt
gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_"

main_r="$gen/cn/pelvelix/easy/R.java"
# drop aapt's javadoc and let the per-package R classes extend the inner classes
python3 - "$main_r" <<'EOF'
import re, sys
path = sys.argv[1]
text = open(path, encoding="utf-8").read()
text = re.sub(r"/\*.*?\*/\s*", "", text, flags=re.S)
text = text.replace("public static final class", "public static class")
open(path, "w", encoding="utf-8").write(text)
EOF
kinds=$(grep -o 'public static class [a-z_]*' "$main_r" | awk '{print $4}')
others=(cn.pelvelix.comeasy cn.pelvelix.im cn.pelvelix.lowcode cn.pelvelix.material cn.pelvelix.common
  cn.pelvelix.easy.worker cn.pelvelix.easy.email cn.pelvelix.easy.message cn.pelvelix.easy.mine
  cn.pelvelix.easy.contacts cn.pelvelix.easy.document com.pelvelix.picloader com.pelvelix.download
  com.pelvelix.utils cn.pelvelix.calendar)
for pkg in "${others[@]}" "${packages[@]}"; do
  [ "$pkg" = cn.pelvelix.easy ] && continue
  dir="$gen/${pkg//.//}"
  [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for k in $kinds; do
      echo "  public static final class $k extends cn.pelvelix.easy.R.$k {}"
    done
    echo "}"
  } > "$dir/R.java"
done
