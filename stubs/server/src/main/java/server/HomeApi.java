/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths that the main
 * screen's four tabs call when they open: banners, the home menu and ads, the newcomer product,
 * the investment tab's sections and the "my" tab's services.
 */
package server;

import java.util.List;
import java.util.Map;

final class HomeApi {
    private HomeApi() {
    }

    static void register(final ApiServer server) {
        final Store store = server.store;
        // Common_HttpPath.URL_HOME_BANNER_CONFIG: picPurpose 1 home, 2 find
        server.on("/index/bannerJson.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                return ApiServer.ok(ApiServer.where(store.records("banners"), "picPurpose", request.param("picPurpose")));
            }
        });
        // URL_HOME_ADVERTISING_CONFIG / URL_VIP_ADLIST: the entries of one position (nid)
        server.on("/user/adPosition/List.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> list = ApiServer.where(store.records("adPositions"), "nid", request.param("nid"));
                return ApiServer.ok(ApiServer.dataList(list, list.size()));
            }
        });
        // URL_DYNAMIC_ALLOCATION_INDEX: configured entries of one kind (nid)
        server.on("/jsdmobile/dynamicAllocation/index.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> list = ApiServer.where(store.records("dynamicAllocation"), "nid", request.param("nid"));
                return ApiServer.ok(ApiServer.dataList(list, list.size()));
            }
        });
        // URL_NEW_BORROW_ABLE: the newcomer product, if any
        server.on("/index/borrow/newBorrowAble.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> list = store.records("newBorrowAble");
                return list.isEmpty() ? ApiServer.fail("暂无新手标") : ApiServer.ok(list.get(0));
            }
        });
        // URL_INVEST_THIRD_SERVICE: which sections the investment tab shows
        server.on("/index/invest/investThirdService.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                return ApiServer.ok(store.records("investThirdService").get(0));
            }
        });
    }
}
