/*
 * Picks a colour scheme from an account's utility type. Gas gets the used_gas colour, while
 * electricity, multiple and any other type get used_electricity. Each scheme starts from a fresh
 * base map and adds its used colour under key 1.
 */
package app.ui.colour;

import kotlin.jvm.internal.Intrinsics;
import au.com.koganenergy.android.app.R;

import java.util.HashMap;
import java.util.Map;

import nz.co.alvorio.android.model.AccountModel;


public final class ColourSchemeFactory {
    public final ColourScheme forAccount(AccountModel account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // The utility type is required non-null here, since forUtilityType calls hashCode on it
        // and would throw on null.
        String utilityType = account.getAccountUtilityType();
        Intrinsics.checkNotNullExpressionValue(utilityType, "account.accountUtilityType");
        return this.forUtilityType(utilityType);
    }

    public final ColourScheme forUtilityType(String type) {
        ColourScheme scheme;
        Map<Integer, ColourResource> colourMap;
        ColourResource usedColour;
        // A string switch: the case is picked by hash, then equals confirms the text, so a
        // different string with a colliding hash breaks out and reaches the fallback.
        switch (type.hashCode()) {
            case 102105:
                if (type.equals("gas")) {
                    colourMap = this.createColourMap();
                    Integer usedKey = Integer.valueOf(1);
                    usedColour = new ColourResource(R.color.used_gas);
                    colourMap.put(usedKey, usedColour);
                    scheme = new SimpleColourScheme(R.color.used_gas, colourMap);
                    return scheme;
                }
                break;
            case 653829648:
                if (type.equals("multiple")) {
                    scheme = this.createElectricityScheme();
                    return scheme;
                }
                break;
            case 958132849:
                if (type.equals("electricity")) {
                    scheme = this.createElectricityScheme();
                    return scheme;
                }
        }

        // Unknown utility types fall back to the electricity colours
        scheme = this.createElectricityScheme();
        return scheme;
    }

    public final Map<Integer, ColourResource> createColourMap() {
        // A new map is built on each call, so changes to one scheme's map never reach another.
        // Keys 0 and 6 share low_emphasis, and there is no key 5, so looking it up gives null.
        Map<Integer, ColourResource> colourMap = new HashMap<>();
        colourMap.put(Integer.valueOf(0), new ColourResource(R.color.low_emphasis));
        colourMap.put(Integer.valueOf(6), new ColourResource(R.color.low_emphasis));
        colourMap.put(Integer.valueOf(2), new ColourResource(R.color.past));
        colourMap.put(Integer.valueOf(3), new ColourResource(R.color.in_cart));
        colourMap.put(Integer.valueOf(4), new ColourResource(R.color.orange));
        return colourMap;
    }

    public final ColourScheme createElectricityScheme() {
        Map<Integer, ColourResource> colourMap = this.createColourMap();
        Integer usedKey = Integer.valueOf(1);
        ColourResource usedColour = new ColourResource(R.color.used_electricity);
        colourMap.put(usedKey, usedColour);
        return new SimpleColourScheme(R.color.used_electricity, colourMap);
    }
}
