/*
 * Collects a shop id, server host names, SSL, cipher, logging and feature flags through chained
 * setters, then hands itself to a new ServerConfig in build(). Each host field starts from a
 * default made by decodeString, and a setter may replace it. Every setter returns this, so calls
 * can chain. Calling build() with no setters keeps the host defaults, leaves the booleans false
 * and leaves aesCipher, logger and appVer null. decodeString reads the static byte table and
 * updates the static lastState and nextState counters, which all calls share.
 */
package com.torlanix.data;

import app.common.AesCipher;
import app.common.LogFactory;
import app.common.ServerConfig;

/**
 * The api and cdn defaults pass identical arguments to decodeString, as do the website and app
 * domain defaults. The decoded output depends only on those arguments, so each pair starts out
 * equal, and intern() makes each pair one shared instance.
 */
public class Builder {
    /**
     * Server host name
     */
    private String apiServerHostName = decodeString((byte) (Builder.encodedBytes[18] + 1),
            (byte) Builder.encodedBytes[14], (byte) (Builder.decodeKey & 0x3a)).intern();
    /**
     * Server host name
     */
    private String api2ServerHostName = decodeString((byte) (Builder.encodedBytes[46] - 1),
            (byte) Builder.encodedBytes[33], 25).intern();
    /**
     * Server host name
     */
    private String cdnServerHostName = decodeString((byte) (Builder.encodedBytes[18] + 1),
            (byte) Builder.encodedBytes[14], (byte) (Builder.decodeKey & 0x3a)).intern();
    /**
     * Server host name
     */
    private String ecouponServerHostName = decodeString((byte) Builder.encodedBytes[14],
            (byte) Builder.encodedBytes[2], 38).intern();
    /**
     * Server host name
     */
    private String websiteDomainName = decodeString((byte) (Builder.encodedBytes[13] + 1),
            (byte) (Builder.encodedBytes[46] - 1), (byte) Builder.encodedBytes[19]).intern();

    /**
     * appDomainName has no getter-side default of its own. It changes only through
     * appDomainServer.
     */
    private String appDomainName = decodeString((byte) (Builder.encodedBytes[13] + 1),
            (byte) (Builder.encodedBytes[46] - 1), (byte) Builder.encodedBytes[19]).intern();

    /**
     * Set only by the constructor. There is no setter, so the id is fixed for the builder's
     * lifetime.
     */
    private int shopId;

    private boolean isSslEnabled;

    private AesCipher aesCipher;

    private boolean isOverrideHostNameVerify;

    private boolean hasLocationMemberModule;

    private LogFactory.LogLevel logger;

    private boolean isLoggable;

    private String appVer;

    public int getShopId() {
        return shopId;
    }

    public String getApiServerHostName() {
        return apiServerHostName;
    }

    public String getApi2ServerHostName() {
        return api2ServerHostName;
    }

    public String getCdnServerHostName() {
        return cdnServerHostName;
    }

    public String getEcouponServerHostName() {
        return ecouponServerHostName;
    }

    public String getWebsiteDomainName() {
        return websiteDomainName;
    }

    public boolean isSslEnabled() {
        return isSslEnabled;
    }

    public AesCipher getAesCipher() {
        return aesCipher;
    }

    public LogFactory.LogLevel getLogger() {
        return logger;
    }

