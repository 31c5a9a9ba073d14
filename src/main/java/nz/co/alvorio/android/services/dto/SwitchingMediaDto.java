package nz.co.alvorio.android.services.dto;

import java.util.List;

import nz.co.alvorio.android.model.SwitchingMedia;

/**
 * Response whose data is the media shown while switching is in progress.
 */
public class SwitchingMediaDto extends ResponseWithResult<List<SwitchingMedia>> {
}
