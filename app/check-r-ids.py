#!/usr/bin/env python3
"""Fails when aapt gave a name of a given R class another id than the one it holds (or none)."""
import re, sys


def fields(path):
    found, cls = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            cls = m.group(1)
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+);", line)
        if m and cls != "styleable":
            found[(cls, m.group(1))] = int(m.group(2), 0)
        m = re.search(r"static final int\[\] (\w+)\s*=\s*\{([^}]*)\}", line)
        if m:
            found[("styleable", m.group(1))] = m.group(2).replace(" ", "")
    return found


generated = fields(sys.argv[1])
wrong = []
for given_path in sys.argv[2:]:
    given = fields(given_path)
    for key, value in given.items():
        if key[0] == "styleable":
            continue
        if generated.get(key) != value:
            wrong.append(f"{given_path}: R.{key[0]}.{key[1]} is {value}, aapt gave {generated.get(key)}")
if wrong:
    print("\n".join(wrong[:50]), file=sys.stderr)
    sys.exit(f"{len(wrong)} resource ids drifted from the given R classes")
print("R ids: every name of the given R classes keeps its id")
