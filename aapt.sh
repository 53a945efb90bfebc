#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# (direct and transitive, any scope) to target/aar/<artifactId>-<version>.aar.
#  1) unzips each AAR to target/aar/<name>/ and puts its classes.jar (and libs/*.jar) into
#     target/classes, so javac (compile + testCompile) and surefire see the library classes;
#  2) runs aapt v1 (Debian package 'aapt') over the app's and every AAR's res/, making
#     target/generated-sources/r/**/R.java for the app package and for every library package
#     that has resources (androidx.appcompat.R, com.google.android.material.R, ...), and
#     target/resources.ap_ (compiled resources + manifest + assets) that Robolectric loads;
set -euo pipefail
T=target
AAR=$T/aar
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${MIN_SDK:-21}       # used only where the manifest has no <uses-sdk>
TARGET_SDK=${TARGET_SDK:-29} # (Gradle kept them in build.gradle)
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "aapt.sh: needs 'aapt' and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/generated-sources/r"

# aapt v1 (Android 10) cannot read some forms that aapt2-era resources use; rewrite a copy:
#   <id name="x"/>                               -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/>  -> <attr name="android:alpha"/>  (re-typed framework attr)
#   "@id/x" before x is declared (aapt2 allows)  -> "@+id/x"  (outside values/)
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$1" -mindepth 2 -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res=() pkgs=()
for a in "$AAR"/*.aar; do
  d=${a%.aar}
  if [ "$a" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    [ -d "$d/res" ] && fix_res "$d/res"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # a library with a non-empty R.txt has an R class of its own, in its manifest's package
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$T/app-res"; cp -r src/main/res "$T/app-res"; fix_res "$T/app-res"
# target/AndroidManifest.xml: the app's manifest, with a <uses-sdk> if it has none. Robolectric reads
# min/targetSdkVersion from this text file (test_config android_merged_manifest), not from the .ap_
if grep -q '<uses-sdk' src/main/AndroidManifest.xml; then
  cp src/main/AndroidManifest.xml "$T/AndroidManifest.xml"
else
  sed "0,/<application/s##<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />\n    <application#" \
    src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

# the first -S wins on a clash, so the app's res comes first; --auto-add-overlay lets the
# library folders add resources the app's folder lacks
aapt package -f -m --auto-add-overlay \
  -M "$T/AndroidManifest.xml" \
  -S "$T/app-res" "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

echo "aapt.sh: R.java for the app + ${#pkgs[@]} library packages, $T/resources.ap_, $((${#res[@]}/2)) AAR res folders"
