#!/usr/bin/env bash
# Puts the AARs' classes on the class path (target/classes, test-only ones in target/test-classes),
# links the app's and the libraries' resources with aapt into target/resources.ap_, writes R for
# com.sollelia and each library package, and tells Robolectric where the linked resources are.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
read_list() { tr ':' '\n' < "$1"; echo; }
main=$(read_list "$target/aar-main.txt" | sed '/^$/d' | sort -u)
test_only=$(comm -13 <(echo "$main") <(read_list "$target/aar-test.txt" | sed '/^$/d' | sort -u))

unpack() { # aar, classes destination
  local dir=$aars/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  true
}

res_args=() packages=()
for aar in $main; do
  unpack "$aar" "$target/classes"
  dir=$aars/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in $test_only; do unpack "$aar" "$target/test-classes"; done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.sollelia
PROPS
