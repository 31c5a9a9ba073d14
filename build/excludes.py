#!/usr/bin/env python3
"""Recomputes the pom's exclude list: the files of src/main/java that don't compile yet.

Run after `mvn -B -ntp initialize` and `bash build/android.sh` (target/classes then holds the AARs'
classes, target/generated-sources/r the R classes). It compiles Kotlin (with every Java file as a
source) and then Java, drops each file that has an error, and repeats until both compile cleanly;
the files left out are written between the EXCLUDES markers of pom.xml. Files named in
build/excludes-fixed.txt stay out whatever happens.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.2.0'


def files_under(base, ending):
    return {os.path.join(d, f) for d, _, fs in os.walk(base) for f in fs if f.endswith(ending)}


def class_path():
    out = os.path.join(tempfile.mkdtemp(), 'cp.txt')
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                   cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip() + ':' + os.path.join(ROOT, 'target/classes')


def compiler_path():
    jars = [f'{M2}/org/jetbrains/kotlin/{name}/{KOTLIN}/{name}-{KOTLIN}.jar' for name in
            ('kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime',
             'kotlin-daemon-embeddable')]
    jars += glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar')
    jars += sorted(glob.glob(f'{M2}/org/jetbrains/kotlin/kotlin-reflect/*/*.jar'))[-1:]
    jars += sorted(glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))[-1:]
    jars += glob.glob(f'{M2}/org/jetbrains/annotations/13.0/*.jar')
    return ':'.join(jars)


def failing(output, candidates):
    found = re.findall(r'^(\S+?\.(?:kt|java))(?::\d+)+: error', output, re.M)
    return {os.path.normpath(os.path.join(ROOT, f)) for f in found} & candidates


def main():
    cp, kcp = class_path(), compiler_path()
    generated = sorted(files_under(os.path.join(ROOT, 'target/generated-sources/r'), '.java'))
    stubs = sorted(files_under(os.path.join(ROOT, 'stubs/java'), '.java'))
    fixed_list = os.path.join(ROOT, 'build/excludes-fixed.txt')
    fixed = {os.path.join(SRC, line.strip()) for line in open(fixed_list) if line.strip()}
    java = files_under(SRC, '.java') - fixed
    kotlin = files_under(SRC, '.kt') - fixed
    work = tempfile.mkdtemp()
    kout, jout = os.path.join(work, 'kotlin'), os.path.join(work, 'java')
    while True:
        while kotlin:
            shutil.rmtree(kout, ignore_errors=True)
            run = subprocess.run(['java', '-Xmx6g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                                  '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-cp', cp,
                                  '-d', kout] + sorted(kotlin) + sorted(java) + stubs + generated,
                                 capture_output=True, text=True, cwd=ROOT)
            bad = failing(run.stdout + run.stderr, kotlin)
            print(f'kotlin: {len(kotlin)} files, {len(bad)} failing', flush=True)
            if run.returncode == 0:
                break
            if not bad:
                sys.exit(run.stdout + run.stderr)
            kotlin -= bad
        os.makedirs(kout, exist_ok=True)
        dropped = False
        while True:
            shutil.rmtree(jout, ignore_errors=True)
            listing = os.path.join(work, 'files.txt')
            open(listing, 'w').write('\n'.join(sorted(java) + stubs + generated))
            run = subprocess.run(['javac', '-J-Xmx6g', '--release', '17', '-proc:none', '-nowarn',
                                  '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-cp', cp + ':' + kout,
                                  '-d', jout, '@' + listing], capture_output=True, text=True, cwd=ROOT)
            bad = failing(run.stdout + run.stderr, java)
            print(f'javac: {len(java)} files, {len(bad)} failing', flush=True)
            if run.returncode == 0:
                break
            if not bad:
                sys.exit(run.stdout + run.stderr)
            java -= bad
            dropped = True
        if not dropped:
            break
    out = sorted(os.path.relpath(f, SRC) for f in files_under(SRC, '') if f not in java and f not in kotlin)
    pom_path = os.path.join(ROOT, 'pom.xml')
    pom = open(pom_path).read()
    body = ('<!--EXCLUDES--><!-- files of the first commit that do not compile yet (this list only shrinks) -->\n'
            + ''.join(f'                    <exclude>{f}</exclude>\n' for f in out)
            + '                    <!--/EXCLUDES-->')
    pom = re.sub(r'<!--EXCLUDES-->.*?<!--/EXCLUDES-->', lambda m: body, pom, flags=re.S)
    open(pom_path, 'w').write(pom)
    print(f'{len(out)} files excluded; {len(java)} Java and {len(kotlin)} Kotlin files compile')


if __name__ == '__main__':
    main()
