/*
 * Maps an experience name to parsed help content by picking a bundled JSON path and passing it to
 * HelpLoader.parseHelp.
 */
package app.presenter;

import rx.functions.Func1;

public final class HelpAssetPathMapper implements Func1 {
    public final HelpLoader helpLoader;

    public HelpAssetPathMapper(HelpLoader helpLoader) {
        this.helpLoader = helpLoader;
    }

    @Override
    public final Object call(Object obj) {
        HelpLoader helpLoader = this.helpLoader;
        String str = (String) obj;
        // Any other name falls back to the vb help file; a null string throws, as switching on
        // null does.
        switch (str) {
            case "smoothpay":
                return helpLoader.parseHelp("v4/smoothpay_help.json");
            case "shopper":
                return helpLoader.parseHelp("v4/shopper_help.json");
            default:
                return helpLoader.parseHelp("v4/vb_help.json");
        }
    }
}
