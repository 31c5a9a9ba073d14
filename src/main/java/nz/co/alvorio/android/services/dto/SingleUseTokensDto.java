package nz.co.alvorio.android.services.dto;

/**
 * Response whose data is a single use token.
 */
public class SingleUseTokensDto extends ResponseWithResult<SingleUseTokens> {
}
