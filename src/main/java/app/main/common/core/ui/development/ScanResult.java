package app.main.common.core.ui.development;

/**
 * The result a scanner app returns: contents, format, raw bytes, orientation and error
 * correction level; all null for an empty result.
 */
public final class ScanResult {
    public final String contents;
    public final String formatName;
    public final byte[] rawBytes;
    public final Integer orientation;
    public final String errorCorrectionLevel;

    public ScanResult() {
        this(null, null, null, null, null);
    }

    public ScanResult(String contents, String formatName, byte[] rawBytes, Integer orientation, String errorCorrectionLevel) {
        this.contents = contents;
        this.formatName = formatName;
        this.rawBytes = rawBytes;
        this.orientation = orientation;
        this.errorCorrectionLevel = errorCorrectionLevel;
    }
}
