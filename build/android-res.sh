#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path and runs aapt over the app's and the
# libraries' resources: R classes, the resources .ap_ and Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1 framework=$2
app_packages="app common core couponres promotion shoppingcart t1 ui com.garravio.sdk.wallet"
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar-res"
res_args=() packages=$app_packages
for file in "$out"/aars/*.aar; do
  name=$(basename "$file" .aar) aar="$out/aars/$name"
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  dest="$out/classes"; case $name in monitor-*) dest="$out/test-classes";; esac
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$dest"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"; done
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  # aapt (v1) rejects <id name="x"/> in some library values files
  rm -rf "$out/aar-res/$name"; cp -r "$aar/res" "$out/aar-res/$name"
  find "$out/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<id name=("[^"]*")\s*/>#<item type="id" name=\1/>#g' {} +
  res_args+=(-S "$out/aar-res/$name")
  packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | paste -sd:)"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.torlanix.shop
PROPS
