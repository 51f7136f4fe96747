#!/usr/bin/env bash
# Stages the sources that are in the build: every file under src/main/java except the paths listed in
# tools/out-list.txt (one path a line, relative to src/main/java; '#' lines are comments) -> target/included-src.
# kotlinc and javac both compile the staged copy, so both honour the one out-list.
set -euo pipefail
OUT=target/included-src
rm -rf "$OUT"; mkdir -p "$OUT"
comm -23 <(cd src/main/java && find . -type f | sed 's|^\./||' | LC_ALL=C sort) \
         <(grep -v '^#' tools/out-list.txt | sed '/^[[:space:]]*$/d' | LC_ALL=C sort -u) > target/included-src.txt
tar -C src/main/java -cf - -T target/included-src.txt | tar -C "$OUT" -xf -
echo "staged $(wc -l < target/included-src.txt) source files (out-list: $(grep -vc '^#' tools/out-list.txt) paths)"
