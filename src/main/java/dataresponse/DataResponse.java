/*
 * Callback for asynchronous results: onSuccess gets the parsed object, onFaliure an error message.
 */
package dataresponse;

public interface DataResponse<T> {

    public void onSuccess(T object);

    public void onFaliure(String msgError);

}
