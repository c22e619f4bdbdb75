package com.facebook;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  private static int decodeCursor;
  private static int decodeState;
  private static final byte[] encodedBytes;
  private static int initialSeed;

  public static final String APPLICATION_ID = "com.facebook";
  public static final String BUILD_TYPE = null;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";

  static {
    decodeCursor = 0;
    decodeState = 1;
    encodedBytes = new byte[] { 56, 102, 123, 0, 15, -5, 9, 6, -16, 16 };
    initialSeed = 148;
  }

  // Builds each byte from the previous one minus the next entry of encodedBytes, plus 2.
  private static String decodeString(byte seed, short start, byte length){

      int encodeIndex = start + 4;
      int decodedIndex = 0;
      int curByte = seed * 2 + 114;
      byte[] encodeBytes = encodedBytes;

      byte[] decodeBytes = new byte[length * 3 + 7];
      int lastIndex = decodeBytes.length - 1;
      int previous = 0;
      int delta = 0;
      boolean combine = false;

      if (encodeBytes == null) {
          previous = curByte;
          delta = lastIndex;
          int counter = decodeState + 81;
          decodeCursor = counter % 128;
          if (counter % 2 != 0) {
              curByte = previous - delta + 2;
          } else {
              combine = true;
          }
      }
      while (true) {
          if (combine) {
              curByte = previous - delta + 2;
              decodeCursor = (decodeState + 29) % 128;
          }
          encodeIndex++;
          decodeBytes[decodedIndex] = (byte) curByte;
          if (decodedIndex++ == lastIndex) {
              return new String(decodeBytes, 0);
          }
          previous = curByte;
          delta = encodeBytes[encodeIndex];
          combine = true;
      }
  }
}
