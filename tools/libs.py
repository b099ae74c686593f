#!/usr/bin/env python3
"""Flattens the Android libraries of libs/libraries.txt into libs/pom.xml.

AndroidX and Google POMs pin exact versions and often name an AAR as a jar, so Maven
cannot resolve them transitively. This asks Maven to collect the graph (POMs only),
pins every library to the highest version met (or the one a '@group=version' or
'@group:artifact=version' line gives), repeats until nothing moves, then writes each library once, with its real
type and no transitive dependencies, between the libs markers of libs/pom.xml.
Run it from the project's root after changing libs/libraries.txt.
"""
import os, re, subprocess, sys, tempfile
from functools import cmp_to_key

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
lines = [l.strip() for l in open(os.path.join(ROOT, 'libs/libraries.txt')) if l.strip() and not l.startswith('#')]
family = dict(l[1:].split('=') for l in lines if l.startswith('@'))
wanted = [l.split(':') for l in lines if not l.startswith('@')]


def compare(a, b):
    ka, kb = ([int(p) if p.isdigit() else p for p in re.split(r'[.\-]', v)] for v in (a, b))
    for x, y in zip(ka, kb):
        if x == y:
            continue
        if isinstance(x, int) and isinstance(y, int):
            return x - y
        return 1 if isinstance(x, int) else -1 if isinstance(y, int) else (x > y) - (x < y)
    return len(ka) - len(kb)


def highest(versions):
    return sorted(versions, key=cmp_to_key(compare))[-1]


managed = {}


def pin(ga, version):
    managed[ga] = family.get(':'.join(ga), family.get(ga[0], version))


def dep(g, a, v, t=None):
    return (f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
            + (f'<type>{t}</type>' if t else '') + '</dependency>')


for g, a, v in wanted:
    pin((g, a), v)
work = tempfile.mkdtemp()
seen = {}
for _ in range(100):
    with open(os.path.join(work, 'pom.xml'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId>'
                '<version>1</version><dependencyManagement><dependencies>'
                + ''.join(dep(g, a, v, t) for (g, a), v in managed.items() for t in ('jar', 'aar'))
                + '</dependencies></dependencyManagement><dependencies>'
                + ''.join(dep(g, a, v) for g, a, v in wanted) + '</dependencies></project>')
    run = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(work, 'pom.xml'),
                          'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:collect',
                          '-DoutputFile=' + os.path.join(work, 'tree.txt')], capture_output=True, text=True)
    if run.returncode:
        conflict = re.search(r'version conflict among \[(.*?)\] ->', run.stdout + run.stderr)
        if not conflict:
            sys.exit(run.stdout[-3000:] + run.stderr[-3000:])
        found = {}
        for chain in conflict.group(1).split(', '):
            g, a, _t, v = chain.split(' -> ')[-1].split(':')[:4]
            found.setdefault((g, a), []).append(v.strip('[]').split(',')[0])
        for ga, vs in found.items():
            pin(ga, highest(vs + [managed[ga]] if ga in managed else vs))
        continue
    seen = {}
    for line in open(os.path.join(work, 'tree.txt')):
        p = line.strip().split(':')
        if len(p) >= 5:
            seen.setdefault((p[0], p[1]), []).append(p[3])
    moved = False
    for ga, vs in seen.items():
        best = family.get(':'.join(ga), family.get(ga[0], highest(vs + [managed[ga]] if ga in managed else vs)))
        if managed.get(ga) != best:
            managed[ga], moved = best, True
    if not moved:
        break

out, missing = [], []
for (g, a), v in sorted(managed.items()):
    if (g, a) not in seen:
        continue
    try:
        pom = open(f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom").read()
    except OSError:
        missing.append(f'{g}:{a}:{v}')
        continue
    packaging = re.search(r'<packaging>(\w+)</packaging>', pom)
    packaging = packaging.group(1) if packaging else 'jar'
    if packaging == 'pom':
        continue  # a Kotlin multiplatform root: its -jvm or -android module is listed too
    out.append('    ' + dep(g, a, v, 'aar' if packaging == 'aar' else None)[:-len('</dependency>')]
               + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
                 '</exclusions></dependency>')
if missing:
    sys.exit('not served: ' + ' '.join(missing))
path = os.path.join(ROOT, 'libs/pom.xml')
text = open(path).read()
text = re.sub(r'(<!-- libs:begin -->\n).*(    <!-- libs:end -->)', lambda m: m.group(1) + '\n'.join(out) + '\n' + m.group(2),
              text, flags=re.S)
open(path, 'w').write(text)
print(len(out), 'libraries')
