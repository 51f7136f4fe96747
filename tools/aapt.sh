#!/usr/bin/env bash
# Compile Android resources with Debian's aapt (v1), against Debian's framework-res.apk (API 29):
#   app res (src/main/res) + assets (src/main/assets) + res of every AAR that maven-dependency-plugin
#   copied to target/aars/ (unpacked here to target/aar/*/; test-only AARs: target/aars-test -> target/aar-test)
#   -> target/generated-sources/r/**/R.java  (app package + an R per library package and per own R package
#      of tools/r-packages.txt, same ids)
#   -> target/resources.ap_                 (resources.arsc + compiled manifest + assets, for Robolectric)
#   -> target/R.txt
# Env: AAPT_NO_PATCH=1 (skip the aapt2->aapt rewrites), MAX_RES_VERSION (default 29),
#      R_FULL_COPIES=1 (aapt --extra-packages: a full R copy per library package instead of stubs).
# Run from the module's base directory (the pom's antrun <exec dir=...>).
set -euo pipefail

FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
T=target
MANIFEST=src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
APK=$T/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# unpack each AAR copied by maven-dependency-plugin into its own folder
unpack_aars() { # $1 = folder of *.aar, $2 = folder to unpack into
  rm -rf "$2"; mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    mkdir -p "$d"
    if command -v unzip >/dev/null; then unzip -qo "$a" -d "$d"; else (cd "$d" && jar xf "$(realpath "$a")"); fi
  done
}
unpack_aars "$T/aars" "$T/aar"
unpack_aars "$T/aars-test" "$T/aar-test"

# aapt2-only syntax in newer AARs' res/values*/*.xml, rewritten for aapt v1:
#  <id name="x"/>                              -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/>        -> <attr name="android:x"/>  (aapt v1: "already been defined")
if [ -z "${AAPT_NO_PATCH:-}" ]; then
find "$T/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
#  layouts that use "@id/x" before the "@+id/x" that declares it (aapt v1 needs the id first)
find "$T/aar" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
fi

res_args=(-S src/main/res)
pkgs=()
# Library order: -S left-to-right = highest priority first (later ones are overlays, --auto-add-overlay
# adds what only they have). Dependents before their dependencies: material, constraintlayout, appcompat,
# appcompat-resources, then the rest by name.
prio() {
  case "$1" in
    *.material.material-*) echo 1 ;;
    androidx.constraintlayout.*) echo 2 ;;
    androidx.appcompat.appcompat-resources-*) echo 4 ;;
    androidx.appcompat.appcompat-*) echo 3 ;;
    *) echo 5 ;;
  esac
}
mapfile -t libs < <(for d in "$T"/aar/*/; do d=${d%/}; echo "$(prio "$(basename "$d")") $d"; done | sort -k1,1n -k2 | cut -d' ' -f2)
for d in "${libs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # an R class is needed for every library that has symbols (R.txt non-empty)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

rm -rf "$GEN" "$APK"
mkdir -p "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  ${R_FULL_COPIES:+--extra-packages "$extra"} \
  -J "$GEN" \
  --output-text-symbols "$T" \
  --max-res-version "${MAX_RES_VERSION:-29}" \
  -F "$APK"
set +x

# Library R classes: instead of aapt's --extra-packages (a full copy of every id per package, ~2.4 MB of
# R.java each), each library package gets R.<type> classes that extend the app's: static fields are
# inherited, so androidx.appcompat.R.attr.colorPrimary resolves (javac, kotlinc and the JVM) to the app's.
# The project's own R packages (tools/r-packages.txt) get the same, except those whose R.java with numbers is
# in the tree (their ids are pinned in res/values/public.xml instead).
for p in $(grep -v '^#' tools/r-packages.txt); do
  [ -f "src/main/java/${p//.//}/R.java" ] || pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
if [ -z "${R_FULL_COPIES:-}" ]; then
  APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
  APP_R="$GEN/${APP_PKG//.//}/R.java"
  sed -i 's/public static final class /public static class /' "$APP_R"
  types=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$APP_R")
  for p in ${extra//:/ }; do
    [ "$p" = "$APP_PKG" ] && continue
    f="$GEN/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
    { echo "package $p;"; echo "public final class R {";
      for t in $types; do echo "    public static final class $t extends $APP_PKG.R.$t {}"; done
      echo "}"; } > "$f"
  done
fi
