#!/usr/bin/env bash
# Regenerate the flat AndroidX/Material dependency list in pom.xml from a few root coordinates.
# usage: tools/relock.sh g:a:v ... [--pin g:a:v]
# Prints the resolved closure (g:a:v:packaging) on stdout; "EXCLUDE from ..." notes on stderr are informational
# (every generated <dependency> already excludes *:*).
cd "$(dirname "$0")/.." && exec python3 tools/lock.py --write-pom pom.xml \
  --align androidx.lifecycle --align androidx.core --align androidx.appcompat --align androidx.activity \
  --align androidx.fragment --align org.jetbrains.kotlin --align org.jetbrains.kotlinx \
  org.jetbrains.kotlin:kotlin-stdlib:2.1.21 "$@"
