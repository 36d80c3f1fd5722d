#!/usr/bin/env bash
# The start: one request (one form post) to the K-Sup host stand-in's servlet, com.jsbsoft.jtf.core.SG.
#   ./ksup.sh [-Dsetting=value ...] PROC=<processus> KEY=VALUE ...
# Build first (mvn install); the database must be prepared (db/prepare.sh).
set -euo pipefail
cd "$(dirname "$0")"
classpath=stubs/target/classpath.txt
if [ ! -f "$classpath" ]; then
    mvn -q -B -pl stubs dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=runtime >&2
fi
options=()
arguments=()
for argument in "$@"; do
    case "$argument" in
        -D*) options+=("$argument") ;;
        *) arguments+=("$argument") ;;
    esac
done
exec java "${options[@]}" -cp "stubs/target/classes:001_com/target/classes:002_com/target/classes:003_com/target/classes:004_impl/target/classes:$(cat "$classpath")" \
    com.jsbsoft.jtf.core.SG "${arguments[@]}"
