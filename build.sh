# Run by pom.xml before compiling.
set -e
cd target
mkdir -p aars gen native
for a in dependency/*.aar; do
    d=aars/${a#*/}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d classes
    [ -d $d/res ] && res="$res -S $d/res"
    packages="$packages:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"
done
sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/' aars/*/res/values/values.xml
aapt package -fm -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --auto-add-overlay -A ../src/main/assets -F app.apk -J gen \
    -I /usr/share/android-framework-res/framework-res.apk --custom-package com.cyrilio.commonlibrary --extra-packages ${packages:1}
javac -d classes $(find gen -name R.java)
g++ -shared -fPIC -I$1/include -I$1/include/linux ../src/main/cpp/cpplib.cpp -o native/libcpplib.so
