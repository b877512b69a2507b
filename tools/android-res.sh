#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# has copied every AAR (direct and transitive, main and test) into target/aars/.
#  1. unpacks each AAR and unzips its classes.jar (and libs/*.jar)
#       - into target/classes      : javac, kotlinc test-compile and Surefire see them there;
#       - into target/aar-classes  : for kapt and kotlinc (main), which get it by -classpath;
#  2. makes the AAR resources readable by aapt 1 (see the sed lines);
#  3. links src/main/res plus every AAR's res/ with Debian's aapt against Debian's API 29
#     framework-res.apk into target/resources.ap_ (read by Robolectric, see
#     src/test/resources/com/android/tools/test_config.properties) and writes R.java for the
#     app package and, with the same ids, for every library package that has an R.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

mkdir -p $T/classes $T/aar-classes
find $T/aars -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +   # unpacked by an earlier build
res_args=(-S src/main/res)          # the app's own res first: it wins over the libraries'
pkgs=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qo "$jar" -d $T/classes
      unzip -qo "$jar" -d $T/aar-classes
    fi
  done
  if [ -d "$d/res" ]; then
    # aapt 1 reads neither the <id name=".."/> short form (aapt2 only) nor a format on an
    # android: attr inside a declare-styleable ("Attribute "android:alpha" has already been defined")
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt 1 wants an id declared before an @id/ reference to it; @+id/ declares it
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then        # the library's code reads its own R class
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" cn.syrelix.updatelib cn.bradelin.baselibrary | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

rm -rf $T/generated-sources/aapt && mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J $T/generated-sources/aapt --extra-packages "$extra" \
  -F $T/resources.ap_
rm -f $T/aars/*.aar   # Maven copies them again next build: no stale versions stay behind
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs -> $T/resources.ap_; R.java for $APP_PKG + $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
