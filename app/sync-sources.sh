#!/bin/bash
# Copies the files of src/main/java that sources.list names into target/sources, the folder that
# the build compiles. A line of sources.list is a glob relative to src/main/java (** spans folders);
# a line starting with ! leaves out the files it matches; # starts a comment.
set -euo pipefail
shopt -s globstar nullglob
root="$(cd "$(dirname "$0")/.." && pwd)"
out="$root/target/sources"
rm -rf "$out" && mkdir -p "$out" "$root/stubs/java"
cd "$root/src/main/java"
declare -A skip=()
while read -r line; do
  line="${line%%#*}"; line="${line//[[:space:]]/}"
  [[ "$line" == '!'* ]] || continue
  for f in ${line#!}; do skip["$f"]=1; done
done < "$root/sources.list"
files=()
while read -r line; do
  line="${line%%#*}"; line="${line//[[:space:]]/}"
  [[ -z "$line" || "$line" == '!'* ]] && continue
  for f in $line; do
    [[ -f "$f" && -z "${skip[$f]:-}" && ( "$f" == *.kt || "$f" == *.java ) ]] && files+=("$f")
  done
done < "$root/sources.list"
((${#files[@]})) && printf '%s\0' "${files[@]}" | sort -zu | xargs -0 cp --parents -t "$out"
echo "sources.list: $(find "$out" -type f | wc -l) files in the build"
