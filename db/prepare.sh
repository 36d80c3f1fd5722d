#!/usr/bin/env bash
# Creates the database ksup and its user (as the settings in stubs/src/main/resources/core/core.properties name
# them), then loads every shipped schema. Run as a user that may administer MariaDB (root).
set -euo pipefail
cd "$(dirname "$0")/.."
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS ksup CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'ksup'@'localhost' IDENTIFIED BY 'ksup';
GRANT ALL PRIVILEGES ON ksup.* TO 'ksup'@'localhost';
SQL
for schema in */src/main/resources/sql/*.sql; do
    mariadb ksup < "$schema"
done
