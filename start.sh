#!/bin/bash
# The start: builds the app and runs the launcher activity under Robolectric against the server
# stand-in, then prints the screen it reaches (and saves app/target/start-screen.png).
# Usage: ./start.sh            a first run (no stored state)
#        ./start.sh logged-in  a user registered on the stand-in
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -ntp -pl app -am verify -Dtest=StartDriver -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.mode="${1:-first-run}" -DtrimStackTrace=false
