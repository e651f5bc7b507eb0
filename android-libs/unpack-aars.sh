#!/bin/bash
# Unzips every AAR that target/aars holds: classes (and libs/*.jar) into target/classes, the rest
# (res/, R.txt, AndroidManifest.xml) into target/aar/NAME/ for aapt. androidx.test:monitor goes to
# target/test-classes-libs, for the tests alone.
set -euo pipefail
target="$1"
rm -rf "$target/aar" "$target/classes" "$target/test-classes-libs"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes-libs"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    out="$target/classes"
    [ "$name" = test-monitor ] && out="$target/test-classes-libs"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
    done
    # aapt v1 takes no <id name="..."/> tag: write it as <item type="id" .../>.
    if [ -d "$dir/res/values" ]; then
        sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
    fi
done
rm -f "$target"/classes/module-info.class "$target"/test-classes-libs/module-info.class
