/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of moneymanagement's bidding, help, notices, activities, settings and privateequity's funds.
 */
package server;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(ApiServer server) {
    }
}
