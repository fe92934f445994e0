#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): Maven does not read AARs, so this unpacks each AAR's
# classes.jar into the classes folder and runs Debian's aapt once over the app's resources and the
# AARs', making the R classes and the resource apk that Robolectric loads.
# Usage: aar-res.sh <aar folder> <classes folder> <R sources folder> <resource apk>
set -euo pipefail
aars=$(realpath "$1") classes=$(realpath -m "$2") gen=$(realpath -m "$3") apk=$(realpath -m "$4")
cd "$(dirname "$0")"
mkdir -p "$classes" "$gen"
res=() pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$classes" && jar xf "$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$apk" --custom-package privacy.ui --extra-packages "$extra"
