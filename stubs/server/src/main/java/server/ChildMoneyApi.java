/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of the child module's bank cards, withdrawal, funds and investment records.
 */
package server;

final class ChildMoneyApi {
    private ChildMoneyApi() {
    }

    static void register(ApiServer server) {
    }
}
