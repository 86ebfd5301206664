#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and
# makes R for the app and for every library package with Debian's aapt (v1), which also writes
# the resources apk that Robolectric reads (target/app.ap_). $1: the framework-res.apk to link to.
set -euo pipefail
mkdir -p target/classes target/r
cd target/aar
for aar in *.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir "$dir"
    (cd "$dir" && jar xf "../$aar")
    if [ -f "$dir/classes.jar" ]; then (cd ../classes && jar xf "../aar/$dir/classes.jar"); fi
done
# aapt v1 rejects <id name=".."/>, which some libraries' values use.
sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' */res/values*/*.xml 2>/dev/null || true
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | sort -u | paste -sd:)
resources=()
for res in */res; do resources+=(-S "target/aar/$res"); done
cd ../..
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I "$1" --extra-packages "$packages" -J target/r -F target/app.ap_
