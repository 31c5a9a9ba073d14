package nz.co.alvorio.android.services.dto;

import java.util.List;

import k.e.e.y.b;

import nz.co.alvorio.android.model.RegisterReading;

public class RegisterReadingsDto extends ResponseWithResult<RegisterReadingsDto.RegisterReadingsResponse> {
    /**
     * RegisterReadingsResponse is a non-static inner class without a constructor, so creating it
     * needs an enclosing RegisterReadingsDto.
     */
    public class RegisterReadingsResponse{
        @b("register_readings")
        private List<RegisterReading> registerReadings;

        public List<RegisterReading> getRegisterReadings() {
            return registerReadings;
        }
    }
}
