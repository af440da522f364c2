#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run in generate-sources:
# unpacks the AAR dependencies, makes R and the resource table with Debian's aapt,
# and compiles the JNI library native-lib for this machine.
# Arguments: target directory, framework-res.apk, java.home, configuration server address.
set -euo pipefail
target=$1 framework=$2 javahome=$3 server=$4
cd "$(dirname "$0")/.."
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/native"
res_args=() packages=()
for scope in main test; do
  dest="$target/classes"; [ "$scope" = test ] && dest="$target/test-classes"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar/unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"; done
    [ "$scope" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt 10 does not take <id name="x"/> in values files.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
g++ -shared -fPIC -I"$javahome/include" -I"$javahome/include/linux" \
  -DCONFIG_SERVER="\"$server\"" -o "$target/native/libnative-lib.so" src/main/cpp/*.cpp
