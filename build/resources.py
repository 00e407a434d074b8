#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Unpacks each AAR that Maven copied to target/aar: its classes.jar goes into target/classes,
   its res/ joins the resources that aapt links; a test-only AAR's classes go to
   target/test-aar-classes.
2. Pins the ids of the holder classes (StringResources, ResourceIds, IdResources,
   ArrayResourceIds, MenuResources) for each resource that src/main/res defines, in a generated
   public.xml.
3. Runs aapt: R for the app, for each library and for com.zendeno.nfctools, and the resource apk.
4. Writes the Robolectric test config that points at the manifest and the resource apk.
"""
import os
import re
import subprocess
import sys
import zipfile

aapt, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
target = "target"
res_dir = "src/main/res"
manifest = "src/main/AndroidManifest.xml"
holders = {"StringResources": "string", "ResourceIds": "drawable", "IdResources": "id",
           "ArrayResourceIds": "array", "MenuResources": "menu"}


def unpack_aars():
    res, packages = [], []
    for name in sorted(os.listdir(os.path.join(target, "aar"))):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(target, "aar-x", name[:-4])
        with zipfile.ZipFile(os.path.join(target, "aar", name)) as aar:
            aar.extractall(out)
        classes = os.path.join(out, "classes.jar")
        if os.path.exists(classes):
            with zipfile.ZipFile(classes) as jar:
                jar.extractall(os.path.join(target, "classes"),
                               [n for n in jar.namelist() if not n.startswith("META-INF/")])
        lib_res = os.path.join(out, "res")
        if not os.path.isdir(lib_res):
            continue
        # aapt 1 rejects <id name="x"/> in values files; <item type="id" name="x"/> is the same
        for folder in os.listdir(lib_res):
            if folder.startswith("values"):
                for xml in os.listdir(os.path.join(lib_res, folder)):
                    path = os.path.join(lib_res, folder, xml)
                    text = open(path, encoding="utf-8").read()
                    fixed = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
                    if fixed != text:
                        open(path, "w", encoding="utf-8").write(fixed)
        res.append(lib_res)
        packages.append(re.search(r'package="([^"]+)"',
                                  open(os.path.join(out, "AndroidManifest.xml")).read()).group(1))
    return res, packages


def unpack_test_aars():
    """Test-only AARs (androidx.test): their classes go to target/test-aar-classes."""
    app_aars = set(os.listdir(os.path.join(target, "aar")))
    folder = os.path.join(target, "aar-test")
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        if name.endswith(".aar") and name not in app_aars:
            with zipfile.ZipFile(os.path.join(folder, name)) as aar:
                with zipfile.ZipFile(aar.open("classes.jar")) as jar:
                    jar.extractall(os.path.join(target, "test-aar-classes"),
                                   [n for n in jar.namelist() if not n.startswith("META-INF/")])


def defined_resources():
    """The (type, name) pairs that the app's own res/ defines."""
    found = set()
    for folder in os.listdir(res_dir):
        kind = folder.split("-")[0]
        for file in os.listdir(os.path.join(res_dir, folder)):
            text = open(os.path.join(res_dir, folder, file), encoding="utf-8", errors="replace").read() \
                if file.endswith(".xml") else ""
            if kind == "values":
                for tag, name in re.findall(r'<(string-array|string|array|integer-array|item type="id")\s+name="([^"]+)"', text):
                    found.add(("id" if tag.startswith("item") else "array" if "array" in tag else "string", name))
            else:
                found.add((kind, file.split(".")[0]))
            found.update(("id", name) for name in re.findall(r'@\+id/(\w+)', text))
    return found


def write_public(defined):
    entries = []
    for holder, kind in holders.items():
        source = open(f"src/main/java/com/zendeno/nfctools/{holder}.java", encoding="utf-8").read()
        for name, value in re.findall(r'public static final\s+int\s+(\w+)\s*=\s*(\d+)\s*;', source):
            if (kind, name) in defined:
                entries.append(f'    <public type="{kind}" name="{name}" id="0x{int(value):08x}"/>')
    folder = os.path.join(target, "public-res", "values")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "public.xml"), "w", encoding="utf-8") as out:
        out.write("<resources>\n" + "\n".join(entries) + "\n</resources>\n")
    return os.path.dirname(folder)


lib_res, lib_packages = unpack_aars()
unpack_test_aars()
public_res = write_public(defined_resources())
gen = os.path.join(target, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
command = [aapt, "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
           "-S", res_dir, "-S", public_res]
for folder in lib_res:
    command += ["-S", folder]
command += ["-J", gen, "-F", os.path.join(target, "resources.ap_"),
            "--extra-packages", ":".join(lib_packages + ["com.zendeno.nfctools"])]
subprocess.run(command, check=True)

config = os.path.join(target, "generated", "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write(f"android_merged_manifest={os.path.abspath(manifest)}\n"
              f"android_resource_apk={os.path.abspath(os.path.join(target, 'resources.ap_'))}\n"
              "android_custom_package=com.zendeno.apps.nfctools.se\n")
