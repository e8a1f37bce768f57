#!/bin/bash
# Puts the AARs' classes on the class path and builds the resources with Debian's aapt.
# $1 = ${project.basedir}, $2 = ${project.build.directory}
set -euo pipefail
base=$1; tgt=$2
aars=$tgt/aar
gen=$tgt/generated-sources/r
rm -rf "$gen" "$aars"; mkdir -p "$aars"
for f in "$tgt"/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"; mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
done
mkdir -p "$gen" "$tgt/classes" "$tgt/test-classes/com/android/tools"
# AAR code: classes.jar (+ libs/*.jar) of every AAR, unzipped into the main output dir
for j in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$tgt/classes"
done
# libraries built on the old support library are pointed at androidx, as Jetifier does
python3 "$base/tools/jetify.py" "$tgt/classes"
args=(-S "$base/src/main/res"); pkgs=(butterknife com.instabug.all com.daasuu.ahp)
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$tgt/resources.ap_"
cat > "$tgt/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$tgt/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
P
# R classes (final ids) for the app package and every AAR package
find "$gen" -name R.java > "$tgt/r-sources.txt"
javac -nowarn -d "$tgt/classes" @"$tgt/r-sources.txt"
# the next build copies the AARs anew (so none of an earlier dependency list stays behind)
rm -rf "$tgt/aar-files"
