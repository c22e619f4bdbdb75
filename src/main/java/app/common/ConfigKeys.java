/*
 * Looks up entries of AppConfig.entries under keys that are not stored as text but are rebuilt
 * from keyData by decodeKey on every call. Each hasSetting method reports whether its key is
 * present. Each getSetting method returns the value, or an empty string when there is none. A
 * getter and a checker with the same letter pass identical arguments to decodeKey, so both ask
 * about the same key.
 */
package app.common;

import java.util.Map;

/**
 * Checks and reads entries of {@link AppConfig#entries} under keys decoded from {@link #keyData}.
 */
public final class ConfigKeys {

    /**
     * Callers pass some of these bytes as decodeKey arguments, and decodeKey reads a run of them
     * as the step between one key character and the next.
     */
    private static final byte[] keyData = {127, -83, -9, -63, 33, -14, -4, 17, -13, 4, -3, -25, 16, 15, -27, 15, -16, 17, -1, -3, 11, -15, -2, 45, -2, 1, -47, 36, 11, -22, 11, 47, 0, -13, -8, 7, -9, 22, 6, -13, 1, 11, -39, 32, -13, 15, -11, -9, 41, -12, 17, -10, 25, 0, 0, -5, 11, -2, -6, -29, 15, 4, -4, 17, -7, -1, 8, -12, 15, 33, -14, -4, 17, -13, 4, -3, -35, 22, 6, -13, 1, 11, 24, -14, 15, 0, -31, 16, -5, 1, -4, 42, 4, -7, -3, -3, 21, -2, 1, -8, 4, -10, 9, -27, 19, 5, -1, -29, 27, -8};
    private static int rotationA = 0;
    private static int rotationB = 1;

    /**
     * Decodes a key string from keyData: each byte adds to the running value of the previous one.
     */
    private static String decodeKey(int offset, short start, short end) {
        // pos is incremented before each read, so the first byte used is keyData[start + 5], and
        // the first output character needs no byte at all.
        int pos = start + 4;
        // The key has 15 - end characters; for example, end 5 gives a ten-character key. end must
        // stay below 15, because the loop writes decoded[0] before any check.
        int length = 15 - end;
        int index = 0;
        // The first character is offset + 65, of which only the low eight bits are stored.
        int value = offset + 65;
        byte[] data = keyData;
        byte[] decoded = new byte[length];
        int last = length - 1;
        // Each pass writes the current value and stops after the last index, so a key of n
        // characters reads n - 1 bytes, keyData[start + 5] through keyData[start + 3 + n].
        while (true) {
            decoded[index] = (byte) value;
            pos++;
            if (index++ == last) {
                break;
            }
            byte next = data[pos];
            rotationA = (rotationB + 121) % 128;
            // Each next character is the previous value plus the table byte plus 2; for example,
            // 70 and a byte of 3 give 75. Values past 255 keep only their low eight bits when
            // stored.
            value = next + value + 2;
            rotationB = (rotationA + 53) % 128;
        }
        // String(byte[], int) with a high byte of 0 maps each byte to the char of its unsigned
        // value, and intern returns the canonical instance of the equal string.
        return new String(decoded, 0).intern();
    }

    public static final String getSettingA() {
        Map<String, String> entries = AppConfig.entries;
        String key = decodeKey((byte) keyData[32], (byte) (((byte) keyData[32]) | 43), (byte) -keyData[51]);

        // An absent key and a key mapped to null both end in the empty string, so callers never
        // get null.
        String value = entries.get(key);
        if (value == null) {
            rotationA = (rotationB + 71) % 128;
            return "";
        }

        return value;
    }
    public static final boolean hasSettingA() {
        // A true result does not promise a non-empty getSettingA, since a key mapped to null still
        // yields an empty string there.
        return AppConfig.entries.containsKey(decodeKey((byte) keyData[32], (byte) (((byte) keyData[32]) | 43), (byte) -keyData[51]));
    }

    public static final boolean hasSettingB() {

        Map<String, String> entries = AppConfig.entries;
        String key = decodeKey((byte) keyData[32], (byte) (((byte) keyData[32]) | 26), (byte) keyData[66]);
        // Boxing to Boolean and parsing its text gives back the same value that containsKey
        // returned.
        Boolean found = entries.containsKey(key);

        return Boolean.parseBoolean(String.valueOf(found));
    }
    public static final String getSettingB() {

        Map<String, String> entries = AppConfig.entries;
        String key = decodeKey((byte) keyData[32], (byte) (((byte) keyData[32]) | 26), (byte) keyData[66]);
        String value = entries.get(key);

        // Same key as hasSettingB; a missing value becomes an empty string.
        return value == null ?
                "" :
                value;
    }

