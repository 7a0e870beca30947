#!/bin/bash
# Builds and tests a copy of the work tree in /tmp/build-NAME, with the excludes computed there,
# so that helpers working side by side share no target/ folder.
# Usage: bash build/try.sh NAME [maven arguments, e.g. -Dtest=StartTest]
set -e
name=$1; shift
src=$(git rev-parse --show-toplevel)
dst=/tmp/build-$name
mkdir -p "$dst"
rsync -a --delete --exclude target --exclude .git "$src/" "$dst/"
rsync -a --delete "$src/.git/" "$dst/.git/"
cd "$dst"
python3 build/sync-excludes.py
mvn -q "$@" test
