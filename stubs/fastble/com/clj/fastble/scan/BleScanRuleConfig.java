/*
 * Plain stand-in for FastBle (not served): which services a scan looks for. Scans find no device
 * here, so the rule is not kept.
 */
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
