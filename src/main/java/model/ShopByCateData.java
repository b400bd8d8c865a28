package model;

/**
 * Reply of /mv/shopbycategory. Nothing reads it.
 */
public class ShopByCateData {

}
