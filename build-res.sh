#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied every AAR dependency to target/aar/.
# 1) unzips each AAR and puts its classes.jar into target/classes, 2) aapt: R.java for the app + every AAR that has res/,
#    plus target/resources.ap_ for Robolectric, 3) compiles the R classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target; mkdir -p $T/classes $T/gen
S=(); P=()
for f in $T/aar/*.aar; do
  a=${f%.aar}; rm -rf "$a"; unzip -qo "$f" -d "$a"
  [ -f "$a/classes.jar" ] && unzip -qo "$a/classes.jar" -d $T/classes
  if [ -d "$a/res" ]; then
    # aapt (v1) does not know aapt2's <id name=".."/> shorthand used by newer AARs
    find "$a/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    S+=(-S "$a/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/gen -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
