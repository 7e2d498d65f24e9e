#!/usr/bin/env bash
# Android resource step of the Maven build (there is no Android SDK or Gradle here):
# unpacks the AAR dependencies (classes onto the class path, res and assets for aapt),
# compiles the app's, the stand-ins' and the AARs' resources with Debian's aapt into R.java and
# a resources .ap_, and writes the file Robolectric reads to find them.
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
APP=com.meldevio.jyfs
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/aar"

# 1. unpack each AAR once; its jars go into target/classes (compile and test class path)
for a in "$B"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$B/aar/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$B/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  # aapt v1 does not read some aapt2 syntax of library resources
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*" (name="android:)#<attr \1#g'
    find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  fi
  touch "$d/.done"
done

# 2. one aapt run: app res first (wins on conflicts), then the stand-ins' res, then each AAR's res
args=(-S "$ROOT/src/main/res")
[ -d "$ROOT/stubs/res" ] && args+=(-S "$ROOT/stubs/res")
assets="$B/merged-assets"; rm -rf "$assets"; mkdir -p "$assets"
[ -d "$ROOT/src/main/assets" ] && cp -r "$ROOT/src/main/assets/." "$assets/"
for d in "$B"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$assets/"
done
mkdir -p "$ROOT/src/main/res"
gen="$B/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" \
  "${args[@]}" -A "$assets" -I "$FRAMEWORK" -J "$gen" -F "$B/resources.ap_"

# 3. the app's R with non-final inner classes; each library package gets an R whose inner classes
#    extend the app's (library code reads its R fields through the superclass)
r="$gen/${APP//.//}/R.java"
sed -i 's/public static final class/public static class/' "$r"
types=$(grep -oE 'public static class [a-z_]+' "$r" | awk '{print $4}')
for m in "$B"/aar/*/AndroidManifest.xml; do
  p=$(grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2)
  [ -z "$p" ] && continue
  [ "$p" = "$APP" ] && continue
  [ -f "$ROOT/src/main/java/${p//.//}/R.java" ] && continue
  out="$gen/${p//.//}/R.java"; mkdir -p "$(dirname "$out")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP.R.$t {}"; done
    echo "}"; } > "$out"
done

# 4. where Robolectric finds the manifest and the compiled resources
cfg="$B/generated-test-resources/com/android/tools"; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$APP
CFG
