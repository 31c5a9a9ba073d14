#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and puts their classes into target/classes
# (Maven puts no AAR on a class path), then makes R (the app's and one per library package, with matching ids) and the resource
# package (.ap_) that Robolectric loads, from src/main/res, src/main/assets and the
# resources of the AARs that Maven unpacked under target/aar.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aapt
rm -rf "$out" target/generated-sources/r
mkdir -p "$out/flat" target/generated-sources/r target/classes
overlays=()
packages=()
assets=(-A src/main/assets)
for aar in target/aar/*.aar; do
  lib=target/aar/$(basename "$aar" .aar)
  [ -f "$lib/AndroidManifest.xml" ] || { mkdir -p "$lib" && unzip -q -o "$aar" -d "$lib"; }
  name=$(basename "$lib")
  unzip -q -o "$lib/classes.jar" -d target/classes
  for jar in "$lib"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
  done
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    aapt2 compile --dir "$lib/res" -o "$out/flat/$name.zip"
    overlays+=(-R "$out/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$lib/assets" ]; then
    assets+=(-A "$lib/assets")
  fi
done
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o target/resources.ap_ \
  -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
  "${overlays[@]}" "$out/flat/app.zip" "${assets[@]}" \
  --java target/generated-sources/r --extra-packages "$extra"
# BuildConfig, as the Android build makes it
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
cat > "target/generated-sources/r/${package//.//}/BuildConfig.java" <<JAVA
package $package;

public final class BuildConfig {
  public static final String APPLICATION_ID = "$package";
}
JAVA
