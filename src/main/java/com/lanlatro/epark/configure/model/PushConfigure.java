/*
 * Push settings from the configuration: a master switch plus one host, port and name set for
 * release builds and another for debug builds.
 */
package com.lanlatro.epark.configure.model;

public class PushConfigure {
    private boolean enable;
    private PushInfo release;
    private PushInfo debug;

    public boolean isEnable() {
        return enable;
    }

    public PushInfo getRelease() {
        return release;
    }

    public PushInfo getDebug() {
        return debug;
    }

    /**
     * Server address and name of one push environment.
     */
    public static class PushInfo {
        private String host;
        private int port;
        private String name;

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public String getName() {
            return name;
        }
    }
}
