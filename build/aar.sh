#!/bin/bash
# Puts the AARs that Maven copied into target/aars on the class path (their classes.jar, unpacked
# into target/classes), compiles src/main/res with their res/ through aapt into R classes and the
# resource package, and writes the test_config.properties that Robolectric reads.
set -e
target=$1
framework=$2
base=$(pwd)
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r" \
    "$target/generated-test-resources/com/android/tools"
res_args=()
packages=com.galsalia.qbh_mall.common
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
        done
    fi
    case "$name" in androidx.*) continue ;; esac
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages="$packages:$package"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" --extra-packages "$packages" -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.galsalia.qbh_mall
PROPS
