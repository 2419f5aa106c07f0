#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars
# (classes.jar into target/classes, res for aapt), compiles src/main/res with Debian's aapt into R
# classes and a resource apk, writes the config through which Robolectric finds the app, and makes
# the API stand-in's TLS key.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/aapt"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res" "$T/generated-sources/aapt"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar -d "$T/aar-res/$name" 2>/dev/null && unzip -qo "$T/aar-res/$name/classes.jar" -d "$T/classes"
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    unzip -qo "$aar" 'res/*' -d "$T/aar-res/$name"
    res_args+=(-S "$T/aar-res/$name/res")
  fi
  packages+=("$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)")
done
for aar in "$T"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  unzip -qo "$aar" classes.jar -d "$T/aar-res/test" && unzip -qo "$T/aar-res/test/classes.jar" -d "$T/test-libs"
done
extra=$(printf "%s\n" "${packages[@]}" com.xq.customfaster | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" --custom-package com.dorvavio.smartbike --extra-packages "$extra" \
  -F "$T/resources.ap_"
# The first commit holds Manifest.java itself.
find "$T/generated-sources/aapt" -name Manifest.java -delete
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorvavio.smartbike
PROPS
# The API stand-in's TLS key for api.bikeshare.example, made once; the test JVM trusts it.
[ -f "$T/apiserver.p12" ] || keytool -genkeypair -alias api -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=api.bikeshare.example -ext SAN=dns:api.bikeshare.example -storetype PKCS12 \
  -keystore "$T/apiserver.p12" -storepass apiserver
