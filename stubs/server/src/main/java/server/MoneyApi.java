/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of recharge, withdrawal, bank cards, fund records and investment management (userinfomodule).
 *
 * The signed-in user's money lives in its fields (usableAccount, petCardSum) and lists: "recharges",
 * "draws", "bankCards", "fundLogs", "invests" (the user's tenders, joined to the shared "tenders" by
 * borrowId) and "collections" (the repayment plan of each invest, by tenderId; status 0 to receive,
 * 1 received, 3 part received, 4 received early); the fund overview also counts the points
 * ("scoreLogs") and usable red packets ("redPackages") that the award screens keep.
 * A recharge or a withdrawal is handed to the bank page (a link); the bank's answer never reaches
 * this server, so a recharge stays unpaid and a withdrawal stays frozen (taken from usableAccount).
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import server.ApiServer.UserApi;

final class MoneyApi {
    /** The fee of one withdrawal. */
    static final BigDecimal DRAW_FEE = new BigDecimal("2.00");
    /** The smallest withdrawal. */
    static final BigDecimal DRAW_MIN = new BigDecimal("100");

    private MoneyApi() {
    }

    /** A money amount the app typed ("12", "12.5", "12.50"), or null when it is not one. */
    static BigDecimal amount(String text) {
        if (!text.trim().matches("\\d+(\\.\\d{1,2})?")) {
            return null;
        }
        return new BigDecimal(text.trim()).setScale(2, RoundingMode.UNNECESSARY);
    }

    private static BigDecimal money(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    private static BigDecimal sum(List<Map<String, Object>> records, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> record : records) {
            total = total.add(money(record.get(field)));
        }
        return total;
    }

    private static long time(Object value) {
        return value == null ? 0L : Long.parseLong(String.valueOf(value));
    }

