/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of jsdthree, jsdfour and the common web, gesture and payment screens.
 */
package server;

final class WebPayApi {
    private WebPayApi() {
    }

    static void register(ApiServer server) {
    }
}
