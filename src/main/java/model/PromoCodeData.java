package model;

/**
 * Reply of /mv/applypromo. Nothing reads it.
 */
public class PromoCodeData {

}
