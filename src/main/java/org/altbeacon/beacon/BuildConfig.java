package org.altbeacon.beacon;

public final class BuildConfig {
  public static final String APPLICATION_ID = "org.altbeacon.beacon";
  public static final String BUILD_TYPE = null;
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.10-SNAPSHOT";
  private static int stateSeed = 0;
  private static int stateIndex = 1;
  private static final byte[] encodedBytes = {50, 101, -114, -70, 15, -5, 9, 6, -16, 16};
  private static int sizeSeed = 136;

  /**
   * Decodes a string from {@link #encodedBytes}; each output byte is derived
   * from the previous one and the next encoded byte.
   */
  private static String decodeString(short key, byte offset, int length) {
    byte[] bytes = encodedBytes;
    int originalIdx = -1;
    int index_ = offset * 4 + 4;
    int byte_ = key * 3 + 114;
    int size = 7 - length * 3;
    byte[] original = new byte[size];
    int lastIdx = size - 1;
    int previous = 0;
    int delta = 0;
    int pending;
    if (bytes == null) {
      previous = lastIdx;
      delta = byte_;
      pending = 1;
    } else {
      pending = 0;
    }
    outer: while (true) {
      emit: {
        if (pending != 0) {
          index_++;
          byte_ = previous - delta + 2;
          int step = stateSeed + 33;
          stateIndex = step % 128;
          int branch = 0;
          int active;
          if (step % 2 == 0) {
            branch = 86;
            active = 1;
          } else {
            active = 0;
          }
          while (true) {
            if (active != 0) {
              switch (branch) {
                case 10:
                  pending = 0;
                  continue outer;
                case 86:
                  originalIdx++;
                  original[originalIdx] = (byte) byte_;
                  if (originalIdx == lastIdx) {
                    break;
                  }
                  break emit;
                default:
                  active = 0;
                  continue;
              }
              break;
            }
            branch = 10;
            active = 1;
          }
        } else {
          originalIdx++;
          original[originalIdx] = (byte) byte_;
          if (originalIdx != lastIdx) {
            break emit;
          }
        }
        return new String(original, 0);
      }
      previous = byte_;
      delta = bytes[index_];
      pending = 1;
    }
  }
}
