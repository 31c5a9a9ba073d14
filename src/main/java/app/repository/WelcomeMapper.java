/*
 * Extracts the welcome content from a welcome DTO by calling getWelcome on its payload, passed on
 * as a plain Object.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.WelcomeDto;

import rx.functions.Func1;

public final class WelcomeMapper<T, R> implements Func1<WelcomeDto, Object> {
    public static final WelcomeMapper INSTANCE = new WelcomeMapper();

    public WelcomeMapper() {
    }

    @Override
    public final Object call(WelcomeDto welcomeDto) {
        return welcomeDto.data.getWelcome();
    }
}
