/*
 * Holds the reply to an OTP request: an outcome flag, two strings and the code as a number, all
 * set and read with no checks.
 */
package newmodel;

/**
 * Reply of /mv/generateMobileOtp (method "generateMobileOtp"): the outcome and the one-time
 * password sent.
 */
public class GenerateMobileOTPData {

    private boolean result;
    private String method;
    private String message;
    /**
     * An int, so it reads 0 when unset, and a code starting with zero, such as 0427, is held as
     * 427.
     */
    private int otp;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getOtp() {
        return otp;
    }

    public void setOtp(int otp) {
        this.otp = otp;
    }
}
