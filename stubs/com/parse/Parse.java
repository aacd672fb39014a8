// Stand-in for the Parse Android SDK entry point (com.parse.Parse): keeps the configuration the app
// starts with. The hosted server it names is never contacted; queries read the lesson data file
// (see ParseQuery), chosen by the setting DATA_FILE_PROPERTY.
package com.parse;

import android.content.Context;

public final class Parse {
    /**
     * System property naming a JSON data file on this machine to serve instead of the bundled
     * com/parse/lessons.json.
     */
    public static final String DATA_FILE_PROPERTY = "parse.data.file";

    static Configuration configuration;

    private Parse() {
    }

    public static void initialize(Configuration configuration) {
        Parse.configuration = configuration;
    }

    public static final class Configuration {
        final Context context;
        final String applicationId;
        final String clientKey;
        final String server;

        private Configuration(Builder builder) {
            context = builder.context;
            applicationId = builder.applicationId;
            clientKey = builder.clientKey;
            server = builder.server;
        }

        public static final class Builder {
            private final Context context;
            private String applicationId;
            private String clientKey;
            private String server;

            public Builder(Context context) {
                this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            }

            public Builder applicationId(String applicationId) {
                this.applicationId = applicationId;
                return this;
            }

            public Builder clientKey(String clientKey) {
                this.clientKey = clientKey;
                return this;
            }

            public Builder server(String server) {
                this.server = server;
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
