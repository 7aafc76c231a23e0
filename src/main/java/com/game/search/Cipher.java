package com.game.search;

abstract class Cipher {

	/*
	 * static fields
	 */

	/**
	 * The key.
	 */
	static String key;

	/*
	 * methods
	 */

	/**
	 * Decode.
	 * 
	 * @param input the input
	 * @return the int[]
	 */
	public static int[] decode(int[] input) {
		// key must be set first, since decode always uses the stored key.
		return decodeDefault(input);
	}

	/**
	 * XORs the input with the code, walking the code backwards and wrapping around.
	 * 
	 * @param input the input
	 * @param code the code
	 * @return the int[]
	 */
	public static int[] xorWith(int[] input, String code) {
		int[] output = new int[ArrayUtil.length(input)];
		int k = code.length();
		for (int j = 0; j < ArrayUtil.length(input); j++) {
			// The key is read from its last character toward its first and then wraps, e.g. length
			// 3 uses characters 2, 1, 0, 2, 1, 0.
			output[j] = input[j] ^ code.charAt(--k);
			if (k == 0)
				k = code.length();
		}
		// The output always has the input's length.
		return output;
	}

	/**
	 * Decode with the stored key.
	 * 
	 * @param input the input
	 * @return the int[]
	 */
	public static int[] decodeDefault(int[] input) {
		return xorWith(input, key);
	}
}
