#!/usr/bin/env bash
# Maven calls this in generate-sources: it unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes into target/classes, and links the app's and the libraries'
# resources with Debian's aapt into R.java files and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

res=() extra=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x "META-INF/*" >/dev/null
  done
  [ -d "$d/res" ] || continue
  # What Debian's aapt (v1) can't read: API 30+ folders, <id/> tags, format on android: attrs,
  # percent dimens and forward @id references in layouts.
  rm -rf "$d"/res/*-v3?
  find "$d/res" -name '*.xml' -exec perl -0pi -e '
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*name="android:[^"]*"[^>]*>)}{ (my $t = $1) =~ s/\s+format="[^"]*"//; $t }ge;
    s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item type="fraction" name="$1">$2</item>}g;
    s{"\@id/}{"\@+id/}g if $ARGV =~ m{/layout[^/]*/};
  ' {} +
  for n in $(grep -rhoP '<item type="fraction" name="\K[^"]+(?=">[0-9.]+%<)' "$d/res" || true); do
    grep -rl "@dimen/$n\b" "$d/res" | xargs -r perl -pi -e "s{\@dimen/$n\b}{\@fraction/$n}g"
  done
  res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ]; then extra+=("$pkg"); fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=paket.frtr
EOF
