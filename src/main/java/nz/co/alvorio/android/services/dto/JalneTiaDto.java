package nz.co.alvorio.android.services.dto;

import nz.co.alvorio.android.model.jalnetia.JalneTiaData;

/**
 * Response whose data is the daily interval (time of use) data.
 */
public class JalneTiaDto extends ResponseWithResult<JalneTiaData> {
}
