#!/usr/bin/env bash
# Installs what the Maven build needs besides JDK 17 and Maven (Debian 12 packages):
#   aapt 1:10.0.0 (R.java + resource apk), android-framework-res (framework-res.apk, API 29,
#   for aapt -I) and unzip (tools/android-res.sh unpacks the AARs with it).
# Idempotent: installs only what is missing. Run as root (CI runs as root).
set -euo pipefail
need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q
  apt-get install -y -q --no-install-recommends "${need[@]}"
fi
aapt version
ls -l /usr/share/android-framework-res/framework-res.apk