    public boolean isLoggable() {
        return isLoggable;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getAppDomainName() {
        return appDomainName;
    }

    public boolean isOverrideHostNameVerify() {
        return isOverrideHostNameVerify;
    }

    public boolean hasLocationMemberModule() {
        return hasLocationMemberModule;
    }

    public Builder(int shopId) {
        this.shopId = shopId;
    }

    public Builder webApiServer(String host) {
        this.apiServerHostName = host;
        return this;
    }

    public Builder api2Server(String host) {
        this.api2ServerHostName = host;
        return this;
    }

    public Builder cdnServer(String host) {
        this.cdnServerHostName = host;
        return this;
    }

    public Builder ecouponServer(String host) {
        this.ecouponServerHostName = host;
        return this;
    }

    public Builder websiteDomain(String host) {
        this.websiteDomainName = host;
        return this;
    }

    public Builder enableSSL(boolean enable) {
        this.isSslEnabled = enable;
        return this;
    }

    public Builder aesCipher(AesCipher cipher) {
        this.aesCipher = cipher;
        return this;
    }

    public Builder logger(LogFactory.LogLevel logger) {
        this.logger = logger;
        return this;
    }

    public Builder enableDataDroidLog(boolean isLoggable) {
        this.isLoggable = isLoggable;
        return this;
    }

    public Builder appVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public Builder appDomainServer(String host) {
        this.appDomainName = host;
        return this;
    }

    public Builder isOverrideHostNameVerify(boolean isOverrideHostNameVerify) {
        this.isOverrideHostNameVerify = isOverrideHostNameVerify;
        return this;
    }

    public Builder locationMemberModule(boolean hasLocationMemberModule) {
        this.hasLocationMemberModule = hasLocationMemberModule;
        return this;
    }

    /**
     * Passes the builder itself rather than copies of its values.
     */
    public ServerConfig build() {
        return new ServerConfig(this);
    }

    /**
     * Both counters change on every decodeString step, but the bytes written do not depend on
     * them.
     */
    private static int lastState = 0;
    private static int nextState = 1;
    private static final byte[] encodedBytes = {
            124, -122, 5, -42, 9, -67, 17, -2, 66, -6, 14, -53, 59, 18, 4, -12, 3, 5, 21, -1, -53, 17, -2, 66, -6, 14,
            -53, 59, 18, 4, 21, -1, -49, 2, 17, -2, 66, -6, 14, -53, 59, 18, 4, 4, 18, 12, 1, 5, 5, -58, 17, -2, 66,
            -6, 14, -53, 59, 18, 4};

    /**
     * Read only in the field initializers, where masking with 0x3a yields 10 (10001111 & 00111010
     * = 00001010).
     */
    private static int decodeKey = 143;

    /**
     * Decodes a string from the encoded byte table.
     */
    private static String decodeString(byte algOffset, int len, int startPos) {
        try {
            int outIndex = 0;
            byte[] table = encodedBytes;
            // tablePos is incremented before each delta is read, so output byte k (k ≥ 1) uses
            // table[startPos + 4 + k].
            int tablePos = startPos + 4;
            // Output is always len + 12 bytes, so len 0 gives 12 bytes. A len below -12 makes the
            // array allocation throw.
            int outLength = len + 12;
            // The first output byte is algOffset + 97, cut to a byte when it is stored.
            int current = algOffset + 97;
            byte[] out = new byte[outLength];
            int lastIndex = outLength - 1;
            int previous = 0;
            int delta = 0;
            Exception failure;
            int step;
            if (table == null) {
                previous = lastIndex;
                delta = current;
                try {
                    int counter = nextState + 89;
                    lastState = counter % 128;
                    switch (counter % 2 != 0 ? 0 : 1) {
                        case 1:
                            step = 1;
                            break;
                        default:
                            current = previous + delta - 6;
                            step = 0;
                            break;
                    }
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
            } else {
                step = 0;
            }
            outer:
            while (true) {
                emit:
                {
                    // Each later byte is the previous byte plus the current table delta minus 6.
                    // For example, a previous byte of 100 and a delta of 10 give 104.
                    if (step != 0) {
                        current = previous + delta - 6;
                        int counter = lastState + 81;
                        nextState = counter % 128;
                        int branch = 0;
                        int pending;
                        // Both parities end in the same store. An even counter goes straight to
                        // case 0. An odd one sets branch 1, which clears step and re-enters outer,
                        // where the step == 0 path stores the same current value.
                        if (counter % 2 == 0) {
                            branch = 0;
                            pending = 1;
                        } else {
                            pending = 0;
                        }
                        while (true) {
                            if (pending != 0) {
                                switch (branch) {
                                    case 0:
                                        tablePos++;
                                        out[outIndex] = (byte) current;
                                        // When the last slot has been filled, the breaks leave the
                                        // switch and the inner loop and reach the return.
                                        if (outIndex == lastIndex) {
                                            break;
                                        }
                                        break emit;
                                    case 1:
                                        step = 0;
                                        continue outer;
                                    default:
                                        pending = 0;
                                        continue;
                                }
                                break;
                            }
                            branch = 1;
                            pending = 1;
                        }
                    } else {
                        tablePos++;
                        out[outIndex] = (byte) current;
                        if (outIndex != lastIndex) {
                            break emit;
                        }
                    }
                    // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to
                    // the char (b & 0xff).
                    return new String(out, 0);
                }
                // Moves to the next slot and loads the next delta, so the following pass computes
                // its byte from this one.
                outIndex++;
                previous = current;
                delta = table[tablePos];
                int counter;
                int nextCounter;
                Exception error;
                try {
                    counter = lastState + 9;
                    nextCounter = counter % 128;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                try {
                    try {
                        nextState = nextCounter;
                        int parity = counter % 2;
                        // Setting step to 1 makes the next pass compute a new byte before storing
                        // it.
                        step = 1;
                        continue;
                    } catch (Exception caught) {
                        error = caught;
                    }
                } catch (Exception caught) {
                    failure = caught;
                    break;
                }
                throw error;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Any Throwable is rethrown unchanged, including an index error when startPos + len +
            // 15 runs past the end of the table.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions pass without a
     * throws clause. The cast is erased, so the original object is thrown. The return type lets
     * callers write throw sneakyThrow(...), but the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
