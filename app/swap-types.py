#!/usr/bin/env python3
"""Swaps two resource type ids of package 0x7f in an APK that aapt wrote, and in the R.java files it wrote.

aapt v1 insists that the first type (0x01) is attr, but the given R classes hold anim at 0x01 and attr
at 0x04. aapt is run with the two swapped (see aapt.sh); this turns the result round: the ids of the
type chunks, the type names, and every reference in the resource table and in the compiled XML files.
Usage: swap-types.py A B APK [R.java ...]
"""
import re, struct, sys, zipfile

A, B = int(sys.argv[1], 0), int(sys.argv[2], 0)
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)


def swap_id(value):
    if value >> 24 == 0x7F and (value >> 16) & 0xFF in (A, B):
        kind = (value >> 16) & 0xFF
        return (value & 0xFF00FFFF) | ((B if kind == A else A) << 16)
    return value


def fix_u32(data, offset):
    struct.pack_into("<I", data, offset, swap_id(struct.unpack_from("<I", data, offset)[0]))


def fix_value(data, offset):
    # Res_value: size u16, res0 u8, dataType u8, data u32
    if data[offset + 3] in REFERENCE_TYPES:
        fix_u32(data, offset + 4)


def fix_type_chunk(data, start):
    header_size, = struct.unpack_from("<H", data, start + 2)
    entry_count, entries_start = struct.unpack_from("<II", data, start + 12)
    for i in range(entry_count):
        offset, = struct.unpack_from("<I", data, start + header_size + 4 * i)
        if offset == 0xFFFFFFFF:
            continue
        entry = start + entries_start + offset
        size, flags = struct.unpack_from("<HH", data, entry)
        if flags & 0x0001:  # FLAG_COMPLEX: a bag (style, attr, array, ...)
            fix_u32(data, entry + 8)
            count, = struct.unpack_from("<I", data, entry + 12)
            item = entry + size
            for _ in range(count):
                fix_u32(data, item)
                fix_value(data, item + 4)
                item += 12
        else:
            fix_value(data, entry + size)


def fix_table(data):
    header_size, = struct.unpack_from("<H", data, 2)
    pos = header_size
    while pos < len(data):
        kind, header, size = struct.unpack_from("<HHI", data, pos)
        if kind == 0x0200:  # package
            package_id, = struct.unpack_from("<I", data, pos + 8)
            type_strings, = struct.unpack_from("<I", data, pos + 8 + 4 + 256)
            if package_id == 0x7F:
                pool = pos + type_strings
                offsets = pool + struct.unpack_from("<H", data, pool + 2)[0]
                a, b = offsets + 4 * (A - 1), offsets + 4 * (B - 1)
                data[a:a + 4], data[b:b + 4] = data[b:b + 4], data[a:a + 4]
            child = pos + header
            while child < pos + size:
                ckind, _, csize = struct.unpack_from("<HHI", data, child)
                if package_id == 0x7F and ckind in (0x0201, 0x0202) and data[child + 8] in (A, B):
                    data[child + 8] = B if data[child + 8] == A else A
                if ckind == 0x0201:
                    fix_type_chunk(data, child)
                child += csize
        pos += size


def fix_xml(data):
    pos = struct.unpack_from("<H", data, 2)[0]
    while pos < len(data):
        kind, header, size = struct.unpack_from("<HHI", data, pos)
        if kind == 0x0180:  # resource map: the attr id of each attribute name
            for offset in range(pos + header, pos + size, 4):
                fix_u32(data, offset)
        elif kind == 0x0102:  # start element
            ext = pos + header
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", data, ext + 8)
            for i in range(attr_count):
                fix_value(data, ext + attr_start + i * attr_size + 12)
        elif kind == 0x0104:  # cdata
            fix_value(data, pos + header + 4)
        pos += size


def fix_apk(path):
    with zipfile.ZipFile(path) as apk:
        entries = [(info, apk.read(info)) for info in apk.infolist()]
    with zipfile.ZipFile(path, "w") as apk:
        for info, content in entries:
            data = bytearray(content)
            if info.filename == "resources.arsc":
                fix_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                fix_xml(data)
            apk.writestr(info, bytes(data))


def fix_r(path):
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"0x7f([0-9a-f]{2})([0-9a-f]{4})",
                  lambda m: "0x%08x" % swap_id(int(m.group(0), 16)), text)
    open(path, "w", encoding="utf-8").write(text)


fix_apk(sys.argv[3])
for r_file in sys.argv[4:]:
    fix_r(r_file)
