#!/usr/bin/env bash
# Unpacks the copied AARs (classes onto target/classes, resources aside) and runs Debian's aapt once:
# it builds the resource table target/resources.ap_ and the R classes of every library package.
# The committed R classes of this app stand; aapt's copy of the manifest package's R is dropped.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res_dirs=()
packages="org.litepal:com.bytedance.sdk.openadsdk"
for aar in "$T"/aars/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    --auto-add-overlay --extra-packages "$packages" -I "$FRAMEWORK" -F "$T/resources.ap_"
rm -rf "$T/generated-sources/r/com/syvinix"
