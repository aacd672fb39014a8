#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries (.aar) that Maven copied
# to target/aars, then runs Debian's aapt to write the R classes of the app and of every library with
# resources, and the resource APK that Robolectric loads (named in test_config.properties).
set -euo pipefail
framework=$1
t=$PWD/target
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(); pkgs=()
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n
  case $n in monitor|espresso-idling-resource) out=$t/test-aar-classes ;; *) out=$t/classes ;; esac
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    # compiled classes of the project come later and win over a library class of the same name
    if [ -f "$d/classes.jar" ]; then (cd "$out" && jar xf "$d/classes.jar" && rm -rf META-INF/MANIFEST.MF); fi
    touch "$d/.unpacked"
  fi
  if [ "$out" = "$t/classes" ] && [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$framework" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.melvoto.myquizmate
PROPS
