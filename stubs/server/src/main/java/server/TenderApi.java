/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of
 * moneymanagement's tenders, bonds and buying.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TenderApi {
    private TenderApi() {
    }

    /** The tenders that pass the investment list's filters ("all" values pass everything). */
    static List<Map<String, Object>> filter(List<Map<String, Object>> tenders, Request request) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tender : tenders) {
            double apr = Double.parseDouble(String.valueOf(tender.get("apr")));
            int months = "1".equals(String.valueOf(tender.get("borrowTimeType"))) ? 0 : Integer.parseInt(String.valueOf(tender.get("timeLimit")));
            String time = request.param("time");
            String yearApr = request.param("yearApr");
            if (!matches(request.param("type"), "-99", tender.get("type"))
                    || !matches(request.param("style"), "0", tender.get("style"))
                    || !matches(request.param("creditLevel"), "X", tender.get("creditLevel"))
                    || !matches(request.param("riskLevel"), "", tender.get("riskLevel"))
                    || (time.equals("1") && months > 3) || (time.equals("2") && (months <= 3 || months > 6)) || (time.equals("3") && months <= 6)
                    || (yearApr.equals("1") && apr >= 9) || (yearApr.equals("2") && (apr < 9 || apr > 11)) || (yearApr.equals("3") && apr <= 11)) {
                continue;
            }
            out.add(tender);
        }
        return out;
    }

    private static boolean matches(String wanted, String all, Object value) {
        return wanted.isEmpty() || wanted.equals(all) || wanted.equals(String.valueOf(value));
    }

    static void register(ApiServer server) {
        final Store store = server.store;
        // Common_HttpPath.URL_INVEST_LIST: filtered, paged tenders
        server.on("/invest/investList.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> tenders = filter(store.records("tenders"), request);
                return ApiServer.ok(ApiServer.dataList(ApiServer.page(tenders, request), tenders.size()));
            }
        });
        // URL_ONECLICK_BIDDING: the filter groups (code, value)
        server.on("/invest/onKeyInvestTermData.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                for (String group : new String[]{"bTypes", "bStyles", "bTimes", "bAprs", "creditLevels"}) {
                    data.put(group, ApiServer.where(store.records("investTerms"), "group", group));
                }
                return ApiServer.ok(data);
            }
        });
        // URL_CREDIT_INDEX: paged credit rights (bonds) for sale
        server.on("/main/finance/creditNewIndex.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> credits = store.records("credits");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("caList", ApiServer.dataList(ApiServer.page(credits, request), credits.size()));
                data.put("creditAble", String.valueOf(request.user() != null));
                data.put("tenderCount", "20");
                return ApiServer.ok(data);
            }
        });
    }
}
