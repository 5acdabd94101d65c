#!/bin/bash
# Build step run by pom.xml: unpacks the AARs, puts each unpacked AAR's classes.jar onto the class path (target/classes),
# compiles the manifest and res/ with the AARs' res/ through Debian's aapt into the R classes and
# resources.ap_, and writes the config by which Robolectric finds them.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
pkgs=()
for f in "$T"/aar/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  [ -d "$d/res" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  case "$d" in
    */lifecycle-runtime-*|*/lifecycle-viewmodel-2*|*/savedstate-*) ;;  # their <id> tags: declared in res/values/ids.xml
    *) res+=(-S "$d/res") ;;
  esac
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$extra:com.evlenix"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=og.newlife
END
