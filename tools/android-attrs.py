#!/usr/bin/env python3
"""Puts back into the generated R classes the styleable entries of android attributes newer than
Debian's framework-res (API 29), which libs/unpack.sh strips for aapt (android:lStar, ...): the
libraries' code reads them (ColorStateListItem_android_lStar, FontFamilyFont_android_ttcIndex).
Ids are those of android.R.attr at runtime (API 35). app/link-resources.sh runs it after aapt."""
import glob, os, re
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
IDS = {'lStar': 16844359, 'ttcIndex': 16844143, 'fontVariationSettings': 16844144}
wanted = {}
for txt in glob.glob(os.path.join(ROOT, 'libs/target/aars/*/R.txt')):
    for s, a in re.findall(r'^int styleable (\w+?)_android_(\w+) \d+$', open(txt).read(), re.M):
        if a in IDS:
            wanted.setdefault(s, set()).add(a)
for path in glob.glob(os.path.join(ROOT, 'target/generated-sources/r/**/R.java'), recursive=True):
    text = open(path).read()
    for s, attrs in wanted.items():
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % s, text)
        if not m:
            continue
        for a in sorted(attrs, key=IDS.get):
            if re.search(r'int %s_android_%s =' % (s, a), text):
                continue
            ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            at = sum(1 for v in ids if v < IDS[a])
            ids.insert(at, IDS[a])
            def shift(f):
                n = int(f.group(2))
                return f.group(1) + str(n + 1 if n >= at else n) + ';'
            text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % s, shift, text)
            text = text[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % v for v in ids) + '\n        ' + m.group(3) + text[m.end():]
            text = re.sub(r'(public static final int\[\] %s = \{)' % s,
                          r'public static final int %s_android_%s = %d;\n        \1' % (s, a, at), text, 1)
            m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % s, text)
    open(path, 'w').write(text)
