#!/usr/bin/env bash
# Starts the app as a person's first run would: the stand-in server on 127.0.0.1:8808 (the app's
# base_url), then the app under Robolectric from the manifest's launcher. It prints the screen
# shown, saves its picture to target/start-screen.png, and stops both.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" standin.backend.BackendServer 8808 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -B -q -ntp -o surefire:test -Dtest=AppStart
