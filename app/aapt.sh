#!/bin/bash
# Links src/main/res with the unpacked libraries' res (Debian's aapt v1, API 29 framework) and generates R for the
# app's packages and for each library whose R.txt lists resources.
set -e
root=$1 aars=$2 out=$3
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
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$pkgs" -F "$out/resources.ap_"
