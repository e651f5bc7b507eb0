#!/bin/bash
# Packages the resource APK (target/resources.ap_) from the app's res and every AAR's res with Debian's
# aapt, checks that the given R classes keep their ids, and writes an R class for each library package
# the code or the libraries read (the given R classes of the app stay as they are).
set -euo pipefail
root="$1"; target="$2"
libs="$root/android-libs/target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
out="$target/generated-sources/r"
all="$target/r-all"
rm -rf "$out" "$all"; mkdir -p "$out" "$all"

# aapt v1 wants attr as the first type: it links a copy of res/ whose public.xml has attr and anim
# swapped, and swap-types.py turns the result round.
stage="$target/res-stage"
rm -rf "$stage"; cp -r "$root/src/main/res" "$stage"
sed -i -E -e 's/(type="anim" .*id=")0x7f01/\10x7fXX/' -e 's/(type="attr" .*id=")0x7f04/\10x7f01/' \
    -e 's/0x7fXX/0x7f04/' "$stage/values/public.xml"
args=(-S "$stage")
# R classes that the code imports from packages other than its own
packages=(com.google.android.material com.galrirel.swift.downloader.library com.galrirel.android.imagepickerlibrary com.wang.avi)
for dir in "$libs"/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors -J "$all" --custom-package com.alvilio.horse.rungroup \
    -M "$root/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" -I "$framework" -F "$target/resources.ap_"

python3 "$root/app/swap-types.py" 0x01 0x04 "$target/resources.ap_" "$all/com/alvilio/horse/rungroup/R.java"
python3 "$root/app/check-r-ids.py" "$all/com/alvilio/horse/rungroup/R.java" \
    "$root/src/main/java/com/alvilio/horse/rungroup/R.java" "$root/src/main/java/com/alvilio/horse/baselibrary/R.java"

python3 "$root/app/lib-r.py" "$all/com/alvilio/horse/rungroup/R.java" "$root/android-libs/target/classes" "$libs" "$out" \
    "${packages[@]}"
