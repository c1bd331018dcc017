#!/usr/bin/env python3
"""Prepares app/'s sources and resources; run by app/pom.xml in generate-sources (cwd: app/).

1. Copies src/main/java to app/target/java, less the files that README.md lists as left out of the build.
2. Gathers the AARs' res folders (unzipped by libs/) with <id name="x"/> written as <item type="id" .../>, which
   Debian's aapt can't read otherwise, less their navigation graphs, and layouts' @id/ written as @+id/.
3. Pins the ids that the first commit's R$*.java files give, through a generated values/public.xml that names each
   of them that the merged resources define, so that the generated R keeps those values.
4. Runs aapt: R.java for the manifest package and every R package that the code or a library loads, and the
   resource package (target/resources.ap_) that Robolectric loads, with the assets merged into target/merged-assets.
5. Builds the station database that the app ships (raw/downloaded_database, a zip holding poi_<date>.db) from
   build/poi_database.sql into a generated res folder.
"""
import fnmatch, os, re, shutil, sqlite3, subprocess, sys, zipfile
from pathlib import Path

ROOT = Path(__file__).resolve().parent.parent
JAVA = ROOT / 'src/main/java'
TARGET = Path('target').resolve()
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages of the project's own modules, which the code imports beside com.xitaso.elletra.R.
OWN_R_PACKAGES = ['com.elletra.app', 'com.elletra.utils.android', 'com.elletra.thenewplugsurfing.service',
                  'com.elletra.poi.database']
# The date in the bundled database's name; DatabaseImporter imports it when it is later than the last import.
POI_DATABASE_DATE = '2021-03-01T00:00Z'


def left_out():
    """The globs of README.md's section "Left out of the build", one per line: - `glob` why."""
    text = (ROOT / 'README.md').read_text()
    section = text.split('## Left out of the build', 1)[1].split('\n## ', 1)[0]
    return re.findall(r'^- `([^`]+)`', section, re.M)


def copy_sources():
    globs = left_out()
    out = TARGET / 'java'
    shutil.rmtree(out, ignore_errors=True)
    for path in JAVA.rglob('*'):
        rel = path.relative_to(JAVA).as_posix()
        if path.is_file() and not any(fnmatch.fnmatchcase(rel, g) for g in globs):
            dest = out / rel
            dest.parent.mkdir(parents=True, exist_ok=True)
            shutil.copy2(path, dest)


def library_res():
    """(res folder, package) of each unzipped AAR that has resources."""
    out = TARGET / 'lib-res'
    shutil.rmtree(out, ignore_errors=True)
    found = []
    for aar in sorted((ROOT / 'libs/target/aar').iterdir()):
        res = aar / 'res'
        manifest = (aar / 'AndroidManifest.xml').read_text()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if not res.is_dir() or not any(res.iterdir()):
            continue
        dest = out / aar.name
        shutil.copytree(res, dest)
        # aapt knows no navigation graphs (AboutLibraries' is for its fragment in an app's graph; LibsActivity
        # doesn't read it).
        for navigation in dest.glob('navigation*'):
            shutil.rmtree(navigation)
        for values in dest.glob('values*/*.xml'):
            text = values.read_text()
            fixed = re.sub(r'<id name=', '<item type="id" name=', text)
            fixed = re.sub(r'(<item type="id" name="[^"]+")\s*/>', r'\1/>', fixed)
            fixed = re.sub(r'(<item type="id" name="[^"]+")>\s*</id>', r'\1/>', fixed)
            # aapt refuses a format on a framework attribute that a styleable names again.
            fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
            if fixed != text:
                values.write_text(fixed)
        # The Checkout layouts name the support library's views, which the AndroidX libraries here hold under
        # jetifier's names (their classes are rewritten likewise in libs/).
        for layout in dest.glob('layout*/*.xml'):
            text = layout.read_text()
            fixed = text.replace('android.support.design.widget.', 'com.google.android.material.textfield.')
            fixed = fixed.replace('android.support.v7.widget.RecyclerView', 'androidx.recyclerview.widget.RecyclerView')
            fixed = fixed.replace('android.support.v7.widget.', 'androidx.appcompat.widget.')
            # aapt reads a layout from the top and refuses an @id that a later view defines (AboutLibraries' rows).
            fixed = fixed.replace('="@id/', '="@+id/')
            if fixed != text:
                layout.write_text(fixed)
        found.append((dest, package))
    return found


