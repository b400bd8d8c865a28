/*
 * Part of the stand-in shop server (see ShopServer).
 */
package shopserver;

class Catalog {

    static void register(ShopServer server) {
    }
}
