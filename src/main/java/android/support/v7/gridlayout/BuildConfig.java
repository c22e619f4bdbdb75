package android.support.v7.gridlayout;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  private static int decodeCursor;
  private static int decodeState;
  private static final byte[] encodedBytes;
  private static int initialSeed;

  public static final String APPLICATION_ID = "android.support.v7.gridlayout";
  public static final String BUILD_TYPE = null;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";

  static {
    decodeCursor = 0;
    decodeState = 1;
    encodedBytes = new byte[] { 100, 80, 9, 15, 15, -5, 9, 6, -16, 16 };
    initialSeed = 24;
  }

  // Builds each byte from the previous one minus the next entry of encodedBytes, plus 2.
  private static String decodeString(byte seed, byte start, int length){
        int curByte = 114 - seed * 4;
        int encodeIndex = start + 4;
        byte[] encodeBytes = encodedBytes;
        int decodedIndex = 0;
        byte[] decodeBytes = new byte[length * 2 + 7];
        int lastIndex = decodeBytes.length - 1;
        int previous = 0;
        int delta = 0;
        boolean combine = false;

        if (encodeBytes == null) {
            previous = encodeIndex;
            delta = lastIndex;
            int counter = decodeState + 27;
            decodeCursor = counter % 128;
            if (counter % 2 != 0) {
                curByte = previous - delta + 2;
            } else {
                combine = true;
            }
        }
        while(true){
            if (combine) {
                curByte = previous - delta + 2;
                decodeCursor = (decodeState + 119) % 128;
            }
            decodeBytes[decodedIndex] = (byte) curByte;
            if (decodedIndex == lastIndex) {
                return new String(decodeBytes, 0);
            }
            previous = curByte;
            encodeIndex++;
            decodedIndex++;
            delta = encodeBytes[encodeIndex];
            decodeState = (decodeCursor + 85) % 128;
            combine = true;
        }
    }
}
