package newmodel;

/**
 * Reply of /mv/removetofavourite. Nothing reads it.
 */
public class RemoveFavouriteStoreData {

}
