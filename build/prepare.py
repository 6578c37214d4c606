#!/usr/bin/env python3
"""Does for Maven what the Android build would do before compiling (run from generate-sources):
unpacks the AARs that maven-dependency-plugin copied to target/aars, rewrites the few that still
name the old support library to AndroidX names (jetifying), puts their classes on the class paths,
makes library res/ readable for Debian's aapt (v1), runs aapt for R.java and the resource file that
Robolectric loads, and writes Robolectric's test_config.properties."""
import glob, json, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
GEN = os.path.join(T, "generated-sources/aapt")
AP = os.path.join(T, "resources.ap_")


def jetifier_map():
    jar = glob.glob(os.path.join(T, "tools/jetifier-core-*.jar"))[0]
    with zipfile.ZipFile(jar) as z:
        text = z.read("default.generated.config").decode()
    text = "\n".join(l for l in text.splitlines() if not l.strip().startswith("#"))
    rules = json.loads(text)["map"]["types"]
    return sorted(rules.items(), key=lambda kv: -len(kv[0]))


def jetify_bytes(data, types, dotted=False):
    if b"android/support/" not in data and b"android.support." not in data:
        return data
    for old, new in types:
        if dotted:
            data = data.replace(old.replace("/", ".").encode(), new.replace("/", ".").encode())
        else:
            data = data.replace(old.encode(), new.encode())
    return data


def jetify_class(data, types):
    """Rewrites the Utf8 entries of a class file's constant pool."""
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, pos = 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = jetify_bytes(data[pos + 3:pos + 3 + n], types)
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:])


def jetify_jar(path, types):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith(".class") and b"android/support/" in data:
                data = jetify_class(data, types)
            zout.writestr(item, data)
    os.replace(tmp, path)


def unpack_aars():
    """Returns [(aar dir, package)] for every AAR; classes go to target/classes or test-classes."""
    main = {os.path.basename(p) for p in glob.glob(os.path.join(T, "aars/main/*.aar"))}
    types = None
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, "aars/all/*.aar"))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, "aar", name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            jars = [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs/*.jar"))
            for jar in [j for j in jars if os.path.exists(j)]:
                with zipfile.ZipFile(jar) as z:
                    needs = any(b"android/support/" in z.read(n) for n in z.namelist() if n.endswith(".class"))
                if needs:
                    types = types or jetifier_map()
                    jetify_jar(jar, types)
                dest = os.path.join(T, "classes" if name + ".aar" in main else "test-classes")
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.startswith("META-INF/") or n.startswith("META-INF/services/") or n.endswith(".kotlin_module"):
                            z.extract(n, dest)
            for f in glob.glob(os.path.join(d, "res/**/*.xml"), recursive=True):
                with open(f, "rb") as fh:
                    data = fh.read()
                if b"android.support." in data:
                    types = types or jetifier_map()
                    with open(f, "wb") as fh:
                        fh.write(jetify_bytes(data, types, dotted=True))
        if name + ".aar" not in main:
            continue
        with open(os.path.join(d, "AndroidManifest.xml")) as f:
            pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
        libs.append((d, pkg))
    return libs


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))


AAPT_ATTR = re.compile(r'<aapt:attr name="([^"]+)">\s*(<(\w[\w:.-]*)[\s\S]*?</\3>|<(\w[\w:.-]*)[^>]*/>)\s*</aapt:attr>')


