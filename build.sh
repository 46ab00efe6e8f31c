#!/bin/bash
# Builds the app on Capacitor's Android library and runs its tests under Robolectric.
set -e
T=target
rm -rf $T && mkdir -p $T/test/com/android/tools
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/deps
(cd $T && npm pack -q @capacitor/android@6.2.1 && tar xzf *.tgz)
C=$T/package/capacitor/src/main
CP="$T/deps/*"
P=com.getcapacitor.android
aapt2 compile --dir $C/res -o $T/capacitor.zip
aapt2 compile --dir src/main/res -o $T/app.zip
R="-R $T/capacitor.zip"
for a in $T/deps/*.aar; do
  d=${a%.aar}
  unzip -q $a -d $d
  CP="$CP:$d/classes.jar"
  P=$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
done
aapt2 link -o $T/app.apk -I $T/deps/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  --java $T/gen --extra-packages $P --debug-mode --auto-add-overlay $R -A src/main/assets -A $C/assets \
  --stable-ids <(printf 'cl.ixrevan.sellyng:%s\n' string/app_name=0x7f0e001e xml/config=0x7f110000) $T/app.zip
javac -d $T/classes -cp "$CP" $(find $C/java src/main/java $T/gen -name '*.java' ! -path "$T/gen/cl/*")
javac -d $T/test -cp "$CP:$T/classes" src/test/java/cl/ixrevan/sellyng/*.java
echo android_resource_apk=$PWD/$T/app.apk > $T/test/com/android/tools/test_config.properties
java -Drobolectric.logging=stdout -cp "$CP:$T/classes:$T/test" org.junit.runner.JUnitCore cl.ixrevan.sellyng.MainActivityTest
