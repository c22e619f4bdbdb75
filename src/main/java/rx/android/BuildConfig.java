package rx.android;

public final class BuildConfig {
  public static final String APPLICATION_ID = "rx.android";
  public static final String BUILD_TYPE = null;
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  private static int stateIndex = 0;
  private static int stateSeed = 1;
  private static final byte[] encodedBytes = {111, -17, -88, -36, -15, 5, -9, -6, 16, -16};
  private static int sizeSeed = 17;

  /**
   * Decodes a string from {@link #encodedBytes}; each output byte is derived
   * from the previous one and the next encoded byte.
   */
  private static String decodeString(int size, int offset, int startIndex) {
    byte[] bytes = encodedBytes;
    int length = size * 3 + 7;
    int index_ = 4 - startIndex * 4;
    int originalIdx = 0;
    int byte_ = 114 - offset * 4;
    byte[] original = new byte[length];
    int lastIdx = length - 1;
    int previous = 0;
    int delta = 0;
    int emitting;
    if (bytes == null) {
      previous = byte_;
      delta = index_;
      int step = stateSeed + 107;
      stateIndex = step % 128;
      if (step % 2 != 0) {
        emitting = 0;
      } else {
        emitting = 0;
      }
    } else {
      emitting = 1;
    }
    outer: while (true) {
      int advancing;
      if (emitting != 0) {
        original[originalIdx] = (byte) byte_;
        if (originalIdx == lastIdx) {
          break;
        }
        advancing = 0;
      } else {
        index_++;
        byte_ = previous + delta + 2;
        advancing = 1;
      }
      inner: while (true) {
        if (advancing != 0) {
          int step = stateIndex + 91;
          stateSeed = step % 128;
          int branch = 0;
          int active;
          if (step % 2 == 0) {
            active = 0;
          } else {
            branch = 1;
            active = 1;
          }
          while (true) {
            if (active != 0) {
              switch (branch) {
                case 0:
                  original[originalIdx] = (byte) byte_;
                  if (originalIdx == lastIdx) {
                    break inner;
                  }
                  advancing = 0;
                  continue inner;
                case 1:
                  emitting = 1;
                  continue outer;
                default:
                  active = 0;
                  continue;
              }
            }
            branch = 0;
            active = 1;
          }
        }
        previous = byte_;
        originalIdx++;
        delta = bytes[index_];
        int step = stateSeed + 7;
        stateIndex = step % 128;
        int branch = 0;
        int active;
        if (step % 2 != 0) {
          active = 0;
        } else {
          branch = 0;
          active = 1;
        }
        while (true) {
          if (active != 0) {
            switch (branch) {
              case 0:
                emitting = 0;
                continue outer;
              case 1:
                index_++;
                byte_ = previous + delta + 2;
                advancing = 1;
                continue inner;
              default:
                active = 0;
                continue;
            }
          }
          branch = 1;
          active = 1;
        }
      }
      break;
    }
    return new String(original, 0);
  }
}
