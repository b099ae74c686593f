#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: the numeric id that the first commit's R files
(com/norrino/pros/R*.java, com/norrino/sharedcomponents/R.java and the others) give each
resource, for every such resource that src/main/res defines, so that ids keep their values.
app/link-resources.sh runs it before aapt links."""
import glob, os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')

ids = {}
for path in sorted(glob.glob(os.path.join(ROOT, 'src/main/java/**/R.java'), recursive=True)
                   + sorted(glob.glob(os.path.join(ROOT, 'src/main/java/**/R.*.java'), recursive=True))):
    kind = None
    for line in open(path):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind and kind not in ('styleable', 'attr', 'anim'):  # aapt 1 must number attr as the first type (0x01, anim's in these R files)
            ids.setdefault((kind, m.group(1)), int(m.group(2), 0))

defined = set()
for path in glob.glob(os.path.join(RES, '*/*.xml')) + glob.glob(os.path.join(RES, '*/*.*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    name = os.path.basename(path).split('.')[0]
    if folder != 'values':
        defined.add((folder, name))
    if not path.endswith('.xml') or path.endswith('public.xml'):
        continue
    text = open(path, encoding='utf-8').read()
    for m in re.finditer(r'@\+id/(\w+)', text):
        defined.add(('id', m.group(1)))
    if folder == 'values':
        for tag, typ, name in re.findall(r'<(\w+-?\w*)\s[^>]*?(?:type="(\w+)"\s[^>]*?)?name="([\w.]+)"', text):
            kind = typ or {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                           'item': None}.get(tag, tag)
            if kind:
                defined.add((kind, name.replace('.', '_')))
        for typ, name in re.findall(r'<item\s+type="(\w+)"\s+name="([\w.]+)"', text):
            defined.add((typ, name))
        for name, typ in re.findall(r'<item\s+name="([\w.]+)"\s+type="(\w+)"', text):
            defined.add((typ, name))

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Made by tools/public-ids.py from the first commit\'s R files: do not edit. -->', '<resources>']
# aapt reads this file before the layouts that add ids with @+id: declare those ids here first.
pinned = [(kind, name, value) for (kind, name), value in sorted(ids.items(), key=lambda e: e[1]) if (kind, name) in defined]
lines += [f'    <item type="id" name="{name}" />' for kind, name, _ in pinned if kind == 'id']
for kind, name, value in pinned:
    lines.append(f'    <public type="{kind}" name="{name}" id="0x{value:08x}" />')
lines.append('</resources>')
os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
with open(os.path.join(RES, 'values/public.xml'), 'w') as f:
    f.write('\n'.join(lines) + '\n')
