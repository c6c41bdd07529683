/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of the child module's user centre and safety screens.
 */
package server;

final class ChildUserApi {
    private ChildUserApi() {
    }

    static void register(ApiServer server) {
    }
}
