package nz.co.alvorio.android.services.dto;

import java.util.List;

/**
 * Response whose data is the list of devices holding a token.
 */
public class DevicesDto extends ResponseWithResult<List<Device>> {
}
