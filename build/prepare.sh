#!/usr/bin/env bash
# Puts each AAR's classes on the class paths, hands their res/ to Debian's aapt, which makes R for the app,
# for the other R packages that the code imports and for each AAR, and packages the resources that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.dlsj.app:com.dlsj.game:com.app.main:com.guide.app:com.locator.app:com.baidu.mobads.proxy:com.kwad.sdk"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-classes" "$T/aar" "$T/generated-sources/r"

unpack() { # aar, unpack folder, classes folder
  rm -rf "$2"; mkdir -p "$2"; unzip -qo "$1" -d "$2"
  for jar in "$2/classes.jar" "$2"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$3"
  done
  return 0
}

res_dirs=(); packages="$APP_PACKAGES"
for aar in "$T"/aars/main/*.aar; do
  name=$(basename "$aar" .aar); dir="$T/aar/$name"
  unpack "$aar" "$dir" "$T/aar-classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 takes no short <id name="x"/>, no format on an android: attribute and no id used before it is made
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
for aar in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] && continue
  unpack "$aar" "$T/aar/test-$(basename "$aar" .aar)" "$T/test-classes"
done

cp -r "$T/aar-classes/." "$T/classes/"

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$packages"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.dlsj.hojjdt
PROPS
