/*
 * Stateless singleton Rx mapper that unwraps a TokensDto by casting its data to the registration
 * result.
 */
package app.presenter;

import nz.co.alvorio.android.services.dto.TokensDto;

import rx.functions.Func1;

public final class RegistrationResultMapper implements Func1 {
    public static final RegistrationResultMapper INSTANCE = new RegistrationResultMapper();

    public final Object call(Object obj) {
        return (TokensDto.RegistrationResult) ((TokensDto) obj).data;
    }
}
