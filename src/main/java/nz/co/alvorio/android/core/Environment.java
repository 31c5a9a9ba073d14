/*
 * Lists the service environments and derives each one's service URL and domain text. PRODUCTION
 * reads its subdomain from string resources, and the named test environments format a fixed prefix
 * into the service_url resource. CUSTOM keeps a whole URL set through setCustomSubDomain, which
 * changes the single CUSTOM constant for the whole process.
 */
package nz.co.alvorio.android.core;

import android.content.Context;

import au.com.koganenergy.android.app.R;

/**
 * All the environment options: production, test environments, mock and custom
 */
public enum Environment {
    PRODUCTION(null, "Live"),
    PRICING_TEST("pricing.test.", "Pricing test"),
    STABLE("stable.test.", "Stable"),
    QA("qa.test.", "QA"),
    MOCK(null, "Mock (canned responses)"),
    CUSTOM(null, "Custom");

    private String subDomain;
    private String displayText;

    Environment(String subDomain, String displayText) {
        this.subDomain = subDomain;
        this.displayText = displayText;
    }

    /**
     * @return the service URL associated with this environment
     */
    public String getServiceUrl(Context context) {
        if (this == PRODUCTION) {
            return context.getString(R.string.service_url, context.getString(R.string.subdomain));
        } else if (this == CUSTOM) {
            // For CUSTOM the stored value is the full URL, so it is returned unformatted.
            return subDomain;
        }
        return context.getString(R.string.service_url, subDomain);
    }

    public String getSubdomain(Context context) {
        if (this == PRODUCTION) {
            return context.getString(R.string.subdomain);
        }
        return subDomain;
    }

    public String getDisplayDomain(Context context) {
        if (this == PRODUCTION) {
            return context.getString(R.string.subdomain);
        }
        if (this == CUSTOM) {
            int end = this.subDomain.indexOf("test.") + "test.".length();
            if (end < "https://".length()) {
                return this.subDomain;
            }
            return this.subDomain.substring("https://".length(), end);
        }
        return this.subDomain;
    }

    public void setCustomSubDomain(String subDomain) {
        if (this == CUSTOM) {
            this.subDomain = subDomain;
        }
    }

    /**
     * Returns the display text instead of the constant name, so concatenation such as the
     * environment toast shows it.
     */
    public String toString() {
        return displayText;
    }
}
