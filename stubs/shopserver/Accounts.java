/*
 * Part of the stand-in shop server (see ShopServer).
 */
package shopserver;

class Accounts {

    static void register(ShopServer server) {
    }
}
