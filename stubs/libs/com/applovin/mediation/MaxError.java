// Stand-in for com.applovin.mediation.MaxError (AppLovin MAX SDK): this build serves no ads, so
// every load fails with NO_FILL (code 204, as MAX numbers it).
package com.applovin.mediation;

public class MaxError {

    public static final MaxError NO_FILL = new MaxError(204, "No Fill");

    private final int code;
    private final String message;

    private MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
