#!/usr/bin/env python3
"""Build steps run by Maven for the Android parts that Maven lacks.

aar.py unpack <aar dir> <classes dir> <res list>
    merges classes.jar and libs/*.jar of every AAR in <aar dir> into <classes dir>, extracts each
    AAR's res/ and manifest next to it, and writes the res folders and packages to <res list>.
aar.py r <target dir> <framework-res.apk> <res list>
    runs Debian's aapt on the app's res (first, so it wins) and the AARs' res: R.java for the app
    and each AAR package into <target>/generated-sources/r, and the resource apk <target>/app.ap_
    that Robolectric loads (see src/test/resources/com/android/tools/test_config.properties).
"""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# kotlinc 1.7 crashes on the newer module files of these; their classes still load.
SKIP_MODULE_FILES = ("firebase-perf-", "room-rxjava2-")
# res that aapt cannot read (forward @id references); no code imports its R.
SKIP_RES = ("library-3.5.2",)
APP_PACKAGE = "ru.quadenex.videocomfort"
# R classes that the app's code imports although no AAR of that package has res.
EXTRA_PACKAGES = ("io.swagger.dmh",)


def merge_jar(data, out, skip_modules):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            keep = name.endswith(".class") or (name.endswith(".kotlin_module") and not skip_modules)
            if not keep:
                continue
            path = os.path.join(out, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(name))


def unpack(aar_dir, classes, res_list):
    res_dirs, packages = [], []
    extract_dir = os.path.join(os.path.dirname(os.path.abspath(classes)), "aar")
    for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        dest = os.path.join(extract_dir, name)
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    merge_jar(io.BytesIO(z.read(entry)), classes, aar.startswith(SKIP_MODULE_FILES))
                elif (entry.startswith("res/") or entry == "AndroidManifest.xml") and not entry.endswith("/"):
                    path = os.path.join(dest, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(z.read(entry))
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if name.startswith(SKIP_RES) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if package != APP_PACKAGE and package not in packages:
            packages.append(package)
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    if res_list != "-":
        with open(res_list, "w") as f:
            f.write("\n".join(["packages=" + ":".join(packages)] + res_dirs) + "\n")


def make_r(target, framework, res_list):
    lines = open(res_list).read().split("\n")
    packages = lines[0][len("packages="):].split(":") + list(EXTRA_PACKAGES)
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", framework,
           "-J", r_dir, "-F", os.path.join(target, "app.ap_"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for res in filter(None, lines[1:]):
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(p for p in packages if p)]
    subprocess.run(cmd, check=True)


if sys.argv[1] == "unpack":
    unpack(*sys.argv[2:5])
else:
    make_r(*sys.argv[2:5])
