/*
 * Static helpers: string interleaving and tag prefixing, bit counting, and Vorbis header and MPEG
 * transport-stream PCR parsing over ExoPlayer's ParsableByteArray. Others set MediaFormat entries,
 * compute a power-of-ten step and forward a bar selection. The parsers leave the buffer position
 * past the bytes they read.
 */
package app.media;

import android.media.MediaFormat;

import chart.bar.view.BarSelectionListener;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class MediaUtils {
    public static String interleave(String str1, String str2) {
        // str1 must be as long as str2 or one character longer; for "abc" and "xy" the loop gives
        // "axbyc".
        int diff = str1.length() - str2.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(str1.length() + str2.length());
        for (int i = 0; i < str1.length(); i++) {
            result.append(str1.charAt(i));
            if (str2.length() > i) {
                result.append(str2.charAt(i));
            }
        }
        return result.toString();
    }
    public static String prefixTag(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void logFormatted(String tag, String format, Object arg) {
        String logTag = prefixTag(tag);
        String message = String.format(format, arg);
    }

    /**
     * Counts the unsigned right shifts needed to bring i to zero, which is the position of its
     * highest set bit: 5 (binary 101) gives 3, while zero and negatives give 0 because the loop
     * needs i > 0.
     */
    public static final int bitLength(int i) {
        int length;
        for (length = 0; i > 0; length++) {
            i = i >>> 1;
        }
        return length;
    }

    public static boolean checkVorbisHeader(int headerType, ParsableByteArray buffer, boolean quiet) throws ParserException {
        // Seven bytes are the header-type byte plus the six letters; with quiet set, each failure
        // returns false instead of throwing.
        if (buffer.bytesLeft() < 7) {
            if (quiet) {
                return false;
            }
            throw new ParserException("too short header: " + buffer.bytesLeft());
        }
        if (buffer.readUnsignedByte() != headerType) {
            if (quiet) {
                return false;
            }
            throw new ParserException("expected header type " + Integer.toHexString(headerType));
        }
        // The letters are compared one at a time and the check stops at the first mismatch,
        // leaving the position just after that byte.
        if (buffer.readUnsignedByte() == 'v'
                && buffer.readUnsignedByte() == 'o'
                && buffer.readUnsignedByte() == 'r'
                && buffer.readUnsignedByte() == 'b'
                && buffer.readUnsignedByte() == 'i'
                && buffer.readUnsignedByte() == 's') {
            return true;
        } else {
            if (quiet) {
                return false;
            }
            throw new ParserException("expected characters 'vorbis'");
        }
    }

    public static void setCodecSpecificData(MediaFormat format, List<byte[]> initializationData) {
        for (int i = 0; i < initializationData.size(); i++) {
            // Entries become keys csd-0, csd-1 and so on in list order; ByteBuffer.wrap shares
            // each array rather than copying it.
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap(initializationData.get(i)));
        }
    }

    public static void setIntegerIfPresent(MediaFormat format, String key, int value) {
        // -1 marks an absent value, so the key is left unset then.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Returns 10 raised to (integer digit count - leading fractional zeros - scale); both branches
     * agree, since 1/10^|d| equals 10^d when d < 1. For 123.45 with scale 1: 3 - 0 - 1 = 2, giving
     * 100. For 0.0042 with scale 1: stripping gives ".0042", so 0 - 2 - 1 = -3, giving 0.001.
     */
    public static final double decimalScale(double $this$decimalScale, int scale) {
        boolean bool = false;
        if (!Double.isNaN($this$decimalScale) && $this$decimalScale >= 0) {
            bool = true;
        }
        if (!(bool)) {
            throw new IllegalStateException(
                    "Only supports positive numbers".toString());
        }
        String value = BigDecimal.valueOf($this$decimalScale).toPlainString();
        if (value.indexOf('.') < 0) {
            // Appending .0 guarantees a '.', so the trailing-zero loop stops there, keeping the
            // integer part's zeros, and split always has an index 1.
            value = value + ".0";
        }
        // strip '0' characters from both ends
        int start = 0;
        int end = value.length();
        while (start < end && value.charAt(start) == '0') {
            start++;
        }
        while (end > start && value.charAt(end - 1) == '0') {
            end--;
        }
        String strVal = value.substring(start, end);
        String dummy = strVal.split("\\.", -1)[0];
        String decPts = strVal.split("\\.", -1)[1];
        int count = 0;
        if (dummy.length() == 0) {
            // start and count the number of zeros
            for (int i = 0, length = decPts.length(); i < length; ++i) {
                if (decPts.charAt(i) == '0') {
                    count++;
                } else break;
            }
        }
        int dpCount = dummy.length() - count - scale;
        return (dpCount < 1) ? 1d / Math.pow(10, Math.abs(dpCount)) : Math.pow(10, dpCount);
    }

    public static void sendEvent(BarSelectionListener $this$sendEvent, String str, Float f, int i, int i2, Object obj) {
        // Bit value 4 in i2 replaces i with 0; obj is ignored.
        if ((i2 & 4) != 0) {
            i = 0;
        }
        $this$sendEvent.onBarSelected(str, f, i );
    }

    /**
     * Reads a single timestamp.
     *
     * @param buffer A {@link ParsableByteArray} from which to read the timestamp.
     * @param position the buffers position.
     * @param pcrPid The packet id.
     * @return The timestamp, or {@code -9223372036854775807L} if no timestamp was found.
     */
    public static long readTimestamp(ParsableByteArray buffer, int position, int pcrPid) {
        buffer.setPosition(position);
        // This check needs the 4-byte packet header plus the adaptation-field length byte; every
        // failure returns the sentinel Long.MIN_VALUE + 1.
        if (buffer.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int tpLength = buffer.readInt();
        if ((8388608 & tpLength) != 0) { // transport error
            return -9223372036854775807L;
        }
        // Bits 8 to 20 of the header word hold the 13-bit packet id.
        int pid = (tpLength & 0x1FFF00) >> 8;
        if (pid != pcrPid) { // different program
            return -9223372036854775807L;
        }
        boolean adaptationFieldExists = (tpLength & 0x20) != 0;
        if (!adaptationFieldExists) { // no adaptation field
            return -9223372036854775807L;
        }
        // This reads the adaptation-field length byte; a PCR needs a flags byte plus six bytes, so
        // lengths under 7 are rejected.
        if (buffer.readUnsignedByte() < 7 || buffer.bytesLeft() < 7) {
            // not enough room for adaptation field.
            return -9223372036854775807L;
        }
        int flags = buffer.readUnsignedByte();
        boolean pcrFlagPresent = (flags & 0x10) == 0x10;
        if (pcrFlagPresent) {
            // pcrFlag
            byte[] pcrBytes = new byte[6];
            System.arraycopy(buffer.getData(), buffer.getPosition(), pcrBytes, 0, pcrBytes.length);
            // These are big-endian values
            buffer.skipBytes(pcrBytes.length);
            // Keeps the 33-bit PCR base: the first four bytes shifted left by one, plus the top
            // bit of the fifth, with the remaining bits dropped. Bytes 00 00 00 01 80 give (1 <<
            // 1) | 1 = 3.
            return ((pcrBytes[0] & 0xFFL) << 25)
                    | ((pcrBytes[1] & 0xFFL) << 17)
                    | ((pcrBytes[2] & 0xFFL) << 9)
                    | ((pcrBytes[3] & 0xFFL) << 1)
                    | ((pcrBytes[4] & 0xFFL) >> 7);
        } else {
            return -9223372036854775807L;
        }
    }
}
