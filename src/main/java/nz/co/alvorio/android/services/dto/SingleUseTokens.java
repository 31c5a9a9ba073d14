package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

import o.h.b.g;

/**
 * Holds one token string; both the class and its field are final, so the value never changes.
 */
public final class SingleUseTokens {

    public SingleUseTokens(String value) {
        g.e(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @b("value")
    private final String value;
}
