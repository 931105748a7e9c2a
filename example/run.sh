#!/usr/bin/env bash
# Builds the library, packs HelloPlugin into a plugin jar in target/example/plugins and runs ExampleHost on it.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q package -DskipTests dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
out=target/example
classpath="target/classes:$(cat target/classpath.txt)"
mkdir -p $out/plugins
javac -cp "$classpath" -d $out/plugin example/HelloPlugin.java
jar --create --file $out/plugins/hello.jar --manifest <( echo "Plugin-Class: HelloPlugin" ) -C $out/plugin .
javac -cp "$classpath" -d $out/host example/ExampleHost.java
java -cp "$classpath:$out/host" ExampleHost $out/plugins
