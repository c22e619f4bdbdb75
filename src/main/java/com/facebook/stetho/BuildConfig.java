package com.facebook.stetho;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.facebook.stetho";
  public static final String BUILD_TYPE = null;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  private static int cursor = 0;
  private static int nextCursor = 1;
  private static final byte[] encodedBytes = {1,  -6,  -65,  -11,  15,  -5,  9,  6,  -16,  16};
  private static int keyOffset = 120;
  
  // Builds a string byte by byte, each byte derived from the previous one and the next entry of encodedBytes.
  private static String decodeString(byte key, short start, short length) {
    int outIndex = 0;
    int sourceIndex = 4 - start * 2;
    byte[] bytes;
    int currentByte;
    int outLength;
    try {
      bytes = encodedBytes;
      currentByte = 114 - key * 3;
      outLength = 7 - length * 2;
    } catch (Exception e) {
      throw e;
    }
    byte[] decoded = new byte[outLength];
    int previous = 0;
    int delta = 0;
    int pending;
    if (bytes == null) {
      previous = sourceIndex;
      delta = outLength;
      pending = 1;
    } else {
      pending = 0;
    }
    outer: while (true) {
      store: {
        if (pending != 0) {
          sourceIndex++;
          currentByte = previous + -delta + 2;
          int currentOffset = cursor + 99;
          nextCursor = currentOffset % 128;
          int state = 0;
          int active;
          if (currentOffset % 2 == 0) {
            active = 0;
          } else {
            state = 15;
            active = 1;
          }
          while (true) {
            if (active != 0) {
              switch (state) {
                case 15:
                  pending = 0;
                  continue outer;
                case 17:
                  decoded[outIndex++] = (byte) currentByte;
                  if (outIndex == outLength) {
                    break;
                  }
                  break store;
                default:
                  active = 0;
                  continue;
              }
              break;
            }
            state = 17;
            active = 1;
          }
        } else {
          decoded[outIndex++] = (byte) currentByte;
          if (outIndex != outLength) {
            break store;
          }
        }
        return new String(decoded, 0);
      }
      previous = currentByte;
      delta = bytes[sourceIndex];
      pending = 1;
    }
  }
}
