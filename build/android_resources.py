#!/usr/bin/env python3
"""Build step (generate-sources), run by exec-maven-plugin from the project root.

1. Puts each AAR's classes.jar and libs/*.jar (target/aars, copied there by maven-dependency-plugin)
   into target/classes, so kotlinc, javac and surefire see them.
2. Makes the resources with Debian's aapt (aapt1): the app's src/main/res first, then a copy of each
   AAR's res/ mended for aapt1 (see fix_res), against Debian's framework-res.apk. Writes the app's R
   (gm.passion.app.R), the resource APK target/resources.ap_ that Robolectric loads, and each library's
   R class from its own R.txt with the final ids taken from the app's R.txt.
3. Writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
Each step is skipped when its inputs did not change since the last run.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
AARS = os.path.join(T, 'aars')
CLASSES = os.path.join(T, 'classes')
LIBRES = os.path.join(T, 'aar-res')
GEN = os.path.join(T, 'generated-sources', 'r')
RTXT = os.path.join(T, 'r-txt')
APK = os.path.join(T, 'resources.ap_')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'gm.passion.app'


def newest(paths):
    m = 0
    for p in paths:
        if os.path.isdir(p):
            for d, _, fs in os.walk(p):
                m = max([m, os.path.getmtime(d)] + [os.path.getmtime(os.path.join(d, f)) for f in fs])
        elif os.path.exists(p):
            m = max(m, os.path.getmtime(p))
    return m


def stale(stamp, inputs):
    return not os.path.exists(stamp) or newest(inputs) > os.path.getmtime(stamp)


def touch(stamp):
    open(stamp, 'w').close()


def unpack_classes(aars):
    stamp = os.path.join(T, 'aar-classes.stamp')
    if not stale(stamp, [AARS]):
        return
    os.makedirs(CLASSES, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    extract_jar(z.read(name))
    touch(stamp)


def extract_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as j:
        for name in j.namelist():
            if name.endswith('/') or name.upper().startswith('META-INF/') and (
                    name.upper().endswith(('.SF', '.RSA', '.DSA', '.EC')) or name.upper() == 'META-INF/MANIFEST.MF'):
                continue
            out = os.path.join(CLASSES, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(j.read(name))


# ---- aapt1 mends for current AAR resources ----

def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+)', out))
    return names


def too_new(qualified_dir):
    m = re.search(r'-v(\d+)$', qualified_dir)
    return bool(m and int(m.group(1)) >= 30)


def fix_res(src, dst, known, macros):
    """Copies one AAR's res/ to dst, changed so that aapt1 accepts it."""
    attrs = {n.split('/', 1)[1] for n in known if n.startswith('attr/')}
    for d in sorted(os.listdir(src)):
        if too_new(d) or not os.path.isdir(os.path.join(src, d)):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            q = os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(p, q)
                continue
            s = open(p, encoding='utf-8').read()
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            if d.startswith('values'):
                s = re.sub(r'<macro\b[^>]*>.*?</macro>', '', s, flags=re.S)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
                s = re.sub(r'<declare-styleable\b.*?</declare-styleable>',
                           lambda m: fix_styleable(m.group(0), attrs), s, flags=re.S)
                s = re.sub(r'\s*<item name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)',
                           lambda m: m.group(0) if m.group(1) in attrs else '', s, flags=re.S)
                s = re.sub(r'<public\b[^>]*/>', '', s)
            else:
                s = s.replace('"@id/', '"@+id/')
                s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else '', s)
            with open(q, 'w', encoding='utf-8') as out:
                out.write(s)


RENAMED = {}  # unknown android:X attrs, declared locally as android_X: name -> formats seen
ANY_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'


def fix_styleable(block, attrs):
    def one(m):
        tag, name = m.group(0), m.group(1)
        if name not in attrs:
            f = re.search(r'format="([^"]*)"', tag)
            RENAMED.setdefault(name, set()).update(f.group(1).split('|') if f else [])
            tag = tag.replace('"android:%s"' % name, '"android_%s"' % name)
        return re.sub(r'\s+format="[^"]*"', '', tag)
    return re.sub(r'<attr\b[^>]*\bname="android:(\w+)"[^>]*>', one, block)


