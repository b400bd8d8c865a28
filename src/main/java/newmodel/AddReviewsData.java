package newmodel;

/**
 * Reply of /mv/addreviews. Only its method is read.
 */
public class AddReviewsData {

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
