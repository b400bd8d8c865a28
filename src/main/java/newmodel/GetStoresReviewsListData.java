package newmodel;

/**
 * Reply of /mv/getallreviewsbyid. Only its method is read.
 */
public class GetStoresReviewsListData {

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