def rewrite_res(src, dest, known, ids, extra):
    """Copies one library's res/ and rewrites what aapt v1 cannot read."""
    macros = {}
    for f in glob.glob(os.path.join(src, "values*/*.xml")):
        with open(f, encoding="utf-8") as fh:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for fn in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, fn)
            if not fn.endswith(".xml"):
                shutil.copy(path, os.path.join(dest, folder, fn))
                continue
            with open(path, encoding="utf-8") as fh:
                x = fh.read()
            x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
            x = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", x)
            x = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), x)
            x = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', x)
            x = re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>',
                       lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), x)
            x = re.sub(r"<overlayable[\s\S]*?</overlayable>", "", x)
            # framework attributes newer than API 29: drop their declarations, items and uses
            unknown = lambda a: a not in known
            x = re.sub(r'<attr name="android:(\w+)"\s*/>',
                       lambda m: "" if unknown(m.group(1)) else m.group(0), x)
            x = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                       lambda m: "" if unknown(m.group(1)) else m.group(0), x)
            x = re.sub(r'\s(android:(\w+))="[^"]*"',
                       lambda m: "" if unknown(m.group(2)) else m.group(0), x)
            for dm in re.finditer(r'<declare-styleable name="([^"]+)">([\s\S]*?)</declare-styleable>',
                                  open(path, encoding="utf-8").read()):
                for a in re.findall(r'<attr name="android:(\w+)"', dm.group(2)):
                    if unknown(a):
                        extra.add((dm.group(1), a))
            # aapt2's inline resources: each goes to a file of its own
            n = [0]

            def extract(m):
                n[0] += 1
                attr, inner = m.group(1), m.group(2)
                kind = {"android:animation": "animator", "android:interpolator": "interpolator"}.get(attr, "drawable")
                qual = folder[len(folder.split("-")[0]):]
                name = "%s__%d" % (fn[:-4], n[0])
                os.makedirs(os.path.join(dest, kind + qual), exist_ok=True)
                ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
                if "xmlns:android" not in inner:
                    inner = re.sub(r"^<([\w:.-]+)", lambda t: "<" + t.group(1) + ns, inner, count=1)
                with open(os.path.join(dest, kind + qual, name + ".xml"), "w", encoding="utf-8") as o:
                    o.write('<?xml version="1.0" encoding="utf-8"?>\n' + inner)
                return "<!--%s=@%s/%s-->" % (attr, kind, name)

            while AAPT_ATTR.search(x):
                x = AAPT_ATTR.sub(extract, x)
                # move each extracted reference onto the element that held it
                x = re.sub(r'(<[\w:.-]+)([^<>]*?)>(\s*)<!--([\w:]+)=(@[\w/]+)-->',
                           lambda m: '%s %s="%s"%s>%s' % (m.group(1), m.group(4), m.group(5), m.group(2), m.group(3)), x)
            ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', x))
            with open(os.path.join(dest, folder, fn), "w", encoding="utf-8") as o:
                o.write(x)


def newest(paths):
    t = 0
    for p in paths:
        for f in [p] + glob.glob(os.path.join(p, "**"), recursive=True) if os.path.isdir(p) else [p]:
            t = max(t, os.path.getmtime(f))
    return t


def run_aapt(libs):
    inputs = [APP_RES, MANIFEST, ASSETS] + [d for d, _ in libs]
    if os.path.exists(AP) and os.path.getmtime(AP) > newest([p for p in inputs if os.path.exists(p)]):
        return
    known = framework_attrs()
    res_dirs, pkgs, ids, extra = [], [], set(), set()
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    for d, pkg in libs:
        pkgs.append(pkg)
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            dest = os.path.join(T, "aar-res", os.path.basename(d))
            rewrite_res(os.path.join(d, "res"), dest, known, ids, extra)
            res_dirs.append(dest)
    idres = os.path.join(T, "aar-res", "_ids", "values")
    os.makedirs(idres)
    with open(os.path.join(idres, "ids.xml"), "w") as o:
        o.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    res_dirs.append(os.path.dirname(idres))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", APP_RES]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "--extra-packages", ":".join(sorted(set(pkgs))), "-F", AP]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit("aapt failed")
    for f in glob.glob(os.path.join(GEN, "**/R.java"), recursive=True):
        with open(f, encoding="utf-8") as fh:
            src = re.sub(r"/\*\*[\s\S]*?\*/", "", fh.read())
        # framework attributes aapt's API 29 lacks: alias them to the library attribute of that name
        for styleable, attr in sorted(extra):
            m = re.search(r"public static final int %s_%s\s*=\s*(\d+);" % (styleable, attr), src)
            if m and not re.search(r"\bint %s_android_%s\b" % (styleable, attr), src):
                src = src.replace(m.group(0), m.group(0) + "\n        public static final int %s_android_%s = %s;"
                                  % (styleable, attr, m.group(1)), 1)
        with open(f, "w", encoding="utf-8") as fh:
            fh.write(src)


def main():
    libs = unpack_aars()
    run_aapt(libs)
    cfg = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as o:
        o.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.nordalin.lekan\n"
                % (MANIFEST, AP))


main()
