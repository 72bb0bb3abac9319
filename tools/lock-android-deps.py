#!/usr/bin/env python3
"""Flatten the androidx (AAR) dependency graph into pom.xml, Gradle-style.

Why: androidx POMs often name an AAR dependency without <type>aar</type>, so
Maven asks for a .jar that does not exist; and they pin exact version ranges
([1.7.5]) that Maven cannot reconcile.  This script walks the POMs itself
(highest version wins, POM <dependencyManagement> constraints applied to
modules present in the graph), then writes every androidx artifact into
pom.xml between the markers '<!-- BEGIN android-lock -->' and
'<!-- END android-lock -->' with its real type (aar when the POM says
packaging aar) and an exclusion of '*:*', so that Maven resolves nothing
transitively below it (the same for any other AAR, e.g. hilt-android).
Other jars (kotlin, kotlinx, guava...) are listed too, at the highest version
the graph asks for, without exclusions: Maven resolves their own dependencies
(the direct declarations here win over what those ask for).
Versions that the registry does not serve (its maven-metadata.xml does not list
them) are bumped to the next served one, with a message.

Usage:  python3 tools/lock-android-deps.py   (reads android-deps.txt)
POMs are fetched through Maven itself (mvn dependency:resolve on a
temporary pom), so only the local repository and Maven Central are used.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
PROJ = os.path.dirname(HERE)
REPO = os.environ.get('M2_REPO') or os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
MVN = ['mvn', '-B', '-q']
if os.environ.get('MAVEN_REPO_LOCAL'):
    MVN.append('-Dmaven.repo.local=' + os.environ['MAVEN_REPO_LOCAL'])
    REPO = os.environ['MAVEN_REPO_LOCAL']

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((1, int(p), ''))
        else: out.append((0, 0, p))   # qualifiers (alpha, rc) sort below numbers
    return out

def clean(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        v = v.strip('[]()').split(',')
        v = [x for x in v if x.strip()][-1] if v else ''
    return v.strip()

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch_poms(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(MVN + ['-f', os.path.join(d, 'pom.xml'),
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-4000:]); sys.exit('POM download failed')

def served(gas):
    """Versions the registry lists for each (g,a), from maven-metadata (fetched by a range query)."""
    def meta(g, a):
        f = os.path.join(REPO, g.replace('.', '/'), a, 'maven-metadata-central.xml')
        return re.findall(r'<version>([^<]+)</version>', open(f).read()) if os.path.exists(f) else None
    missing = [ga for ga in gas if meta(*ga) is None]
    if missing:
        deps = ''.join(
            f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>[0,)</version>'
            f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
            f'</exclusion></exclusions></dependency>' for g, a in missing)
        d = tempfile.mkdtemp()
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        subprocess.run(MVN + ['-U', '-f', os.path.join(d, 'pom.xml'),
                              'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'],
                       capture_output=True, text=True)
    return {ga: (meta(*ga) or []) for ga in gas}

def pick_served(v, vs):
    """The wanted version if served, else the lowest served stable version above it, else the highest."""
    if not vs or v in vs: return v
    stable = [x for x in vs if not re.search(r'[a-zA-Z]', x)] or vs
    above = sorted([x for x in stable if vkey(x) > vkey(v)], key=vkey)
    return above[0] if above else max(stable, key=vkey)

def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    packaging = (root.findtext(NS + 'packaging') or 'jar').strip()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def interp(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s.strip())
    def deps(path):
        out = []
        for d in root.findall(path):
            scope = (d.findtext(NS + 'scope') or 'compile').strip()
            opt = (d.findtext(NS + 'optional') or 'false').strip()
            if scope in ('test', 'provided', 'system') or opt == 'true': continue
            dv = d.findtext(NS + 'version')
            if not dv: continue
            dv, dg = interp(dv), interp(d.findtext(NS + 'groupId'))
            if '${' in dv + dg: continue
            out.append((dg, d.findtext(NS + 'artifactId').strip(), clean(dv)))
        return out
    return packaging, deps(f'{NS}dependencies/{NS}dependency'), \
        deps(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency')

def walk(roots):
    """roots: list of (g,a,v). Returns {(g,a): version}, packaging map."""
    requested = {}   # (g,a) -> set of versions
    constraints = {} # (g,a) -> set of versions (from POM dependencyManagement of graph members)
    for g, a, v in roots: requested.setdefault((g, a), set()).add(v)
    packaging, seen = {}, set()
    while True:
        chosen = {}
        for ga, vs in requested.items():
            cands = set(vs) | constraints.get(ga, set())
            chosen[ga] = max(cands, key=vkey)
        sv = served([ga for ga in chosen if ga[0].startswith('androidx.')])
        for ga, vs in sv.items():
            pv = pick_served(chosen[ga], vs)
            if pv != chosen[ga]:
                print(f'  {ga[0]}:{ga[1]}: {chosen[ga]} is not served, taking {pv}')
                chosen[ga] = pv
                requested[ga].add(pv)
        todo = [(g, a, v) for (g, a), v in chosen.items() if (g, a, v) not in seen]
        if not todo:
            return chosen, packaging
        fetch_poms(todo)
        for g, a, v in todo:
            seen.add((g, a, v))
            pk, ds, cs = read_pom(g, a, v)
            packaging[(g, a)] = pk
            for dg, da, dv in ds: requested.setdefault((dg, da), set()).add(dv)
            for dg, da, dv in cs: constraints.setdefault((dg, da), set()).add(dv)

def main():
    roots_main, roots_test, never = [], [], set()
    for line in open(os.path.join(PROJ, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        if line.startswith('!'):
            never.add(tuple(line[1:].split(':')[:2])); continue
        parts = line.split(':')
        (roots_test if len(parts) > 3 and parts[3] == 'test' else roots_main).append(tuple(parts[:3]))
    main_set, _ = walk(roots_main)
    all_set, packaging = walk(roots_main + roots_test)
    # versions: take the full graph's choice for everything (one version per module)
    lines = []
    for (g, a), v in sorted(all_set.items()):
        if (g, a) in never: continue
        scope = '' if (g, a) in main_set else '<scope>test</scope>'
        pk = packaging.get((g, a), 'jar')
        typ = '<type>aar</type>' if pk == 'aar' else ''
        excl = ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                if g.startswith('androidx.') or pk == 'aar' or a.endswith('-play-services') else '')  # the last names play-services AARs untyped
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                     f'<version>{v}</version>{typ}{scope}{excl}</dependency>')
    pom = open(os.path.join(PROJ, 'pom.xml')).read()
    b, e = '<!-- BEGIN android-lock -->', '<!-- END android-lock -->'
    i, j = pom.index(b) + len(b), pom.index(e)
    pom = pom[:i] + '\n    <!-- generated by tools/lock-android-deps.py from android-deps.txt; do not edit -->\n' \
        + '\n'.join(lines) + '\n    ' + pom[j:]
    open(os.path.join(PROJ, 'pom.xml'), 'w').write(pom)
    n_aar = sum(1 for ga in all_set if packaging.get(ga) == 'aar')
    print(f'{len(all_set)} artifacts locked ({n_aar} AARs, {len(all_set)-len(main_set)} test-only)')

main()
