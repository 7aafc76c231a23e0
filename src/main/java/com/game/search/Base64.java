/*
 * Converts between text and byte values held in int arrays, using the 64-character alphabet
 * string. decode builds a 128-entry reverse table when the table is empty, reads groups of four
 * characters into up to three values and stops as soon as the output is full. encode packs every
 * three values into four characters and then overwrites the tail with '=' padding.
 */
package com.game.search;

abstract class Base64 {
    static int[] decodeTable;
    static String alphabet;

    Base64() {
    }

    public static int[] decode(String text) {
        if (decodeTable.length == 0) {
            initDecodeTable();
        }

        boolean valid = true;
        int padding = text.endsWith("==") ? 2 : text.endsWith("=") ? 1 : 0;
        // Output size is three values per four characters, less the padding: 8 characters ending
        // in '=' give 8*3/4-1 = 5, so the second group stops after its second value and the
        // padding character is never read.
        int[] result = new int[text.length() * 3 / 4 - padding];
        int pos = 0;
        int count = 0;

        // Each group of four characters yields up to three bytes; a truncated group is invalid.
        while (pos < text.length()) {
            if (pos + 1 < text.length()) {
                int first = decodeTable[text.charAt(pos)];
                int second = decodeTable[text.charAt(pos + 1)];
                result[count] = (first << 2 | second >> 4) & 255;
                ++count;
                if (count >= ArrayUtil.length(result)) {
                    return result;
                }

                if (pos + 2 < text.length()) {
                    int third = decodeTable[text.charAt(pos + 2)];
                    result[count] = (second << 4 | third >> 2) & 255;
                    ++count;
                    if (count >= ArrayUtil.length(result)) {
                        return result;
                    }

                    if (pos + 3 < text.length()) {
                        result[count] = (decodeTable[text.charAt(pos + 3)] | third << 6) & 255;
                        ++count;
                        pos += 4;
                        continue;
                    }
                }
            }

            // Reached only when the characters run out before the output is full; a 5-character
            // input expects 3 values, completes the first group and is then left with a lone fifth
            // character.
            valid = false;
            break;
        }

        if (valid) {
            return result;
        }

        ArrayUtil.fail("ERROR: invalid base64 data in Base64.decode");
        return ArrayUtil.emptyInts;
    }

    public static String encode(int[] data) {
        int length = ArrayUtil.length(data);
        // Four characters for each started group of three values: 4 values give (4+2)/3*4 = 8
        // characters.
        int[] chars = new int[(length + 2) / 3 * 4];
        int src = 0;
        int dst = 0;

        while(src < length) {
            int first = data[src];
            int second;
            if (++src < length) {
                second = data[src];
                ++src;
            } else {
                second = 0;
            }

            int third;
            if (src < length) {
                third = data[src];
                ++src;
            } else {
                third = 0;
            }

            chars[dst] = alphabet.charAt(first >> 2 & 63);
            ++dst;
            chars[dst] = alphabet.charAt((first << 4 | (second & 255) >> 4) & 63);
            ++dst;
            chars[dst] = alphabet.charAt((second << 2 | (third & 255) >> 6) & 63);
            ++dst;
            chars[dst] = alphabet.charAt(third & 63);
            ++dst;
        }

        // Missing values were encoded as 0. One leftover value leaves two unused characters and
        // two leftover values leave one; those are set to 61, the code of '='.
        int remainder = length % 3;
        if (remainder == 1) {
            chars[dst - 1] = 61;
            chars[dst - 2] = 61;
        } else if (remainder == 2) {
            chars[dst - 1] = 61;
        }

        return ArrayUtil.toCharString(chars);
    }

    public static void initDecodeTable() {
        decodeTable = new int[128];

        for(int index = 0; index < alphabet.length(); ++index) {
            decodeTable[alphabet.charAt(index)] = index;
        }

    }
}
