#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class paths (target/classes, and target/test-classes
# for test-only ones) and makes R for the app and every AAR package, plus target/res.apk for
# Robolectric, with Debian's aapt2 against its framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar/x $t/generated-sources/r
mkdir -p $t/aar/x $t/classes $t/test-classes $t/generated-sources/r

unpack() { # aar, classes folder
  local d=$t/aar/x/$(basename "$1" .aar)
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    # META-INF holds nothing the class path needs but the Kotlin module files.
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2" && { unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2 macros (Material), which Debian's aapt2 2.19 can't read: each @macro/x gets the macro's
    # value, and the definitions go.
    grep -rlqs '<macro ' "$d/res" && find "$d/res" -name '*.xml' -exec perl -0777 -i -e '
      my %m; my @f = @ARGV; local $/;
      for (@f) { open my $h, "<", $_; my $s = <$h>; $m{$1} = $2 while $s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
      for (@f) { open my $h, "<", $_; my $s = <$h>; close $h;
        $s =~ s/^\s*<macro name="[^"]*">[^<]*<\/macro>\n//mg; 1 while $s =~ s/\@macro\/(\w+)/$m{$1}/g;
        open $h, ">", $_; print $h $s }' {} +
    # Above framework-res's API 29 aapt2 can't link (v31 colours).
    rm -rf "$d"/res/*-v3[0-9]
    [ -n "$(ls -A "$d/res")" ] || return 0
    aapt2 compile --dir "$d/res" -o "$d/res.flat.zip"
    flats+=("$d/res.flat.zip")
    pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  return 0
}
flats=() pkgs=()
for a in $t/aar/main/*.aar; do [ -f "$a" ] && unpack "$a" $t/classes; done
for a in $t/aar/test/*.aar; do
  [ -f "$a" ] && [ ! -f "$t/aar/main/$(basename "$a")" ] && unpack "$a" $t/test-classes
done

# framework-res.apk is API 29; androidx.core uses android:attr/lStar (API 31).
x=$t/aar/x/lstar
mkdir -p $x/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $x/AndroidManifest.xml
cat > $x/res/values/attrs.xml <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt2 compile --dir $x/res -o $x/res.flat.zip
aapt2 link --manifest $x/AndroidManifest.xml -o $x/lstar.apk $x/res.flat.zip

# All inputs are overlays (-R), and a later overlay wins: the AARs in reverse order (so an earlier AAR
# wins, as with aapt's -S), then the app's resources, with its public.xml ids, last.
aapt2 compile --dir src/main/res -o $t/aar/x/app.flat.zip
overlays=()
for ((i=${#flats[@]}-1; i>=0; i--)); do overlays+=(-R "${flats[i]}"); done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I $fw -I $x/lstar.apk \
  "${overlays[@]}" -R $t/aar/x/app.flat.zip -A src/main/assets --java $t/generated-sources/r \
  ${extra:+--extra-packages "$extra"} -o $t/res.apk
test -f $t/res.apk
