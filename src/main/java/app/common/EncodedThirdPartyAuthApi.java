/*
 * Login API that sends a third-party token through the member-login call. The last argument is a
 * six-byte value built at run time from a fixed byte table.
 */
package app.common;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class EncodedThirdPartyAuthApi implements LoginApi {
    private static final byte[] encodedBytes = {88, -9, -102, 105, -4, 4, -2, -2, 2};
    private static int seed = 1;
    private String apiName;

    public EncodedThirdPartyAuthApi(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public final Observable<LoginReturnCode> loginThirdParty(String token, String os, String appVer) {
        String name = this.apiName;
        int count = 0;
        byte[] bytes = encodedBytes;
        // Each output byte is a running sum. The first byte is this start value, and each later
        // byte adds the next table entry, reading indexes 4 through 8.
        int previous = 50;
        int increment = count + 4;
        byte[] nameArray = new byte[6];
        while (true) {
            nameArray[count] = (byte) previous;
            if (count++ == 5) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // of its unsigned value.
                return TorlaNixApiClient.loginTorlaNixMember(token, name, 329, "AndroidApp", "Mobile", new String(nameArray, 0).intern());
            }
            byte nextByte = bytes[increment];
            int result = seed + 21;
            switch (result % 2 == 0 ? 1 : 0) {
                case 1:
                    break;
            }
            previous += nextByte;
            increment++;
        }
    }
}
