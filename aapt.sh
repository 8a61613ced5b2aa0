#!/bin/sh
# Unpacks each AAR: its classes go to target/classes (test-only ones to target/test-classes), its res to target/aar/NAME/res.
# Then Debian's aapt writes R (for the app, the AARs and the extra packages below) and target/resources.ap_.
set -e
mkdir -p target/gen target/classes target/test-classes src/main/res
extra="com.symbol.zebrahudservice"; resdirs=""
for a in target/aar/*.aar; do
  n=$(basename "$a" .aar); d=target/aar/$n
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && case "$n" in
    monitor*) unzip -qo "$d/classes.jar" -d target/test-classes -x 'META-INF/*' ;;
    *) unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*' ;;
  esac
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e '/name="android:lStar"/d' -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    extra="$extra:$pkg"; resdirs="$resdirs -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml -S src/main/res $resdirs -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/resources.ap_
