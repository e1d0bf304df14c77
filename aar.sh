cd target
for a in dependency/*.aar;do d=${a%.aar};unzip -qo $a -d $d;unzip -qo $d/classes.jar -d classes;[ -d $d/res ]&&S="$S -S $d/res"&&P=$P:`grep -o 'package="[^"]*' $d/AndroidManifest.xml|cut -c10-`;done
cp -r ../stubs/. gen
aapt p -fm -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --auto-add-overlay --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -F r.apk
