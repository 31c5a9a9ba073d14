/*
 * Rx mapping function that casts its input to ContactUsDto and returns data.contactUs; other input
 * throws ClassCastException, and the stateless INSTANCE can be shared.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.ContactUsDto;

import rx.functions.Func1;

public final class ContactUsMapper<T, R> implements Func1 {

        public static final ContactUsMapper INSTANCE = new ContactUsMapper();

@Override
public Object call(final Object o) {
        ContactUsDto  contactUsDto = (ContactUsDto) o;
        return contactUsDto.data.contactUs;
        }
        }
