#!/usr/bin/env python3
"""Writes an R class for each library package whose classes read it, holding the fields its R.txt lists,
with the ids of the linked APK (taken from aapt's R.java for the app). Packages without an R.txt (the
project's own modules that read their R) get the app's own resources: those no library lists.
Usage: lib-r.py FULL_R.java LIB_CLASSES_DIR AAR_DIR OUT_DIR EXTRA_PACKAGE...
"""
import os, re, sys

full_r, classes_dir, aar_dir, out_dir, extras = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5:]
text = re.sub(r"/\*.*?\*/", "", open(full_r, encoding="utf-8").read(), flags=re.S)
fields = {}  # class -> {name: declaration}
for block in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
    for m in re.finditer(r"public static final int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);", block.group(2)):
        fields.setdefault(block.group(1), {})[m.group(2)] = " ".join(m.group(0).split())

chunks = []
for dirpath, _, files in os.walk(classes_dir):
    for f in files:
        if f.endswith(".class"):
            with open(os.path.join(dirpath, f), "rb") as fh:
                chunks.append(fh.read())
class_bytes = b"\n".join(chunks)


def write(package, wanted):
    lines = ["package %s;" % package, "", "public final class R {"]
    for cls in sorted(fields):
        names = [n for n in fields[cls] if (cls, n) in wanted]
        if names:
            lines.append("    public static final class %s {" % cls)
            lines += ["        " + fields[cls][n] for n in names]
            lines.append("    }")
    lines.append("}")
    dest = os.path.join(out_dir, *package.split("."))
    os.makedirs(dest, exist_ok=True)
    open(os.path.join(dest, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


listed = set()
packages = {}
for lib in sorted(os.listdir(aar_dir)):
    r_txt, manifest = os.path.join(aar_dir, lib, "R.txt"), os.path.join(aar_dir, lib, "AndroidManifest.xml")
    if not os.path.isfile(r_txt) or os.path.getsize(r_txt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    names = {(m.group(1), m.group(2)) for m in re.finditer(r"^int(?:\[\])? (\w+) (\w+) ", open(r_txt).read(), re.M)}
    listed |= names
    packages.setdefault(package, set()).update(names)
for package, names in packages.items():
    if package in extras or (package.replace(".", "/") + "/R$").encode() in class_bytes:
        write(package, names)
own = {(cls, n) for cls in fields for n in fields[cls]} - listed
for package in extras:
    if package not in packages:
        write(package, own)
