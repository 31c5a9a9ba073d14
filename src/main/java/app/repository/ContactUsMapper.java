package app.repository;

import nz.co.alvorio.android.services.dto.ContactUsDto;

import v.p.c;

public final class ContactUsMapper<T, R> implements c {

        public static final ContactUsMapper INSTANCE = new ContactUsMapper();

@Override
public Object call(final Object o) {
        // Any input other than a ContactUsDto throws ClassCastException.
        ContactUsDto  contactUsDto = (ContactUsDto) o;
        return contactUsDto.data.contactUs;
        }
        }
