/*
 * Part of the stand-in shop server (see ShopServer).
 */
package shopserver;

class Addresses {

    static void register(ShopServer server) {
    }
}
