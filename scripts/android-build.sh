#!/usr/bin/env bash
# Build step run by Maven (generate-sources): merges the classes of the Android libraries (.aar, and
# the androidx jars) that Maven copied to target/aars into target/android-libs.jar (the compilers read
# it from the next Maven run on: see the android-libs profile in pom.xml), then runs Debian's aapt to
# write the R classes of the app and of every library with resources, and the resource APK that
# Robolectric loads (named in test_config.properties).
set -euo pipefail
framework=$1
t=$PWD/target
# a library that Maven copied anew (another version) rebuilds the merged classes
if [ -f "$t/android-libs.jar" ] && [ -n "$(find "$t/aars" -newer "$t/android-libs.jar")" ]; then
  rm -rf "$t/aar" "$t/aar-classes" "$t/test-aar-classes" "$t/android-libs.jar"
fi
mkdir -p "$t/aar" "$t/aar-classes" "$t/test-aar-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(); pkgs=()
for j in "$t"/aars/*.jar; do
  if [ ! -f "$t/aar/$(basename "$j").merged" ]; then
    (cd "$t/aar-classes" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
    touch "$t/aar/$(basename "$j").merged"
  fi
done
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n
  case $n in monitor|espresso-idling-resource) out=$t/test-aar-classes ;; *) out=$t/aar-classes ;; esac
  if [ ! -f "$d/.merged" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    if [ -f "$d/classes.jar" ]; then (cd "$out" && jar xf "$d/classes.jar" && rm -rf META-INF/MANIFEST.MF); fi
    touch "$d/.merged"
  fi
  if [ "$out" = "$t/aar-classes" ] && [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
if [ ! -f "$t/android-libs.jar" ]; then
  (cd "$t/aar-classes" && jar cf "$t/android-libs.jar" .)
  rm -rf "$t/classes"   # outputs of an earlier library set
fi
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$framework" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.melvoto.myquizmate
PROPS
