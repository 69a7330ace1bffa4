#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, called from pom.xml:
#   prepare RUNTIME_CP TEST_CP  unpacks the AARs (classes onto the class paths, res for aapt),
#                               has Debian's aapt make R and target/resources.ap_, and lays out
#                               the sources that kapt reads;
#   prune                       drops from kapt's output each class the project commits itself;
#   kotlin-classes              copies the compiled Kotlin classes in before javac runs.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
case "$1" in
prepare)
  rm -rf $T/classes $T/kotlin-classes $T/kapt-classes $T/kapt-src $T/java-src $T/java-pending $T/generated-sources $T/kaptStubs $T/test-classes
  mkdir -p $T/classes $T/test-classes $T/aars $T/generated-sources/r
  res=() pkgs=()
  for scope in runtime test; do
    cp=$(cat "$([ $scope = runtime ] && echo "$2" || echo "$3")")
    for aar in ${cp//:/ }; do
      case "$aar" in *.aar) ;; *) continue ;; esac
      name=$(basename "$aar" .aar); dir=$T/aars/$name
      if [ $scope = test ]; then
        case ":$(cat "$2"):" in *":$aar:"*) continue ;; esac
        out=$T/test-classes
      else
        out=$T/classes
      fi
      if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        # aapt1 reads neither aapt2's short id form, nor a format on an android: attribute in a
        # declare-styleable, nor forward @id references in layouts: the same meaning, spelt for aapt1.
        if [ -d "$dir/res" ]; then
          find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
          find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
      fi
      [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $out
      for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $out; done
      if [ $scope = runtime ]; then
        [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      fi
    done
  done
  extra=$(IFS=:; echo "${pkgs[*]}")
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$extra" -F $T/resources.ap_
  mkdir -p $T/test-classes/com/android/tools
  # The manifest itself too: Robolectric registers the manifest's broadcast receivers from it.
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > $T/test-classes/com/android/tools/test_config.properties
  # kapt reads the Kotlin sources and the view bindings; the Hilt and Dagger classes that the
  # project commits are compiled as they stand, in place of what the processors write for them.
  (cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's#^\./##') | while read -r f; do
    case "$f" in *.kt|*/databinding/*) to=$T/kapt-src ;; *) to=$T/java-pending ;; esac
    mkdir -p "$to/$(dirname "$f")" && cp "src/main/java/$f" "$to/$f"
  done
  ;;
prune)
  # Only now do the committed classes become a source root: kapt must not read them.
  mv $T/java-pending $T/java-src
  (cd $T/generated-sources/kapt/compile && find . -name '*.java') | while read -r f; do
    [ -f "src/main/java/$f" ] && rm "$T/generated-sources/kapt/compile/$f"
  done
  ;;
kotlin-classes)
  cp -r $T/kotlin-classes/. $T/classes/
  ;;
esac
