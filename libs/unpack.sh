#!/bin/bash
# Unpacks each AAR that maven-dependency-plugin copied into target/aar-files: its classes
# (classes.jar, libs/*.jar) into target/classes, the class path entry of this module, the rest
# into target/aars/NAME, whose res folders app/link-resources.sh links. Debian's aapt links
# against API 29 and knows no macros: the libraries' values of later APIs are dropped, their macros
# written out and their id tags given the older form.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p aars classes
for aar in aar-files/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  [[ -d "$dir" ]] && continue
  mkdir -p "$dir" && unzip -qq -o "$aar" -x 'jni/*' lint.jar annotations.zip -d "$dir" 2>/dev/null
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f "$jar" ]] && unzip -qq -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' module-info.class -d classes 2>/dev/null
  done
  [[ -d "$dir/res" ]] || continue
  rm -rf "$dir"/res/*-v3[0-9]*
  macros=$(perl -ne 'print "s#\\\@macro/$1\\b#$2#g;" if m#<macro name="([^"]+)">([^<]*)</macro>#' "$dir"/res/values*/*.xml 2>/dev/null || true)
  find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e "$macros"' s#"\@id/#"\@+id/#g' {} +
  find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e "$macros"'
    s#<macro [^>]*>[^<]*</macro>##g; s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<dimen name="([^"]+)">([\d.]+%)</dimen>#<item type="dimen" name="$1">$2</item>#g;
    s#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="$1"/>#g;
    s#<(item|attr) name="android:(lStar|enforce\w+Contrast|windowSplashScreen\w*|fontVariationSettings|ttcIndex)"[^>]*?(/>|>.*?</\1>)##gs' {} +
done
