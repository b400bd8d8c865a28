/*
 * Pairs a response object with the method string it belongs to.
 */
package valronor;

public class UniveralObject {
    public String method;
    public Object response;

    public UniveralObject(Object response, String method) {
        this.response = response;
        this.method = method;
    }
}
