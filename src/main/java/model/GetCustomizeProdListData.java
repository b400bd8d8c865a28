package model;

/**
 * Reply of /mv/getcustomizelist. Only its method is read.
 */
public class GetCustomizeProdListData {

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
