/*
 * Holds one constant array of nine integer attribute identifiers and nothing else.
 */
package app.attrs;

public final class AttrIds {

	public static final int[] ATTR_IDS = {
			0x010100c4, 0x010100d4, 0x7f040097, 0x7f04017f, 0x7f0402aa, 0x7f0402df, 0x7f040324,
			0x7f04033b, 0x7f04033c
	}
	;

	public AttrIds() {
	}
}