def aapt(res_dirs, packages, extra=()):
    manifest = ROOT / 'src/main/AndroidManifest.xml'
    cmd = ['aapt', 'package', '-f', '-m', '-M', str(manifest), '-I', FRAMEWORK, '--auto-add-overlay',
           '--extra-packages', ':'.join(packages), *extra]
    for res in res_dirs:
        cmd += ['-S', str(res)]
    cmd += ['-A', str(merged_assets())]
    subprocess.run(cmd, check=True)


def merged_assets():
    """The app's assets with the libraries' (ThreeTenABP's time-zone data), as the Android build merges them."""
    out = TARGET / 'merged-assets'
    shutil.rmtree(out, ignore_errors=True)
    out.mkdir(parents=True)
    for assets in [*sorted((ROOT / 'libs/target/aar').glob('*/assets')), ROOT / 'src/main/assets']:
        if assets.is_dir():
            shutil.copytree(assets, out, dirs_exist_ok=True)
    return out


def first_commit_ids():
    """{(type, R name): id} from the R$*.java files."""
    ids = {}
    for path in JAVA.rglob('R$*.java'):
        kind = path.stem.split('$', 1)[1]
        # Some of them write the ids in decimal.
        for name, value in re.findall(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', path.read_text()):
            ids[(kind, name)] = '0x%08x' % int(value, 0)
    return ids


def resource_names(res_dirs):
    """{R name: resource name} for names that hold dots, such as styles."""
    names = {}
    for res in res_dirs:
        for values in Path(res).glob('values*/*.xml'):
            for name in re.findall(r'<style name="([^"]+)"', values.read_text()):
                names[re.sub(r'[.:-]', '_', name)] = name
    return names


def write_public_xml(res_dirs, symbols):
    defined = set()
    for line in symbols.read_text().splitlines():
        parts = line.split()
        if len(parts) >= 4 and parts[0] == 'int':
            defined.add((parts[1], parts[2]))
    names = resource_names(res_dirs)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Generated by build/prepare.py from the R$*.java files. -->',
             '<resources>']
    unpinned = []
    for (kind, name), value in sorted(first_commit_ids().items(), key=lambda item: item[1]):
        if (kind, name) not in defined:
            unpinned.append(f'{kind}/{name} {value}')
        else:
            lines.append(f'  <public type="{kind}" name="{names.get(name, name)}" id="{value}"/>')
            if kind == 'id':
                # aapt checks public ids before layouts' @+id create them.
                lines.append(f'  <item type="id" name="{name}"/>')
    lines.append('</resources>')
    (TARGET / 'unpinned-ids.txt').write_text(''.join(line + '\n' for line in unpinned))
    public = TARGET / 'public-res/values'
    public.mkdir(parents=True, exist_ok=True)
    (public / 'public.xml').write_text('\n'.join(lines) + '\n')
    return public.parent


def bundled_poi_database():
    """res folder with raw/downloaded_database.zip, made from build/poi_database.sql."""
    res = TARGET / 'generated-res'
    shutil.rmtree(res, ignore_errors=True)
    (res / 'raw').mkdir(parents=True)
    db = TARGET / f'poi_{POI_DATABASE_DATE}.db'
    db.unlink(missing_ok=True)
    with sqlite3.connect(db) as connection:
        connection.executescript((ROOT / 'build/poi_database.sql').read_text())
    connection.close()
    with zipfile.ZipFile(res / 'raw/downloaded_database.zip', 'w', zipfile.ZIP_DEFLATED) as archive:
        archive.write(db, db.name)
    return res


def build_resources():
    libs = library_res()
    packages = OWN_R_PACKAGES + sorted({package for _, package in libs})
    res_dirs = [ROOT / 'src/main/res', bundled_poi_database()] + [res for res, _ in libs]
    symbols = TARGET / 'r-symbols'
    shutil.rmtree(symbols, ignore_errors=True)
    symbols.mkdir(parents=True)
    aapt(res_dirs, packages, ['-J', str(symbols), '--output-text-symbols', str(symbols)])
    public = write_public_xml(res_dirs, symbols / 'R.txt')
    generated = TARGET / 'generated-sources/r'
    shutil.rmtree(generated, ignore_errors=True)
    generated.mkdir(parents=True)
    aapt([public] + res_dirs, packages, ['-J', str(generated), '-F', str(TARGET / 'resources.ap_')])


if __name__ == '__main__':
    TARGET.mkdir(exist_ok=True)
    copy_sources()
    build_resources()
    sys.exit(0)
