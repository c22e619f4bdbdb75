/*
 * Builds two strings at run time from a fixed byte table. decodeBytes writes a running byte value
 * into an array whose length depends on its first argument, adding the next table byte minus 6
 * after each write. The two public methods differ only in the arguments they pass.
 */
package app.common;

public final class StringDecoder {

    private static final byte[] encodedBytes = {
            95, -59, -14, 9, -67, 17, -2, 66, -6, 14, -53, 59, 18, 4, 21, 6, 9, -8, 19, 10, -7, 0,
            8, -49, 17, -2, 54, 21, 6, -60, 59, 18, 4
    };
    private static int counterA = 0;
    private static int counterB = 1;
    private static int seed = 247;

    public static final String decodeFirstKey() {
        return decodeBytes(encodedBytes[21], (byte) (encodedBytes[21] + 1), encodedBytes[21] + 1).intern();
    }

    /**
     * The length is 12 + 8·i and the start value is 97 + 19·i2. Table reads start at index 14 −
     * 11·offset, because cu is incremented before each write.
     */
    private static String decodeBytes(int i, byte offset, int i2) {
        int digit = 97 + (i2 * 19);
        int clock = 12 + (8 * i);
        int cu = 13 - (offset * 11);

        int index = 0;

        byte firstKey[] = new byte[clock];

        while (true) {
            cu++;
            firstKey[index] = (byte) digit;
            // The length check comes before the next read, so the last written byte needs no table
            // entry and exactly clock bytes are produced.
            if (index == clock - 1) {
                // High byte 0 maps each byte to the char of its unsigned value.
                return new String(firstKey, 0);
            }
            index++;
            byte i3 = encodedBytes[cu];
            int intValue = counterA + 69;
            counterB = intValue % 128;
            // both branches apply the same step
            switch (intValue % 2 == 0 ? 0 : 1) {
                case 0:
                    digit = digit + i3;
                    digit = digit - 6;
                    break;
                default:
                    digit = digit + i3;
                    digit = digit - 6;
                    break;
            }
        }
    }

    public static final String decodeSecondKey() {
        return decodeBytes(seed & 1, (byte) encodedBytes[21], encodedBytes[21]).intern();
    }
}
