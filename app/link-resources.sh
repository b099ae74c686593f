#!/bin/bash
# Links the app's resources (src/main/res) with the libraries' (libs/target/aars/*/res) by Debian's
# aapt against its framework-res.apk (API 29): makes the R classes (target/generated-sources/r) of the
# app, of each library and of each package of ours that uses R, and the resource APK that Robolectric
# loads, named by target/classes/com/android/tools/test_config.properties.
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
cd "$root"
manifest=src/main/AndroidManifest.xml
package=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
args=(-S src/main/res)
packages=()
for aar in libs/target/aars/*/; do
  [[ -d "$aar/res" ]] && args+=(-S "$aar/res")
  p=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ -n "$p" && -s "$aar/R.txt" ]] && packages+=("$p")
done
# Our packages that use R: those that import one, and those whose files name R unqualified.
packages+=($(grep -rhoE '^import +[a-zA-Z0-9_.]+\.R;?$' target/sources stubs 2>/dev/null | sed -E 's/^import +//; s/\.R;?$//' || true))
packages+=($(grep -rlE '(^|[^.A-Za-z0-9_])R\.(id|layout|string|drawable|color|dimen|style|styleable|attr|anim|menu|font|raw|xml|array|integer|bool|navigation|plurals|mipmap|animator)\b' target/sources stubs 2>/dev/null \
  | xargs -r grep -LE '^import +[a-zA-Z0-9_.]+\.R;?$' | xargs -r sed -n 's/^package \([a-zA-Z0-9_.]*\).*/\1/p' || true))
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$package" | sort -u | paste -sd:)
python3 tools/public-ids.py
# Debian's aapt knows no navigation folder: the graphs are linked as xml resources, and each R gets
# a navigation class that names them.
navs=$(ls src/main/res/navigation/ 2>/dev/null | sed -n 's/\.xml$//p' | paste -sd' ')
if [[ -n "$navs" ]]; then
  rm -rf target/res && mkdir -p target && cp -r src/main/res target/res && mkdir -p target/res/xml
  mv target/res/navigation/*.xml target/res/xml/ && rmdir target/res/navigation
  sed -i "/type=\"navigation\"/d" target/res/values/public.xml
  grep -rl "@navigation/" target/res | xargs -r sed -i "s#@navigation/#@xml/#g"
  args[1]=target/res
fi
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r target/classes/com/android/tools
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ ${extra:+--extra-packages "$extra"}
# The SP app's resource APK: the same resources (and ids) under its own manifest, which SPTestRunner loads.
aapt package -f --auto-add-overlay --no-version-vectors -M src/sp/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources-sp.ap_
python3 tools/android-attrs.py
[[ -z "$navs" ]] || find target/generated-sources/r -name R.java -exec python3 -c '
import re, sys
navs = sys.argv[1].split()
for path in sys.argv[2:]:
    text = open(path).read()
    xml = re.search(r"class xml \{(.*?)\}", text, re.S)
    lines = [l for l in (xml.group(1).splitlines() if xml else []) if re.search(r"int (\w+)=", l) and re.search(r"int (\w+)=", l).group(1) in navs]
    if lines:
        i = text.rindex("}")
        open(path, "w").write(text[:i] + "    public static final class navigation {\n" + "\n".join(lines) + "\n    }\n" + text[i:])
' "$navs" {} +
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/$manifest
android_resource_apk=$root/target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=$package
PROPS
