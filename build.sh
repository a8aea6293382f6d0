#!/bin/sh
set -e
fw=/usr/share/android-framework-res/framework-res.apk
[ -f $fw ] || { apt-get update && apt-get install -y aapt android-framework-res; }
mkdir -p target/aar
o=-DoutputDirectory=target/deps g=com.github.bumptech.glide
mvn -q dependency:copy-dependencies -DincludeGroupIds=androidx $o
for a in com.google.android.material:material:1.2.1:aar androidx.coordinatorlayout:coordinatorlayout:1.1.0:aar \
  androidx.cardview:cardview:1.0.0:aar androidx.exifinterface:exifinterface:1.0.0:aar \
  $g:glide:4.11.0:aar $g:gifdecoder:4.11.0:aar $g:disklrucache:4.11.0:jar; do
  mvn -q dependency:copy -Dartifact=$a $o
done
for f in target/deps/*.aar; do unzip -qo $f -d target/aar/$(basename $f .aar); done
for f in target/deps/*.jar target/aar/*/classes.jar; do unzip -qo $f -d target/classes; done
aapt package -f -m --auto-add-overlay -I $fw -M src/main/AndroidManifest.xml -S src/main/res \
  $(ls -d target/aar/*/res | sed 's/^/-S /') -J target -F target/app.ap_ \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/aar/*/AndroidManifest.xml | paste -sd:)
javac -d target/classes $(find target -name R.java)
mvn ${*:-test}
