#!/usr/bin/env bash
# Builds the plugin jar and runs /bpl through the stand-in proxy, with the permission and without it.
cd "$(dirname "$0")/../.." || exit 1
export LC_ALL=C.UTF-8
mvn -q package dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
passed=0 failed=0
check() {
    actual=$(echo bpl | java -cp "$(cat target/cp)" stubs/BungeeCord.java target "${@:2}" 2>/dev/null)
    if [ "$actual" = "$1" ]; then passed=$((passed + 1)); else failed=$((failed + 1)); echo "FAIL: $actual"; fi
}
check $'§f§6=== BungeeCord Plugins ===\n§f§aGalaxyBungeePlugin v1.0' galaxybungeeplugin.command.bpl
check '§f§cYou do not have permission to use this command.'
echo; echo "$passed passed, $failed failed"
[ "$failed" = 0 ]
