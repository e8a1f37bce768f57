#!/usr/bin/env python3
"""Points class files built on the old Android support library at its androidx successors, as Android's
Jetifier does for a Gradle build: rewrites the class names in each class file's constant pool.
usage: jetify.py <dir of class files>"""
import os, struct, sys

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/util/SparseArrayCompat', 'androidx/collection/SparseArrayCompat'),
    ('android/support/v7/recyclerview/extensions/', 'androidx/recyclerview/widget/'),
    ('android/support/v7/util/', 'androidx/recyclerview/widget/'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v4/view/GravityCompat', 'androidx/core/view/GravityCompat'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/widget/CursorAdapter', 'androidx/cursoradapter/widget/CursorAdapter'),
    ('android/support/v4/widget/SimpleCursorAdapter', 'androidx/cursoradapter/widget/SimpleCursorAdapter'),
    ('android/support/v4/widget/ViewDragHelper', 'androidx/customview/widget/ViewDragHelper'),
    ('android/support/media/ExifInterface', 'androidx/exifinterface/media/ExifInterface'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/NotificationCompat', 'androidx/core/app/NotificationCompat'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/content/LocalBroadcastManager', 'androidx/localbroadcastmanager/content/LocalBroadcastManager'),
    ('android/support/v4/content/WakefulBroadcastReceiver', 'androidx/legacy/content/WakefulBroadcastReceiver'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]; pos = 10; i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for old, new in MAP:
                s = s.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s); pos += 3 + n
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size]); pos += 1 + size
            if tag in (5, 6): i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


for dp, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f.endswith('.class'):
            p = os.path.join(dp, f)
            data = open(p, 'rb').read()
            if b'android/support/' in data:
                open(p, 'wb').write(jetify(data))
