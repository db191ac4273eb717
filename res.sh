#!/bin/sh
# Run by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin
# copied to target/aar, puts their classes into target/classes, and compiles all
# resources with Debian's aapt 1 into target/res.apk and target/r/**/R.java.
set -e
cd "$(dirname "$0")"
B=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] || {
  I="apt-get install -y -q --no-install-recommends --no-upgrade aapt android-framework-res unzip"
  $I || { apt-get update -q && $I; }; }
# nothing changed since the last run: keep its output
[ -f $B/res.apk ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml \
  $B/aar res.sh -newer $B/res.apk 2>/dev/null | head -1)" ] && exit 0
rm -rf $B/x $B/r
mkdir -p $B/x $B/r $B/classes
cp -r src/main/res $B/x/res
S= A=
[ -d src/main/assets ] && A="-A src/main/assets"
for f in $B/aar/*.aar; do
  d=$B/x/$(basename $f .aar)
  unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -qo $j -d $B/classes; unzip -p $j >> $B/x/all; fi
  done
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  if [ -d $d/assets ]; then A="$A -A $d/assets"; fi
done
# an R class for each library package that the libraries' code reads
P=com.zenreria.zdzq:com.quexin.pickmedialib
for p in $(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' $B/x/*/AndroidManifest.xml); do
  if grep -aq "$(echo $p | tr . /)/R\\$" $B/x/all; then P=$P:$p; fi
done
# aapt 1 lacks aapt 2's leniencies: <id name=".."/>, a format on an android: attr,
# and an @id/x used before the @+id/x that declares it: fix copies of all res
find $B/x -path '*/res/*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e 's/"@id\//"@+id\//g' {} +
aapt package -f -m --auto-add-overlay -I $FW -M src/main/AndroidManifest.xml \
  -S $B/x/res $S $A -J $B/r --extra-packages $P -F $B/res.apk