    /** The records, newest (addTime or repaymentTime) first. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records, final String field) {
        List<Map<String, Object>> sorted = new ArrayList<>(records);
        Collections.sort(sorted, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(time(b.get(field)), time(a.get(field)));
            }
        });
        return sorted;
    }

    /** {"link": url}: the page the app opens next. */
    static Map<String, Object> link(String url) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("link", url);
        return data;
    }

    /** The page of the depository bank that finishes an operation (the app opens it). */
    static String bankPage(Request request, String operation, String orderNo) {
        return "http://" + request.host + "/bank/" + operation + ".html?orderNo=" + orderNo;
    }

    /** Adds a fund record (paymentsType 1 income, 2 expense) with the balance after it. */
    private static void fundLog(Store.User user, String type, String typeName, int paymentsType, BigDecimal money) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("addTime", System.currentTimeMillis());
        log.put("type", type);
        log.put("typeName", typeName);
        log.put("paymentsType", paymentsType);
        log.put("money", money);
        log.put("investUseMoney", user.money("usableAccount"));
        user.list("fundLogs").add(log);
    }

    static String collectionStatusStr(int status) {
        switch (status) {
            case 0:
                return "待回款";
            case 1:
                return "已回款";
            case 3:
                return "部分回款";
            case 4:
                return "提前回款";
            default:
                return "";
        }
    }

    private static Map<String, Object> invest(Store.User user, String id) {
        List<Map<String, Object>> found = ApiServer.where(user.list("invests"), "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shared tender an invest was made in (never null). */
    private static Map<String, Object> tenderOf(Store store, Map<String, Object> invest) {
        Map<String, Object> tender = store.find("tenders", "id", String.valueOf(invest.get("borrowId")));
        return tender == null ? new LinkedHashMap<String, Object>() : tender;
    }

    private static int periods(Store.User user, Object tenderId) {
        return ApiServer.where(user.list("collections"), "tenderId", String.valueOf(tenderId)).size();
    }

    private static int status(Map<String, Object> record) {
        return Integer.parseInt(String.valueOf(record.get("status")));
    }

    /** A collection joined to its invest and tender, in the fields the app's beans read. */
    private static Map<String, Object> collection(Store store, Store.User user, Map<String, Object> collection) {
        Map<String, Object> invest = invest(user, String.valueOf(collection.get("tenderId")));
        Map<String, Object> tender = tenderOf(store, invest);
        Map<String, Object> out = new LinkedHashMap<>(collection);
        out.put("borrowId", invest.get("borrowId"));
        out.put("borrowName", invest.get("borrowName"));
        out.put("borrowUserName", invest.get("borrowUserName"));
        out.put("borrowType", tender.get("type"));
        out.put("borrowPeriod", periods(user, collection.get("tenderId")));
        out.put("tenderTime", invest.get("addTime"));
        out.put("statusStr", collectionStatusStr(status(collection)));
        return out;
    }

    /** What is still to come in of a collection. */
    private static BigDecimal toReceive(Map<String, Object> collection) {
        int status = status(collection);
        return status == 0 || status == 3 ? money(collection.get("repaymentAccount")).subtract(money(collection.get("repaymentYesAccount"))) : BigDecimal.ZERO;
    }

    /** The user's collections due in the month (1-12) of the year, by day of month. */
    private static Map<Integer, List<Map<String, Object>>> monthDays(Store.User user, int year, int month) {
        Map<Integer, List<Map<String, Object>>> days = new TreeMap<>();
        Calendar calendar = Calendar.getInstance();
        for (Map<String, Object> collection : user.list("collections")) {
            calendar.setTimeInMillis(time(collection.get("repaymentTime")));
            if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<Map<String, Object>>());
                }
                days.get(day).add(collection);
            }
        }
        return days;
    }

    /** A collection as one entry of the repayment calendar (UserInfo_Bean_CalendarInfo_Bean). */
    private static Map<String, Object> calendarInfo(Store store, Store.User user, Map<String, Object> collection) {
        Map<String, Object> joined = collection(store, user, collection);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", joined.get("id"));
        info.put("name", joined.get("borrowName"));
        info.put("currentPeriod", String.valueOf(joined.get("period")));
        info.put("allPeriods", String.valueOf(joined.get("borrowPeriod")));
        info.put("interestMoney", money(joined.get("interest")));
        info.put("capitalMoney", money(joined.get("capital")));
        info.put("state", status(joined));
        info.put("stateStr", joined.get("statusStr"));
        long yesTime = time(joined.get("repaymentYesTime"));
        info.put("repaymentYesTime", yesTime == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(yesTime));
        info.put("repaymentYesAccount", String.valueOf(money(joined.get("repaymentYesAccount"))));
        return info;
    }

    private static int number(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    static void register(ApiServer server) {
        final Store store = server.store;
        // (the hint tips, HINT_TIP_5 with nid "chongzhi" / "tixian", are ServiceApi's "/article/list.html")
        // Common_HttpPath.GET_MSG_DRAW_CODE5 / MODIFY_MOBILE_SENDMSG: an SMS code to the signed-in user's mobile (msgNid says what
        // for); the data is the seconds until another may be asked for
        server.on("/member/user/investor/sendMsg.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (request.param("msgNid").isEmpty()) {
                    return ApiServer.fail("短信类型不能为空");
                }
                store.sendSmsCode(user.get("mobilePhone"));
                return ApiServer.envelope("1", "短信验证码已发送", "60");
            }
        });

        // DO_RECHARGE: rechargeAmount; an unpaid recharge record and the bank page that takes the money
        server.on("/member/recharge/doRecharge.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal amount = amount(request.param("rechargeAmount"));
                if (amount == null) {
                    return ApiServer.fail("请输入正确的充值金额");
                }
                if (amount.signum() <= 0) {
                    return ApiServer.fail("充值金额必须大于0");
                }
                String id = "R" + store.nextId();
                Map<String, Object> recharge = new LinkedHashMap<>();
                recharge.put("id", id);
                recharge.put("addTime", System.currentTimeMillis());
                recharge.put("rechargeAmount", amount);
                recharge.put("tradeStatus", "0");
                recharge.put("statusTxt", "待支付");
                user.list("recharges").add(recharge);
                return ApiServer.ok(link(bankPage(request, "recharge", id)));
            }
        });
        // GET_RECHARGE_LOG_5: the user's recharges, newest first, paged
        server.on("/member/recharge/logList.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ApiServer.ok(ApiServer.paged(newestFirst(user.list("recharges"), "addTime"), request));
            }
        });

        // USER_DRAW_INFO5: the balance, what may be withdrawn and the card it goes to (the first bound card)
        server.on("/member/investor/drawCash/accountWithdraw.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accountUsable", user.money("usableAccount").toPlainString());
                data.put("drawTotal", user.money("usableAccount").toPlainString());
                data.put("videoApplicationStatus", user.get("videoApplicationStatus"));
                List<Map<String, Object>> cards = user.list("bankCards");
                if (!cards.isEmpty()) {
                    Map<String, Object> bank = new LinkedHashMap<>();
                    bank.put("bankId", String.valueOf(cards.get(0).get("id")));
                    bank.put("bankName", cards.get(0).get("bankName"));
                    bank.put("hideBankNo", cards.get(0).get("hideBankNo"));
                    data.put("accountBank", bank);
                }
                return ApiServer.ok(data);
            }
        });
        // GET_DRAW_FEE5: drawAmount; the fee and what arrives on the card ("draeFee" as the app reads it)
        server.on("/member/investor/drawCash/actualAccountFee.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal amount = amount(request.param("drawAmount"));
                if (amount == null || amount.compareTo(DRAW_FEE) <= 0) {
                    return ApiServer.fail("请输入正确的提现金额");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("actualDrawAmount", amount.subtract(DRAW_FEE).toPlainString());
                data.put("draeFee", DRAW_FEE.toPlainString());
                return ApiServer.ok(data);
            }
        });
        // REQUEST_DRAW5: drawAmount, verifyCode (the SMS code "cash_verify"); the amount leaves usableAccount
        // (frozen, "处理中") and the bank page pays it out
        server.on("/member/investor/drawCash/drawOperate.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal amount = amount(request.param("drawAmount"));
                if (amount == null) {
                    return ApiServer.fail("请输入正确的提现金额");
                }
                if (amount.compareTo(DRAW_MIN) < 0) {
                    return ApiServer.fail("提现金额不能少于100");
                }
                if (amount.compareTo(user.money("usableAccount")) > 0) {
                    return ApiServer.fail("提现金额不能大于可提现金额");
                }
                if (user.list("bankCards").isEmpty()) {
                    return ApiServer.fail("请先绑定银行卡");
                }
                if (!store.checkSmsCode(user.get("mobilePhone"), request.param("verifyCode"))) {
                    return ApiServer.fail("短信验证码错误");
                }
                user.info.put("usableAccount", user.money("usableAccount").subtract(amount));
                String id = "D" + store.nextId();
                Map<String, Object> draw = new LinkedHashMap<>();
                draw.put("id", id);
                draw.put("addTime", System.currentTimeMillis());
                draw.put("drawAmount", amount);
                draw.put("fee", DRAW_FEE);
                draw.put("bankId", String.valueOf(user.list("bankCards").get(0).get("id")));
                draw.put("drawHandleStatus", "0");
                draw.put("statusTxt", "处理中");
                user.list("draws").add(draw);
                fundLog(user, "cash", "提现冻结", 2, amount);
                return ApiServer.ok(link(bankPage(request, "withdraw", id)));
            }
        });
        // GET_DRAW_LOG_5: the user's withdrawals, newest first, paged
        server.on("/member/investor/drawCash/drawLogList.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ApiServer.ok(ApiServer.paged(newestFirst(user.list("draws"), "addTime"), request));
            }
        });

        // GET_USER_BANK_LIST5: the user's bound cards (an array)
        server.on("/member/user/myBankCard/bank_card.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ApiServer.ok(user.list("bankCards"));
            }
        });
        // GET_USER_EDIT_BANK5: the bank page where cards are bound or changed
        server.on("/member/cash/editBank.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ApiServer.ok(link(bankPage(request, "bankCard", user.get("userId"))));
            }
        });

        // GET_USER_FUN_MANAGE_5: the fund overview, worked out from the user's fields and lists
        server.on("/member/bill/electronicBillDetail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal usable = user.money("usableAccount");
                BigDecimal collection = BigDecimal.ZERO;
                BigDecimal interest = BigDecimal.ZERO;
                for (Map<String, Object> record : user.list("collections")) {
                    collection = collection.add(toReceive(record));
                    if (status(record) != 0) {
                        interest = interest.add(money(record.get("repaymentYesAccount")).min(money(record.get("interest"))));
                    }
                }
                BigDecimal investFreeze = BigDecimal.ZERO;
                for (Map<String, Object> invest : ApiServer.where(user.list("invests"), "status", "0")) {
                    investFreeze = investFreeze.add(money(invest.get("money")));
                }
                BigDecimal drawFreeze = BigDecimal.ZERO;
                for (Map<String, Object> draw : ApiServer.where(user.list("draws"), "drawHandleStatus", "0")) {
                    drawFreeze = drawFreeze.add(money(draw.get("drawAmount")));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accountTotal", usable.add(collection).add(investFreeze).add(drawFreeze));
                data.put("interestSum", interest);
                data.put("accountUsable", usable);
                data.put("accountCollectionTotal", collection);
                // points left (earned less spent) and usable red packets / vouchers, as the points and award screens count them
                data.put("validScore", sum(ApiServer.where(user.list("scoreLogs"), "type", "1"), "score")
                        .subtract(sum(ApiServer.where(user.list("scoreLogs"), "type", "2"), "score")).intValue());
                data.put("sRedPack", sum(ApiServer.where(ApiServer.where(user.list("redPackages"), "type", "1"), "status", "usable"), "rpMoney"));
                data.put("dRedPack", sum(ApiServer.where(ApiServer.where(user.list("redPackages"), "type", "2"), "status", "usable"), "rpMoney"));
                data.put("petCardSum", user.money("petCardSum"));
                data.put("investFreezeTotal", investFreeze);
                return ApiServer.ok(data);
            }
        });
        // GET_INVEST_LOG_TYPE_5: the kinds of fund records (name, value)
        server.on("/member/accountTransactionLogType.html", ApiServer.recordsForUser(store, "fundLogTypes"));
        // GET_INVEST_LOG_5: type ("fund" for all kinds), page, pageSize; newest first
        server.on("/member/accountTransactionLog.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String type = request.param("type");
                List<Map<String, Object>> logs = type.isEmpty() || type.equals("fund") ? user.list("fundLogs") : ApiServer.where(user.list("fundLogs"), "type", type);
                return ApiServer.ok(ApiServer.paged(newestFirst(logs, "addTime"), request));
            }
        });

        // URL_INVEST_MANAGE_PART_STATUS: isPart "1" when a collection is part received (the invest screen then
        // shows the part-received tab)
        server.on("/member/invest/getPartCollectionStatus.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("isPart", ApiServer.where(user.list("collections"), "status", "3").isEmpty() ? "0" : "1");
                return ApiServer.ok(data);
            }
        });
        // URL_INVEST_MANAGE_INVESTED: the user's invests, newest first, paged
        server.on("/member/invest/myInvestList.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ApiServer.ok(ApiServer.paged(newestFirst(user.list("invests"), "addTime"), request));
            }
        });
        // URL_INVEST_MANAGE_RECEIVING: the collections of one status (0 to receive, 3 part received, 1 received,
        // which takes in 4 received early), by repayment time, paged
        server.on("/member/invest/getCollectionList.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String wanted = request.param("status");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> record : user.list("collections")) {
                    int status = status(record);
                    if (wanted.equals(String.valueOf(status)) || (wanted.equals("1") && status == 4)) {
                        list.add(collection(store, user, record));
                    }
                }
                // received ones newest first, the others soonest first
                List<Map<String, Object>> sorted = newestFirst(list, "repaymentTime");
                if (!wanted.equals("1")) {
                    Collections.reverse(sorted);
                }
                return ApiServer.ok(ApiServer.paged(sorted, request));
            }
        });
        // URL_INVEST_MANAGE_INVEST_DETAIL: tenderId (an invest's id); the invest with its tender
        server.on("/member/tenderDetailJson.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> invest = invest(user, request.param("tenderId"));
                if (invest == null) {
                    return ApiServer.fail("投资记录不存在");
                }
                Map<String, Object> tender = tenderOf(store, invest);
                Map<String, Object> tenderInfo = new LinkedHashMap<>();
                for (String field : new String[]{"id", "addTime", "money", "interest", "status"}) {
                    tenderInfo.put(field, invest.get(field));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", invest.get("borrowId"));
                data.put("borrowName", invest.get("borrowName"));
                data.put("borrowType", tender.get("type"));
                data.put("borrowTypeName", tender.get("typeName"));
                data.put("borrowUserName", invest.get("borrowUserName"));
                data.put("scales", tender.get("scales"));
                data.put("tenderTypeStr", invest.get("tenderTypeStr"));
                data.put("tender", tenderInfo);
                return ApiServer.ok(data);
            }
        });
        // URL_INVEST_MANAGE_INVEST_DETAIL_LIST: tenderId, status (-99 all); the invest's collections by period, paged
        server.on("/member/invest/collectionList.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String status = request.param("status");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> record : ApiServer.where(user.list("collections"), "tenderId", request.param("tenderId"))) {
                    if (status.isEmpty() || status.equals("-99") || status.equals(String.valueOf(record.get("status")))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("repaymentAccount", money(record.get("repaymentAccount")));
                        item.put("repaymentTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time(record.get("repaymentTime"))));
                        item.put("repaymentYesTime", time(record.get("repaymentYesTime")));
                        item.put("status", status(record));
                        item.put("statusStr", collectionStatusStr(status(record)));
                        list.add(item);
                    }
                }
                return ApiServer.ok(ApiServer.paged(list, request));
            }
        });
        // URL_INVEST_MANAGE_RECEIVE_DETAIL_LIST: id (a collection's id); the collection with its invest
        server.on("/member/myCollection/collectionDetail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> found = ApiServer.where(user.list("collections"), "id", request.param("id"));
                return found.isEmpty() ? ApiServer.fail("回款记录不存在") : ApiServer.ok(collection(store, user, found.get(0)));
            }
        });
        // URL_INVEST_MANAGE_REPAY_CALENDAR_MONTH: year, month, size; the days of the month with repayments
        // (each with its total and its first size entries) and the month's due and received sums
        server.on("/member/invest/collectionCalendar.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                int size = request.intParam("size", 5);
                BigDecimal should = BigDecimal.ZERO;
                BigDecimal already = BigDecimal.ZERO;
                List<Map<String, Object>> days = new ArrayList<>();
                for (Map.Entry<Integer, List<Map<String, Object>>> entry
                        : monthDays(user, number(request.param("year"), 0), number(request.param("month"), 0)).entrySet()) {
                    BigDecimal all = BigDecimal.ZERO;
                    List<Map<String, Object>> dayInfo = new ArrayList<>();
                    for (Map<String, Object> record : entry.getValue()) {
                        all = all.add(money(record.get("repaymentAccount")));
                        already = already.add(money(record.get("repaymentYesAccount")));
                        if (dayInfo.size() < size) {
                            dayInfo.add(calendarInfo(store, user, record));
                        }
                    }
                    should = should.add(all);
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("day", String.format("%02d", entry.getKey()));
                    day.put("allMoney", all);
                    day.put("dayInfo", dayInfo);
                    days.add(day);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", days);
                data.put("shouldReturnMoney", should);
                data.put("alreadyReturnMoney", already);
                return ApiServer.ok(data);
            }
        });
        // URL_INVEST_MANAGE_REPAY_CALENDAR_DAY: year, month, day, page, size; one page of the day's repayments
        server.on("/member/invest/collectionCalendarDay.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> records = monthDays(user, number(request.param("year"), 0), number(request.param("month"), 0))
                        .get(number(request.param("day"), 0));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> record : ApiServer.page(records == null ? new ArrayList<Map<String, Object>>() : records, request)) {
                    list.add(calendarInfo(store, user, record));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                return ApiServer.ok(data);
            }
        });
    }
}
