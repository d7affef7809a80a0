#!/usr/bin/env python3
"""Compiles, then adds every file under src/main/java that fails to build/excluded-sources.txt
(with its first error as the reason), and repeats until the build compiles. Run from the root:
  python3 build/exclude-failing.py [max-rounds]"""
import re, subprocess, sys

LIST = "build/excluded-sources.txt"
PAT = re.compile(r"^\[ERROR\] (?:file://)?/\S*?/target/build-src/(\S+?\.(?:kt|java)):\[?(\d+)[,:]\d+\]?:? (.*)$")


def listed():
    out = {}
    for line in open(LIST):
        path = line.split("#", 1)[0].strip()
        if path:
            out[path] = line.rstrip("\n")
    return out


for round_ in range(int(sys.argv[1]) if len(sys.argv) > 1 else 30):
    run = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True)
    failing = {}
    for line in run.stdout.splitlines():
        m = PAT.match(line)
        if m:
            failing.setdefault("src/main/java/" + m.group(1), m.group(3).strip())
    print(f"round {round_}: rc={run.returncode}, {len(failing)} failing files", flush=True)
    if run.returncode == 0:
        break
    if not failing:
        print("\n".join(l for l in run.stdout.splitlines() if l.startswith("[ERROR]"))[:5000])
        sys.exit(1)
    have = listed()
    with open(LIST, "a") as f:
        for path, why in sorted(failing.items()):
            if path not in have:
                f.write(f"{path}  # does not compile yet: {why[:150]}\n")
