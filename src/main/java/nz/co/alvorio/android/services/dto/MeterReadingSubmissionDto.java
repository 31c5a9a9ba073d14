/*
 * Builds one register reading to send, serialized as a register number and a reading string.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.MeterRegister;

import android.text.TextUtils;

public class MeterReadingSubmissionDto {

    @SerializedName("register_number")
    public final String registerNumber;

    @SerializedName("reading")
    public final String readingValue;

    public MeterReadingSubmissionDto(final String registerNumber, final String readingValue) {
        this.registerNumber = registerNumber;
        this.readingValue = readingValue;
    }
    /**
     * Chooses the reading to send. A hidden register always resends its last reading and ignores
     * the new value; for any other register, a null or empty new value also falls back to the last
     * reading. For example, a visible register given "" sends its last reading, while "1234" is
     * sent as given.
     */
    public MeterReadingSubmissionDto(final MeterRegister register, String newReadingValue) {
        this.registerNumber = register.registerNumber;
        if(register.isHidden())
        {
            this.readingValue =  register.getLastReadingValue();
        }
        else {
            if (!TextUtils.isEmpty(newReadingValue)) {

                this.readingValue = newReadingValue;
            } else {
                this.readingValue = register.getLastReadingValue();
            }
        }
    }
}
