package newmodel;

/**
 * Reply of /mv/favouritestore. Nothing reads it.
 */
public class MakeFavouriteStoreData {

}
