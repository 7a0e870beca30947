#!/usr/bin/env python3
"""Writes the files that do not compile today into pom.xml's compiler excludes.

Runs ../shared/compilable (after aapt has made R.java) and puts each failing source file,
as a path relative to its source root, between the EXCLUDES markers of pom.xml.
Run from the project's root: python3 build/sync-excludes.py
"""
import os, re, subprocess, sys

root = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True, check=True).stdout.strip()
os.chdir(root)
subprocess.run(["bash", "build/aapt.sh"], check=True)
failing = "target/compilable-failing.txt"
tool = os.path.join(root, "..", "shared", "compilable")
if not os.path.exists(tool):
    tool = "/work/shared/compilable"
subprocess.run([tool, "--failing", failing], check=True,
               stdout=subprocess.DEVNULL)
paths = []
for line in open(failing):
    path = line.split("\t", 1)[0]
    for src in ("src/main/java/", "stubs/"):
        if path.startswith(src):
            paths.append(path[len(src):])
pom = open("pom.xml").read()
block = "".join("            <exclude>%s</exclude>\n" % p for p in sorted(set(paths)))
pom = re.sub(r"(<excludes>\n).*?(\s*<!--EXCLUDES-->)", lambda m: m.group(1) + block + m.group(2).lstrip("\n"),
             pom, flags=re.S)
open("pom.xml", "w").write(pom)
print("%d files excluded" % len(set(paths)))
