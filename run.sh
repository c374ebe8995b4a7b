#!/bin/sh
# Builds the suite, starts the stub server on stubs/www and one MIDlet in the MicroEmulator window,
# with the server as its HTTP proxy. Usage: ./run.sh MIDLET-CLASS [emulator options]
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8765}
mvn -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP=target/classes:$(cat target/cp.txt)
java -cp "$CP" unnamed.StubServer "$PORT" stubs/www &
SERVER=$!
trap 'kill $SERVER' EXIT
MIDLET=$1
shift
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -cp "$CP" org.microemu.app.Main \
    --appclassloader system "$MIDLET" --propertiesjad src/main/resources/META-INF/MANIFEST.MF "$@"
