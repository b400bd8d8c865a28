package model;

/**
 * Reply of api/individual_menu_list. Only its method is read.
 */
public class IndividualMenuData {

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
