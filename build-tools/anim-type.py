#!/usr/bin/env python3
"""Gives the app's anim resources the type id 0x01 that the code's numeric anim ids carry.

aapt 1 reserves type 0x01 for attr, so public.xml pins the anims at 0x7f02xxxx and this step
renumbers them in the built resource table: the anim type chunks get id 1 and the names of
type 1 and 2 swap in the type-name pool (the app defines no attr). Usage: anim-type.py RES_APK
"""
import struct, sys, zipfile

def patch(arsc):
    b = bytearray(arsc)
    pos = struct.unpack_from('<H', b, 2)[0]            # past the table header
    pos += struct.unpack_from('<I', b, pos + 4)[0]     # past the global string pool
    pkg = pos
    type_strings = pkg + struct.unpack_from('<I', b, pkg + 268)[0]
    names = type_strings + struct.unpack_from('<H', b, type_strings + 2)[0]
    first, second = struct.unpack_from('<II', b, names)
    struct.pack_into('<II', b, names, second, first)   # type names 1 <-> 2
    pos = pkg + struct.unpack_from('<H', b, pkg + 2)[0]
    end = pkg + struct.unpack_from('<I', b, pkg + 4)[0]
    while pos < end:
        kind, _, size = struct.unpack_from('<HHI', b, pos)
        if kind in (0x0201, 0x0202) and b[pos + 8] in (1, 2):
            b[pos + 8] = 3 - b[pos + 8]
        pos += size
    return bytes(b)

path = sys.argv[1]
with zipfile.ZipFile(path) as z:
    items = [(i, z.read(i.filename)) for i in z.infolist()]
with zipfile.ZipFile(path, 'w') as z:
    for info, data in items:
        if info.filename == 'resources.arsc':
            data = patch(data)
        z.writestr(info, data)
