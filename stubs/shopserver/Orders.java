/*
 * Part of the stand-in shop server (see ShopServer).
 */
package shopserver;

class Orders {

    static void register(ShopServer server) {
    }
}
