/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of recharge, withdrawal, bank cards, fund records and investment management (userinfomodule).
 */
package server;

final class MoneyApi {
    private MoneyApi() {
    }

    static void register(ApiServer server) {
    }
}
