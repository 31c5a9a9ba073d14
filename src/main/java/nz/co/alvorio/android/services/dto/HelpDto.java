package nz.co.alvorio.android.services.dto;

import nz.co.alvorio.android.model.Help;

/**
 * Response whose data is the help (FAQ) content.
 */
public class HelpDto extends ResponseWithResult<Help> {
}
