package model;

/**
 * Reply of /mv/getChildProdCateList. Only its method is read.
 */
public class SingleProductListData {

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
