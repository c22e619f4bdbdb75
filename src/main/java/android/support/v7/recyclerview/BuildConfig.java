package android.support.v7.recyclerview;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  private static int decodeCursor;
  private static int decodeState;
  private static final byte[] encodedBytes;
  private static int initialSeed;

  public static final String APPLICATION_ID = "android.support.v7.recyclerview";
  public static final String BUILD_TYPE = null;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";

  static {
    decodeCursor = 0;
    decodeState = 1;
    encodedBytes = new byte[] { 46, 92, -52, -112, -15, 5, -9, -6, 16, -16 };
    initialSeed = 180;
  }

  // Builds each byte from the previous one plus the next entry of encodedBytes, plus 2.
  private static String decodeString(short seed, int length, int start){
        int curByte = seed * 4 + 114;
        byte[] encodeBytes = encodedBytes;
        int decodeBytesIndex = -1;
        int encodeIndex = start + 4;

        byte[] decodeBytes = new byte[length * 3 + 7];
        int lastIndex = decodeBytes.length - 1;
        int previous = 0;
        int delta = 0;
        boolean combine = false;

        if (encodeBytes == null) {
            previous = lastIndex;
            delta = encodeIndex;
            int counter = decodeState + 63;
            decodeCursor = counter % 128;
            if (counter % 2 != 0) {
                curByte = previous + delta + 2;
            } else {
                combine = true;
            }
        }
        while( true){
            if (!combine) {
                decodeBytesIndex++;
                decodeBytes[decodeBytesIndex] = (byte) curByte;
                encodeIndex++;
                if (decodeBytesIndex == lastIndex) {
                    return new String(decodeBytes, 0);
                }
                previous = curByte;
                delta = encodeBytes[encodeIndex];
                decodeState = (decodeCursor + 113) % 128;
            }
            curByte = previous + delta + 2;
            decodeState = (decodeCursor + 29) % 128;
            combine = false;
        }
    }
}
