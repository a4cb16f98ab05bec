#!/usr/bin/env bash
# Makes R and the resource apk with Debian's aapt from src/main/res and the AARs that Maven copied
# to target/aar-files, puts the AARs' classes on the class path (target/classes; the test-only AARs'
# on target/test-classes) and writes the test_config.properties that Robolectric reads.
# Arguments: the framework apk to link against, then packages of stand-ins that read their own R.
set -euo pipefail
FRAMEWORK_RES="$1"
shift
T=target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
unpack() { # aar dir -> unpacked dir, classes into $2
    local dir="$T/aar/$(basename "$1" .aar)"
    [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$1" -d "$dir"; }
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        case "$jar" in *'*'*) ;; *)
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 'module-info.class' >/dev/null 2>&1 ;;
        esac
    done
    echo "$dir"
}
for aar in "$T"/aar-test-files/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/test-classes" >/dev/null; done
res_args=()
packages=()
for aar in "$T"/aar-files/*.aar; do
    dir="$(unpack "$aar" "$T/classes")"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # this aapt knows only <item type="id" name="x"/>
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra="$(printf '%s\n' "${packages[@]}" "$@" | grep . | sort -u | paste -sd: -)"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
    -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cn.mitebex.user
PROPS