def renamed_attrs(dst):
    os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
    with open(os.path.join(dst, 'values', 'attrs.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name, formats in sorted(RENAMED.items()):
            f.write('    <attr name="android_%s" format="%s"/>\n' % (name, '|'.join(sorted(formats)) or ANY_FORMAT))
        f.write('</resources>\n')


def collect_macros(res_dirs):
    macros = {}
    for r in res_dirs:
        for p in glob.glob(os.path.join(r, 'values*', '*.xml')):
            for m in re.finditer(r'<macro name="([\w.]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    return macros


def aar_package(aar_dir):
    m = re.search(r'package="([\w.]+)"', open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)


def resources(aars):
    stamp = os.path.join(T, 'resources.stamp')
    if not stale(stamp, [AARS, RES, MANIFEST, ASSETS, __file__]):
        return
    raw = os.path.join(T, 'aar-raw')
    shutil.rmtree(raw, ignore_errors=True)
    shutil.rmtree(LIBRES, ignore_errors=True)
    libs = []  # (name, package, res dir copy, R.txt)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(raw, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d, [n for n in z.namelist()
                             if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')])
        libs.append((name, aar_package(d), d))
    known = framework_names()
    macros = collect_macros([os.path.join(d, 'res') for _, _, d in libs])
    app_res = app_res_for_aapt1()
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
            '-M', MANIFEST, '-S', app_res]
    for name, pkg, d in libs:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            fix_res(os.path.join(d, 'res'), os.path.join(LIBRES, name), known, macros)
            args += ['-S', os.path.join(LIBRES, name)]
    renamed_attrs(os.path.join(LIBRES, '_android_attrs'))
    args += ['-S', os.path.join(LIBRES, '_android_attrs')]
    if os.path.isdir(ASSETS):
        args += ['-A', ASSETS]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    os.makedirs(RTXT, exist_ok=True)
    args += ['-I', FRAMEWORK, '-J', GEN, '--output-text-symbols', RTXT, '-F', APK]
    r = subprocess.run(args, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    library_r_classes(libs)
    navigation_r_class(app_res)
    touch(stamp)


def app_res_for_aapt1():
    """aapt1 knows no res/navigation: the graphs go in as xml resources (a copy of the app's res),
    and navigation_r_class then names them under R.navigation with the same ids."""
    out = os.path.join(T, 'app-res')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(RES, out)
    for d in os.listdir(out):
        if d == 'navigation' or d.startswith('navigation-'):
            dst = os.path.join(out, 'xml' + d[len('navigation'):])
            os.makedirs(dst, exist_ok=True)
            for f in os.listdir(os.path.join(out, d)):
                text = open(os.path.join(out, d, f), encoding='utf-8').read()
                with open(os.path.join(dst, f), 'w', encoding='utf-8') as w:
                    w.write(text.replace('"@id/', '"@+id/'))
                os.remove(os.path.join(out, d, f))
            os.rmdir(os.path.join(out, d))
    for d, _, fs in os.walk(out):
        for f in fs:
            if f.endswith('.xml'):
                path = os.path.join(d, f)
                text = open(path, encoding='utf-8').read()
                if '@navigation/' in text:
                    with open(path, 'w', encoding='utf-8') as w:
                        w.write(text.replace('@navigation/', '@xml/'))
    return out


def navigation_r_class(app_res):
    graphs = sorted({f[:-4] for d in os.listdir(RES) if d == 'navigation' or d.startswith('navigation-')
                     for f in os.listdir(os.path.join(RES, d)) if f.endswith('.xml')})
    if not graphs:
        return
    final = read_rtxt(os.path.join(RTXT, 'R.txt'))
    fields = '\n'.join('    public static final int %s = %s;' % (g, final[('xml', g)][1]) for g in graphs)
    path = os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java')
    text = open(path, encoding='utf-8').read()
    i = text.rindex('}')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text[:i] + '  public static final class navigation {\n' + fields + '\n  }\n' + text[i:])


def read_rtxt(path):
    values = {}
    for line in open(path, encoding='utf-8'):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line.strip())
        if m:
            values[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return values


def library_r_classes(libs):
    final = read_rtxt(os.path.join(RTXT, 'R.txt'))
    by_package = {}
    for name, pkg, d in libs:
        if pkg == APP_PACKAGE or not os.path.exists(os.path.join(d, 'R.txt')):
            continue
        by_package.setdefault(pkg, {}).update(read_rtxt(os.path.join(d, 'R.txt')))
    for pkg, symbols in by_package.items():
        types = {}
        for (typ, name), (kind, _) in sorted(symbols.items()):
            kind, value = final.get((typ, name), (kind, '{ }' if kind == 'int[]' else '0'))
            types.setdefault(typ, []).append('    public static %s %s = %s;' % (kind, name, value))
        body = '\n'.join('  public static final class %s {\n%s\n  }' % (t, '\n'.join(v)) for t, v in types.items())
        out = os.path.join(GEN, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, body))


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (MANIFEST, APK, ASSETS, APP_PACKAGE))


if __name__ == '__main__':
    aars = sorted(glob.glob(os.path.join(AARS, '*.aar')))
    unpack_classes(aars)
    resources(aars)
    test_config()
