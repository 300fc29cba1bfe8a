# Builds the stand-ins for the SketchUp C API libraries and skp2ice; $1 is the JDK's home.
set -e
out=target/native/sketchup/x64
mkdir -p $out
gcc -shared -x c /dev/null -o $out/libSketchUpCommonPreferences.so
gcc -shared -x c /dev/null -o $out/libSketchUpAPI.so
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" stubs/skp2ice.c -o $out/libskp2ice.so
