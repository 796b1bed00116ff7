#!/bin/bash
# Links src/main/res with the unpacked libraries' res (Debian's aapt v1, API 29 framework) and generates R for the
# app's packages and for each library whose R.txt lists resources. While the app's res and manifest, this script
# and the library list are unchanged, the last link stands (and the R classes are not compiled again).
set -e
root=$1 aars=$2 out=$3
stamp="$out/r-linked.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$root/aars/pom.xml" "$0" -newer "$stamp" | head -1)" ]; then
  exit 0
fi
res=(-S "$root/src/main/res")
pkgs=com.normevo.funbox:com.normevo.sdk:com.peldevia.base:androidx.room
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # androidx.lifecycle.runtime.R is kept by hand in src/main/java
    [ -n "$p" ] && [ "$p" != androidx.lifecycle.runtime ] && pkgs="$pkgs:$p"
  fi
done
rm -rf "$out/generated-sources/r" "$stamp"; mkdir -p "$out/generated-sources/r"
# the app's classes hold the old ids (R's constants are inlined): the app compiles whole again
rm -rf "$root/app/target/kotlin-ic" "$root/app/target/classes"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$pkgs" -F "$out/resources.ap_"
touch "$stamp"
