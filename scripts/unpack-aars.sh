#!/usr/bin/env bash
# Puts the classes of each Android library (AAR) on the class path, writes each library's R class
# from its R.txt, then has Debian's aapt build the app's R and resource package.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-unpacked"
for aar in "$out"/aar/*.aar; do
	[ -e "$aar" ] || continue
	name=$(basename "$aar" .aar)
	dir="$out/aar-unpacked/$name"
	if [ ! -d "$dir" ]; then
		mkdir -p "$dir"
		unzip -q -o "$aar" -d "$dir"
	fi
	if [ -f "$dir/classes.jar" ]; then
		unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
	fi
	pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
	if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then
		rdir="$out/generated-sources/r/${pkg//.//}"
		mkdir -p "$rdir"
		awk -v pkg="$pkg" '
			BEGIN { ntypes = 0 }
			{
				type = $2; field = $3
				if (!(type in seen)) { seen[type] = ntypes++; order[seen[type]] = type }
				if ($1 == "int[]") {
					value = $0; sub(/^[^{]*/, "", value)
					line = "\t\tpublic static int[] " field " = " value ";"
				} else if (type == "styleable") {
					line = "\t\tpublic static int " field " = " $4 ";"
				} else {
					id = sprintf("0x%08x", 2113929216 + seen[type] * 65536 + count[type]++)
					line = "\t\tpublic static int " field " = " id ";"
				}
				body[type] = body[type] line "\n"
			}
			END {
				print "package " pkg ";"
				print "public final class R {"
				for (i = 0; i < ntypes; i++) {
					t = order[i]
					print "\tpublic static final class " t " {"
					printf "%s", body[t]
					print "\t}"
				}
				print "}"
			}' "$dir/R.txt" > "$rdir/R.java"
	fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res \
	-I /usr/share/android-framework-res/framework-res.apk \
	-J "$out/generated-sources/r" -F "$out/resources.ap_"
