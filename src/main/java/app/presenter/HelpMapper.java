/*
 * Rx map step that unwraps a HelpDto to its data, cast to Help; INSTANCE is the one shared copy.
 */
package app.presenter;

import nz.co.alvorio.android.model.Help;
import nz.co.alvorio.android.services.dto.HelpDto;

import rx.functions.Func1;

public final class HelpMapper implements Func1 {
    public static final HelpMapper INSTANCE = new HelpMapper();

    @Override
    public final Object call(Object obj) {
        return (Help) ((HelpDto) obj).data;
    }
}
