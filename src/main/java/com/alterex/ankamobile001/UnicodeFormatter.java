package com.alterex.ankamobile001;

/**
 * Hex text of a byte, for PrintNewActivity's log of the bytes it sends.
 */
public class UnicodeFormatter {

	public static String byteToHex(byte b) {
		return String.format("%02X", b & 0xff);
	}
}
