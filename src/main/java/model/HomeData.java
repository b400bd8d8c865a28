package model;

/**
 * Reply of /mv/getshoppinglist. Only its method is read.
 */
public class HomeData {

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
