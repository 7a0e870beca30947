#!/bin/bash
# Makes R.java (for com.velreren.video and the other packages that import an R) with Debian's aapt,
# and packs the resources and assets into target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml \
  -S src/main/res \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages com.velreren.resources:com.telledex.downloadmanager \
  -F target/resources.ap_
