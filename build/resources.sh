#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: takes each AAR's classes (and libs/*.jar) onto the class path
# (unzipped into target/classes), then runs Debian's aapt over src/main/res and the AARs' resources to make the
# R classes (one per package that uses them) and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r"
res_dirs=(-S src/main/res)
packages=(com.drabelix.camera com.drabelix.sdk com.drabelix.advertise)
for aar in "$T"/aarfiles/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aars/$name"
  unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$T/classes" 2>/dev/null || [ $? -eq 11 ]
  done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  if [ -d "$d/res" ]; then
    # aapt 1 refuses three forms that aapt 2 accepts: rewrite them in the extracted copies.
    find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
    # android:lStar is API 31, past Debian's framework-res (API 29): drop it; R keeps its index under the app's lStar.
    find "$d/res" -name '*.xml' -exec perl -pi -e 's/<attr name="android:lStar"\s*\/>//g; s/\s*android:lStar="[^"]*"//g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res_dirs+=(-S "$d/res")
  fi
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$" >/dev/null; then
    packages+=("$pkg")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
find "$T/generated-sources/r" -name R.java -exec perl -pi -e \
  's/^(\s*)public static (final )?int ColorStateListItem_lStar = (\d+);/$&\n$1public static $2int ColorStateListItem_android_lStar = $3;/' {} +
# Robolectric finds the manifest and the resources apk through this file on the class path.
mkdir -p "$T/classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.camera.jzkq\n' \
  "$PWD/src/main/AndroidManifest.xml" "$(cd "$T" && pwd)/resources.ap_" > "$T/classes/com/android/tools/test_config.properties"
