/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of the child module's tenders, buying, credit-right transfer and VIP.
 */
package server;

final class ChildTenderApi {
    private ChildTenderApi() {
    }

    static void register(ApiServer server) {
    }
}
