#!/bin/bash
# Builds and tests a copy of the work tree in /tmp/build-NAME, with the excludes computed there,
# so that helpers working side by side share no target/ folder.
# Usage: bash build/try.sh NAME [maven arguments, e.g. -Dtest=StartTest]
# With -Dtest=A,B only the test files named A or B (globs allowed), and the test files they name,
# are kept in the copy, so that other parts' unfinished tests do not stop the build.
set -e
name=$1; shift
src=$(git rev-parse --show-toplevel)
dst=/tmp/build-$name
mkdir -p "$dst"
rsync -a --delete --exclude target --exclude .git "$src/" "$dst/"
if [ -d "$src/.git" ]; then rsync -a --delete "$src/.git/" "$dst/.git/"
else rm -rf "$dst/.git"; cp "$src/.git" "$dst/.git"; fi  # a worktree's .git is a file naming its git folder
cd "$dst"
tests=$(printf '%s\n' "$@" | sed -n 's/^-Dtest=//p')
if [ -n "$tests" ]; then
  python3 - "$tests" <<'PY'
import fnmatch, os, re, sys
pats = [p.split('#')[0] for p in sys.argv[1].split(',')]
files = [os.path.join(d, f) for d, _, fs in os.walk('src/test/java') for f in fs if f.endswith('.java')]
name = lambda f: os.path.basename(f)[:-5]
keep = {f for f in files if any(fnmatch.fnmatch(name(f), p) for p in pats)}
keep |= {f for f in files if re.search(r'\b%s\b' % re.escape(name(f)), open('pom.xml').read())}  # the run listener
grow = True
while grow:
    grow = False
    text = ''.join(open(f, encoding='utf-8').read() for f in keep)
    for f in files:
        if f not in keep and re.search(r'\b%s\b' % re.escape(name(f)), text):
            keep.add(f); grow = True
for f in files:
    if f not in keep:
        os.remove(f)
PY
fi
python3 build/sync-excludes.py
mvn -q "$@" test
