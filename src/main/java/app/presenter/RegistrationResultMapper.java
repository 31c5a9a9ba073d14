package app.presenter;

import nz.co.alvorio.android.services.dto.TokensDto;

import v.p.c;

public final class RegistrationResultMapper implements c {
    public static final RegistrationResultMapper INSTANCE = new RegistrationResultMapper();

    public final Object call(Object obj) {
        return (TokensDto.RegistrationResult) ((TokensDto) obj).data;
    }
}
