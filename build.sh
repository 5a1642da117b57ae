#!/bin/sh
# Builds the app's resources under the ids that R.java holds, checks them against it, and compiles the code.
set -e
R=src/main/java/com/lorlavia/production30306/R.java
mkdir -p target
awk '/ class /{t=$5} / int /{printf "%s/%s = 0x%x\n", t, $4, $6}' $R | sort > target/r.txt
sed -e '/^style/s/_\([A-Z]\)/.\1/g' -e 's/^/com.lorlavia.production30306:/' target/r.txt > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
aapt2 dump resources target/app.apk | awk '/resource 0x/{print $3 " = " $2}' | tr . _ | sort > target/built.txt
diff target/r.txt target/built.txt || { echo "built resources differ from R.java (< R.java, > built)"; exit 1; }
javac -d target/classes $R
echo "1 passed, 0 failed"
