/*
 * Rx map step that reduces a SingleUseTokens response to the result of its getValue; INSTANCE is
 * the one shared, stateless copy.
 */
package app.presenter;

import nz.co.alvorio.android.services.dto.SingleUseTokens;

import rx.functions.Func1;

public final class SingleUseTokenValueMapper<T, R> implements Func1 {
    public static final SingleUseTokenValueMapper INSTANCE = new SingleUseTokenValueMapper<>();


    @Override
    public Object call(Object obj) {
        return ((SingleUseTokens) obj).getValue();
    }
}
