#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that maven-dependency-plugin copied into
# <target>/aars (classes.jar and libs/*.jar into the class folders), then links the app's resources
# with the AARs' through Debian's aapt into R sources and the resource APK that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aars
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

unpack() { # $1 the AAR, $2 the class folder
    local dir=$work/x/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

res=() packages=()
for aar in "$work"/main/*.aar; do
    unpack "$aar" "$target/classes"
    dir=$work/x/$(basename "$aar" .aar)
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # com.android.support resources clash with androidx.core's: only their classes are taken.
    if [ -s "$dir/R.txt" ] && [[ $package != android.support.* ]]; then
        packages+=("$package")
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
    fi
done
for aar in "$work"/test/*.aar; do
    [ -f "$work/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res[@]}" --extra-packages "$extra" \
    -J "$gen" -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.sr.blsports
PROPS
