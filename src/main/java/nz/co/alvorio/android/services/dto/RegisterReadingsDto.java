/*
 * Reads meter register readings from the "register_readings" array inside "data"; the list is
 * private and reached through getRegisterReadings().
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.RegisterReading;

public class RegisterReadingsDto extends ResponseWithResult<RegisterReadingsDto.RegisterReadingsResponse> {
    public class RegisterReadingsResponse{
        @SerializedName("register_readings")
        private List<RegisterReading> registerReadings;

        public List<RegisterReading> getRegisterReadings() {
            return registerReadings;
        }
    }
}
