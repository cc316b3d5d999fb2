#!/bin/bash
# Run by exec-maven-plugin (generate-sources) in ${project.basedir}.
# Args: <build dir> <app package> [extra app-side R packages, ':'-separated]
# maven-dependency-plugin:build-classpath wrote the main AARs' paths to <build>/aar/main.txt
# and all test-scope AARs' paths (main ones included) to <build>/aar/test.txt.
set -euo pipefail
T=$1; APP_PKG=$2; EXTRA_PKGS=${3:-}
X=$T/aar/exploded; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(); pkgs=()
for scope in main test; do
  IFS=: read -r -a aars < "$T/aar/$scope.txt" || true
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for a in "${aars[@]}"; do
    if [ $scope = test ] && grep -qF "$a" "$T/aar/main.txt"; then continue; fi
    d=$X/$scope/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # the AAR's classes (and its bundled jars) go where javac and surefire already look
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null; fi
    done
    if [ $scope = main ] && [ -d "$d/res" ]; then
      # aapt2-only syntax that aapt 1 rejects: <id name=.../>, and format= on android: attrs inside declare-styleable
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt 1 wants an id declared before a layout refers to it
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$d/res")
    fi
    if [ $scope = main ]; then
      pkgs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
if [ -n "$EXTRA_PKGS" ]; then pkgs+=("$EXTRA_PKGS"); fi
extra=$(IFS=:; echo "${pkgs[*]}")

# framework-res.apk is API 29; androidx.core >= 1.7 needs android:lStar (API 31, id 0x01010647).
# Give aapt a second, tiny "android" package that defines just that attribute at its real id.
S=$T/aar/android-stub; mkdir -p "$S/res/values"
echo '<manifest package="android"/>' > "$S/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$S/res/values/public.xml"
aapt package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -F "$S/android-stub.apk"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -I "$S/android-stub.apk" \
  --extra-packages "$extra" -J "$GEN" -F "$T/resources.ap_" 2>&1 | { grep -v 'ResTable\|entry index(1607)' || true; }
[ "${PIPESTATUS[0]}" -eq 0 ] || exit 1

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
