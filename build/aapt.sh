#!/bin/bash
# Unpacks the AARs, puts their classes.jar on the classpath (target/classes), and has aapt make R.java
# and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=(-S src/main/res); PKGS=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 does not know the aapt2-era <id name=".."/> shorthand
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -A src/main/assets \
  -I "$FRAMEWORK_RES" -J $T/generated-sources/r --extra-packages "$EXTRA" \
  -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dalbenia.valleyoak
P
