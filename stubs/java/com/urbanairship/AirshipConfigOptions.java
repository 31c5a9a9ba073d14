// Stand-in for Urban Airship's AirshipConfigOptions: the app key, secret and production flag read from the config properties.
package com.urbanairship;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AirshipConfigOptions {
    public final String appKey;
    public final String appSecret;
    public final boolean inProduction;

    private AirshipConfigOptions(Builder builder) {
        this.inProduction = builder.inProduction;
        this.appKey = builder.inProduction ? builder.productionAppKey : builder.developmentAppKey;
        this.appSecret = builder.inProduction ? builder.productionAppSecret : builder.developmentAppSecret;
    }

    public static class Builder {
        private String productionAppKey;
        private String productionAppSecret;
        private String developmentAppKey;
        private String developmentAppSecret;
        private boolean inProduction;

        /** Reads the keys and the production flag from a properties file in the app's assets. */
        public Builder applyProperties(Context context, String propertiesFile) {
            Properties properties = new Properties();
            try (InputStream in = context.getResources().getAssets().open(propertiesFile)) {
                properties.load(in);
            } catch (IOException e) {
                // A properties file that is missing or cannot be read leaves the builder as it was
                // and reports nothing, whereas Urban Airship's builder logs an error when it
                // cannot apply the file.
                return this;
            }
            productionAppKey = properties.getProperty("productionAppKey", productionAppKey);
            productionAppSecret = properties.getProperty("productionAppSecret", productionAppSecret);
            developmentAppKey = properties.getProperty("developmentAppKey", developmentAppKey);
            developmentAppSecret = properties.getProperty("developmentAppSecret", developmentAppSecret);
            String production = properties.getProperty("inProduction");
            if (production != null) {
                inProduction = Boolean.parseBoolean(production.trim());
            }
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
