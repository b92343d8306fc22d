#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks the AARs that the dependency plugin copied to
# target/aar/main and target/aar/test (classes into target/classes or target/test-classes), then
# compiles the Android resources with Debian's aapt into target/resources.ap_ and writes the R
# classes of the AARs' packages to target/generated-sources/aapt.
set -euo pipefail
t=target
# src/test/res holds layouts that only the tests inflate.
res=(-S src/main/res -S src/test/res)
packages=()
for scope in main test; do
    out=$t/classes
    [ "$scope" = test ] && out=$t/test-classes
    mkdir -p "$out"
    for aar in "$t/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$out"
        [ "$scope" = main ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done
done
gen=$t/generated-sources/aapt
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ -J "$gen"
# The R classes of this project are checked in: they stay the only ones.
rm -rf "$gen/com/pritavan"
