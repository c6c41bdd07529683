/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of credit-right transfers, awards, points and VIP (userinfomodule).
 */
package server;

final class CreditVipApi {
    private CreditVipApi() {
    }

    static void register(ApiServer server) {
    }
}
