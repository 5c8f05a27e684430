#!/usr/bin/env bash
# The Android steps Maven has no plugin for, with Debian's aapt (installed here when missing).
#   unpack   (in build/android-deps): each AAR's classes into target/classes, its res/, R.txt and package into target/aar/
#   generate (in the app): R classes for the app and every AAR package, target/resources.ap_ that Robolectric reads,
#            and target/kapt-src: the sources less the committed @Provides factories, which Dagger writes again
#   dedupe   (in the app, after kapt): drop what kapt wrote again of the committed sources
set -euo pipefail
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $fw ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
# the AARs in pom order, which is aapt's overlay order
aars() { sed -n 's#.*<artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version><type>aar</type>.*#\1-\2#p' "$1"; }
case $1 in
unpack)
  rm -rf target/aar && mkdir -p target/classes
  for n in $(aars pom.xml); do
    d=target/aar/$n && mkdir -p $d
    unzip -q -o target/aars/$n.aar -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -q -o $j -d target/classes; done
    sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1 > $d/package
    # aapt 1 reads neither <id name=".."/> nor a format= on a redefined android: attr, nor an @id/ before its @+id/
    [ ! -d $d/res ] || find $d/res -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#"@id/#"@+id/#g' {} +
  done ;;
generate)
  a=build/android-deps/target/aar res=() pkgs=()
  for n in $(aars build/android-deps/pom.xml); do
    [ ! -d $a/$n/res ] || res+=(-S $a/$n/res)
    [ ! -s $a/$n/R.txt ] || pkgs+=($(cat $a/$n/package))
  done
  mkdir -p target/generated-sources/r
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -I $fw \
    -J target/generated-sources/r -F target/resources.ap_
  rm -rf target/kapt-src && cp -r src/main/java target/kapt-src
  find target/kapt-src -name '*_HiltModules_KeyModule_ProvideFactory.java' -delete ;;
dedupe)
  g=target/generated-sources/kapt/compile
  for f in $(cd $g && find . -name '*.java'); do [ ! -f src/main/java/$f ] || rm $g/$f; done ;;
esac