    public static final boolean hasSettingC() {

        Map<String, String> entries = AppConfig.entries;
        // The start argument is the constant 58 instead of a value taken from the table.
        String key = decodeKey((byte) keyData[96], (short) 58, (byte) -keyData[51]);
        boolean failed = entries.containsKey(key);

        return Boolean.parseBoolean(String.valueOf(failed));
    }
    public static final String getSettingC() {

        Map<String, String> entries = AppConfig.entries;
        // Same arguments as hasSettingC.
        String key = decodeKey((byte) keyData[96], (short) 58, (byte) -keyData[51]);

        String value = entries.get(key);
        if (value == null) {
            rotationA = (rotationB + 97) % 128;
            return "";
        }

        return value;
    }

    public static final boolean hasSettingD() {

        Map<String, String> entries = AppConfig.entries;
        // No getter uses this key; only its presence is checked.
        String key = decodeKey((byte) keyData[7], (byte) -keyData[49], (byte) keyData[66]);
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final boolean hasSettingE() {
        Map<String, String> entries = AppConfig.entries;

        // The offset is keyData[104] minus one; this key is only checked for presence.
        byte param1 = (byte) (keyData[104] - 1);
        short param2 = 77;
        byte param3 = keyData[38];

        String method = decodeKey(param1, param2, param3);
        String key = method;
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final boolean hasSettingF() {

        Map<String, String> entries = AppConfig.entries;
        String key = decodeKey((byte) keyData[105], (byte) keyData[31], (byte) -keyData[10]);
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final String getSettingF() {

        Map<String, String> entries = AppConfig.entries;
        // Same arguments as hasSettingF.
        String key = decodeKey((byte) keyData[105], (byte) keyData[31], (byte) -keyData[10]);

        String value = entries.get(key);
        if (value == null) {
            rotationB = (rotationA + 115) % 128;
            return "";
        }

        return value;
    }

    public static final boolean hasSettingG() {

        Map<String, String> entries = AppConfig.entries;
        // Checked for presence only; no getter reads this key.
        String key = decodeKey((byte) keyData[9], (byte) (((byte) keyData[9]) | 81), (byte) keyData[66]);
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final boolean hasSettingH() {

        Map<String, String> entries = AppConfig.entries;
        // Checked for presence only; hasSettingH, hasSettingI and hasSettingJ share keyData[20] as
        // offset but differ in start or end.
        String key = decodeKey((byte) keyData[20], (short) 62, (byte) -keyData[49]);
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final boolean hasSettingI() {

        Map<String, String> entries = AppConfig.entries;
        String key = decodeKey((byte) keyData[20], (short) 64, (byte) keyData[25]);
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final boolean hasSettingJ() {

        Map<String, String> entries = AppConfig.entries;
        String key = decodeKey((byte) keyData[20], (byte) keyData[18], (byte) keyData[25]);
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final boolean hasSettingK() {

        Map<String, String> entries = AppConfig.entries;
        // Checked for presence only.
        String key = decodeKey((byte) -keyData[49], (byte) keyData[43], (byte) -keyData[10]);
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final boolean hasSettingL() {

        Map<String, String> entries = AppConfig.entries;
        String key = decodeKey((byte) -keyData[5], (short) 91, (byte) keyData[32]);
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final boolean hasSettingM() {

        Map<String, String> entries = AppConfig.entries;
        String key = decodeKey((byte) keyData[32], (byte) (((byte) keyData[32]) | 18), (byte) keyData[38]);
        boolean failed = entries.containsKey(key);

        return failed;
    }

    public static final String getSettingL() {

        Map<String, String> entries = AppConfig.entries;
        // Same arguments as hasSettingL.
        String key = decodeKey((byte) -keyData[5], (short) 91, (byte) keyData[32]);
        String value = entries.get(key);

        return value == null ?
                "" :
                value;
    }

    public static final boolean hasSettingN() {
        // Returns false without reading AppConfig.entries or decoding any key.
        return false;
    }

    public static final String getSettingM() {

        Map<String, String> entries = AppConfig.entries;
        // Same arguments as hasSettingM.
        String key = decodeKey((byte) keyData[32], (byte) (((byte) keyData[32]) | 18), (byte) keyData[38]);
        String value = entries.get(key);
        if (value == null) {
            rotationB = (rotationA + 83) % 128;
            return "";
        }

        return value;
    }
}
