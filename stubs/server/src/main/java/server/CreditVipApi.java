/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of credit-right transfers, awards, points and VIP (userinfomodule).
 *
 * Credit rights are the signed-in user's list "credits": each record names its product type
 * (borrowType 102 credit loan, 113/115 fund kinds), the list it is in ("tender" and "credit" can be
 * transferred, "transferring", "sold", "bought") and its amounts; a sale moves a transferable one to
 * "transferring" and a recall moves it back. Awards are the lists "redPackages" (type 1 red packets,
 * 2 vouchers; status usable / invalid / used) and "redPackageUses"; points are the list "scoreLogs"
 * (type 1 earned, 2 spent); VIP: the user's fields vipType and vipLevel, the lists "vipRecords"
 * (the latest end is the VIP's end), "vipTaskDone" and "vipOrders", and the shared packages,
 * privileges and tasks.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.ApiServer.UserApi;

final class CreditVipApi {
    private CreditVipApi() {
    }

    /** The discounts a fund-kind credit right may be sold at (CREDIT_DIS). */
    static final String[] DISCOUNTS = {"1.00", "0.99", "0.98", "0.97", "0.96", "0.95"};

    /** A list of the user's credit rights by the app's list address. */
    private static void creditList(ApiServer server, String path, final String list) {
        server.on(path, new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> credits = ApiServer.where(ApiServer.where(user.list("credits"), "list", list),
                        "borrowType", request.param("type"));
                return ApiServer.ok(ApiServer.paged(credits, request));
            }
        });
    }

    /** An answer listing the records of one of the signed-in user's lists of the request's type, paged. */
    private static Api userListOfType(final String list) {
        return new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ApiServer.ok(ApiServer.paged(ApiServer.where(user.list(list), "type", request.param("type")), request));
            }
        };
    }

    /** The user's credit right with the id in one of the lists, or null. */
    static Map<String, Object> credit(Store.User user, String id, String... lists) {
        for (Map<String, Object> record : ApiServer.where(user.list("credits"), "id", id)) {
            for (String list : lists) {
                if (list.equals(String.valueOf(record.get("list")))) {
                    return record;
                }
            }
        }
        return null;
    }

    static BigDecimal num(Map<String, Object> record, String field) {
        Object value = record.get(field);
        return value == null || value.toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    static BigDecimal num(Request request, String name) {
        try {
            return new BigDecimal(request.param(name).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean isDiscount(BigDecimal dis) {
        for (String allowed : DISCOUNTS) {
            if (dis != null && dis.compareTo(new BigDecimal(allowed)) == 0) {
                return true;
            }
        }
        return false;
    }

    static boolean isFund(Map<String, Object> record) {
        String type = String.valueOf(record.get("borrowType"));
        return type.equals("113") || type.equals("115");
    }

    /** The credit right's own fields with nested parts and the list/product keys left out. */
    static Map<String, Object> fields(Map<String, Object> record) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : record.entrySet()) {
            if (!(e.getValue() instanceof Map) && !e.getKey().equals("list") && !e.getKey().equals("borrowType")) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** {ca, borrow, tender, creditDetail} of a transferring, sold or bought credit right. */
    static Map<String, Object> caDetail(Map<String, Object> record) {
        Map<String, Object> ca = fields(record);
        ca.put("haveInsterest", record.get("creditInterest"));
        ca.put("collectionTotal", record.get("cipalInterest"));
        ca.put("caType", isFund(record) ? 1 : 2);
        ca.put("caTypeStr", isFund(record) ? "基金制债权" : "定宝制债权");
        BigDecimal copies = num(record, "creditCopies").signum() > 0 ? num(record, "creditCopies") : BigDecimal.ONE;
        ca.put("price", num(record, "creditPrice").divide(copies, 2, RoundingMode.HALF_UP).toPlainString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ca", ca);
        data.put("borrow", record.get("borrow"));
        data.put("tender", record.get("tender"));
        Map<String, Object> creditDetail = new LinkedHashMap<>();
        creditDetail.put("nextRepaymentTime", record.containsKey("nextRepaymentTime") ? record.get("nextRepaymentTime") : 0);
        data.put("creditDetail", creditDetail);
        return data;
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    static void registerCredits(ApiServer server) {
        // Common_HttpPath.SWING_OUT, MAY_SWING_OUT_CREDIT, MAY_SWING_OUT_TENDER, CREDITED_DETAIL_YINHANG,
        // BUY_CREDITED_DETAIL_YINHANG: the five lists of the transfer screen (type = product type)
        creditList(server, "/member/credit/swingout.html", "transferring");
        creditList(server, "/member/credit/maySwingoutCredit.html", "credit");
        creditList(server, "/member/credit/maySwingoutTender.html", "tender");
        creditList(server, "/member/credit/creditedDetail.html", "sold");
        creditList(server, "/member/creditlog/buyCreditedDetail.html", "bought");
        // MAY_OUT_CREDIT: a transferable credit right {detail, borrow}
        server.on("/member/creditdetail/creditedDetail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> record = credit(user, request.param("id"), "tender", "credit");
                if (record == null) {
                    return ApiServer.fail("该债权不可转让");
                }
                Map<String, Object> detail = fields(record);
                detail.put("type", "tender".equals(record.get("list")) ? 1 : 2);
                Object next = record.get("nextRepaymentTime");
                detail.put("nextRepaymentTime", next == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(next.toString()))));
                detail.put("projectedIncome", money(num(record, "transAllValue").subtract(num(record, "fee"))).toPlainString());
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("detail", detail);
                data.put("borrow", record.get("borrow"));
                return ApiServer.ok(data);
            }
        });
        // CREDIT_DIS: the discounts to choose from
        server.on("/data/json/credit_dis.json", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<String> list = new ArrayList<>();
                for (String dis : DISCOUNTS) {
                    list.add(dis);
                }
                return ApiServer.ok(list);
            }
        });
        // CREDIT_OPERATION: the price, discount and income of a sale before it is made.
        // type 1 (fund kinds): transAllValue x creditDis over creditCopies; type 2: sellPrice of transAllValue
        server.on("/credit/index/creditOperation.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                BigDecimal all = num(request, "transAllValue");
                BigDecimal fee = num(request, "sellFee");
                if (all == null || fee == null || all.signum() <= 0) {
                    return ApiServer.fail("参数错误");
                }
                BigDecimal price;
                BigDecimal dis;
                BigDecimal unit;
                if (request.param("type").equals("1")) {
                    dis = num(request, "creditDis");
                    int copies = request.intParam("creditCopies", 0);
                    if (!isDiscount(dis)) {
                        return ApiServer.fail("折让率不在可选范围内");
                    }
                    if (copies <= 0) {
                        return ApiServer.fail("债权份数错误");
                    }
                    price = money(all.multiply(dis));
                    unit = price.divide(BigDecimal.valueOf(copies), 2, RoundingMode.HALF_UP);
                } else {
                    price = num(request, "sellPrice");
                    if (price == null || price.signum() <= 0 || price.compareTo(all) > 0) {
                        return ApiServer.fail("转让价格超出范围");
                    }
                    price = money(price);
                    dis = price.divide(all, 4, RoundingMode.HALF_UP);
                    unit = price;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("creditPrice", price);
                data.put("creditDis", dis);
                data.put("revenuePrice", money(price.subtract(fee)));
                data.put("unitPrice", unit);
                return ApiServer.ok(data);
            }
        });
        // SELL: puts a transferable credit right up for transfer (id, sellPrice, fee = the discount)
        server.on("/member/credit/sell.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> record = credit(user, request.param("id"), "tender", "credit");
                if (record == null) {
                    return ApiServer.fail("该债权不可转让");
                }
                BigDecimal all = num(record, "transAllValue");
                BigDecimal price;
                BigDecimal dis;
                if (isFund(record)) {
                    dis = num(request, "fee");
                    if (!isDiscount(dis)) {
                        return ApiServer.fail("折让率不在可选范围内");
                    }
                    price = money(all.multiply(dis));
                } else {
                    price = num(request, "sellPrice");
                    if (price == null || price.signum() <= 0) {
                        return ApiServer.fail("请输入转让价格");
                    }
                    if (price.compareTo(num(record, "creditAccount")) < 0) {
                        return ApiServer.fail("转让价格不能低于待收本金");
                    }
                    if (price.compareTo(num(record, "transMaxValue")) > 0) {
                        return ApiServer.fail("转让价格不能超过最大值");
                    }
                    price = money(price);
                    dis = price.divide(all, 4, RoundingMode.HALF_UP);
                }
                long now = System.currentTimeMillis();
                record.put("fromList", record.get("list"));
                record.put("list", "transferring");
                record.put("status", "00");
                record.put("creditPrice", price);
                record.put("creditDis", dis);
                record.put("sellFee", record.get("fee"));
                record.put("addTime", now);
                record.put("buyEndTime", now + 7L * 24 * 3600 * 1000);
                // the periods still to come, and the rate, as the transferring list shows them
                int period = num(record, "period").intValue();
                record.put("creditStartPeriod", period - num(record, "residuePeriod").intValue() + 1);
                record.put("creditEndPeriod", period);
                record.put("borrowApr", record.get("apr"));
                return ApiServer.envelope("1", "转让发布成功", null);
            }
        });
        // RE_CALL: takes a credit right off transfer, back to the list it came from
        server.on("/member/credit/reCall.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> record = credit(user, request.param("id"), "transferring");
                if (record == null || !"00".equals(record.get("status"))) {
                    return ApiServer.fail("该债权不在转让中");
                }
                record.put("list", record.containsKey("fromList") ? record.remove("fromList") : "tender");
                record.remove("status");
                record.put("residuePeriod", num(record, "creditEndPeriod").intValue() - num(record, "creditStartPeriod").intValue() + 1);
                record.put("apr", record.get("borrowApr"));
                return ApiServer.envelope("1", "撤销成功", null);
            }
        });
        // ASSIGNMENT_DETAIL_YINHANG: a transferring or sold credit right {ca, borrow, tender, creditDetail}
        server.on("/member/creditassign/assignmentDetail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> record = credit(user, request.param("id"), "transferring", "sold");
                return record == null ? ApiServer.fail("债权不存在") : ApiServer.ok(caDetail(record));
            }
        });
        // CREDITED_LOG_DETAIL_YINHANG: a bought credit right {log, ca, borrow, tender, creditDetail}
        server.on("/member/creditlog/creditedLogDetail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> record = credit(user, request.param("id"), "bought");
                if (record == null) {
                    return ApiServer.fail("债权不存在");
                }
                Map<String, Object> data = caDetail(record);
                data.put("log", fields(record));
                return ApiServer.ok(data);
            }
        });
    }

    /** Sums the rpMoney of the user's records of one type and status. */
    static String sum(List<Map<String, Object>> records, String type, String status) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> record : ApiServer.where(ApiServer.where(records, "type", type), "status", status)) {
            total = total.add(num(record, "rpMoney"));
        }
        return money(total).toPlainString();
    }

    /** Points earned (type 1) and left (earned less spent, type 2) from the user's "scoreLogs". */
    static BigDecimal[] points(Store.User user) {
        BigDecimal earned = BigDecimal.ZERO;
        BigDecimal spent = BigDecimal.ZERO;
        for (Map<String, Object> log : user.list("scoreLogs")) {
            if ("1".equals(String.valueOf(log.get("type")))) {
                earned = earned.add(num(log, "score"));
            } else {
                spent = spent.add(num(log, "score"));
            }
        }
        return new BigDecimal[]{earned, earned.subtract(spent)};
    }

    static void registerAwardsAndPoints(ApiServer server) {
        final Store store = server.store;
        // RED_PACKAGE_STATIC_YINHANG: usable, invalid and used amounts of one kind (type 1 red packets, 2 vouchers)
        server.on("/member/myRpStastics.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> packs = user.list("redPackages");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("rpUsable", sum(packs, request.param("type"), "usable"));
                data.put("rpInvalid", sum(packs, request.param("type"), "invalid"));
                data.put("rpUsed", sum(packs, request.param("type"), "used"));
                return ApiServer.ok(data);
            }
        });
        // RED_PACKAGE_PRODUCE_YINHANG: the red packets or vouchers given to the user (paged)
        server.on("/member/myRpProduce.html", userListOfType("redPackages"));
        // RED_PACKAGE_USELOG_YINHANG: where they were used (paged)
        server.on("/member/myRpUseLog.html", userListOfType("redPackageUses"));
        // RED_USE_RULE: an article (the use rules) by nid
        server.on("/article/articleDetail.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> list = ApiServer.where(store.records("articles"), "nid", request.param("nid"));
                return list.isEmpty() ? ApiServer.fail("文章不存在") : ApiServer.ok(ApiServer.dataList(list, list.size()));
            }
        });
        // URL_MY_INTEGRAL_INFO: points earned in all (total) and left to spend (score)
        server.on("/member/integral.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal[] points = points(user);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("total", points[0].toPlainString());
                data.put("score", points[1].toPlainString());
                return ApiServer.ok(data);
            }
        });
        // URL_INTEGRAL_CHANGE_DATA: the points earned (type 1) or spent (type 2), paged
        server.on("/member/myScoreList.html", userListOfType("scoreLogs"));
    }

    /** The end (milliseconds, as text) of the user's latest VIP period in "vipRecords", or null. */
    static String vipEnd(Store.User user) {
        long end = 0;
        for (Map<String, Object> record : user.list("vipRecords")) {
            try {
                end = Math.max(end, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(String.valueOf(record.get("endTime"))).getTime());
            } catch (java.text.ParseException e) {
                // a record without a readable end adds nothing
            }
        }
        return end == 0 ? null : String.valueOf(end);
    }

    static void registerVip(ApiServer server) {
        final Store store = server.store;
        // URL_GET_USER_VIP_DATA: the user with its VIP state
        server.on("/member/investor/userVip/getUserVipData.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> vip = new LinkedHashMap<>();
                vip.put("vipType", user.get("vipType"));
                vip.put("vipLevelImg", "http://apkinvest.lending.example/upload/vip/level" + user.get("vipLevel") + ".png");
                vip.put("endTime", vipEnd(user));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userName", user.get("userName"));
                data.put("nickName", user.get("nickName"));
                data.put("headPortrait", user.get("headPortrait"));
                data.put("accountUsable", money(user.money("usableAccount")).toPlainString());
                data.put("usableScore", points(user)[1].toPlainString());
                data.put("userVip", vip);
                return ApiServer.ok(data);
            }
        });
        // URL_VIP_POWER (the VIP centre's privileges) is served by ChildTenderApi from "vipPowers"
        // URL_VIP_USER_TASK_LIST: the tasks of one kind (taskType 2 daily, 3 newcomer), done or not for this user
        server.on("/member/userTask/userTaskList.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> tasks = new ArrayList<>();
                for (Map<String, Object> task : ApiServer.where(store.records("vipTasks"), "taskType", request.param("taskType"))) {
                    boolean done = !ApiServer.where(user.list("vipTaskDone"), "taskId", String.valueOf(task.get("id"))).isEmpty();
                    Map<String, Object> row = new LinkedHashMap<>(task);
                    row.put("finishStatus", done ? "2" : "1");
                    row.put("handleStr", done ? "已完成" : "去完成");
                    tasks.add(row);
                }
                return ApiServer.ok(tasks);
            }
        });
        // NEW_INVEST_TASK_LIST: the invest task's steps and what the user has earned from it
        server.on("/member/userTask/tenderAwardList.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal earned = BigDecimal.ZERO;
                for (Map<String, Object> log : ApiServer.where(user.list("scoreLogs"), "scoreTypeName", "投资奖励")) {
                    earned = earned.add(num(log, "score"));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("awardStr", "已获得" + earned.toPlainString() + "金币");
                data.put("tipMsg", "每笔投资满足条件即可获得金币奖励");
                data.put("list", store.records("vipInvestTasks"));
                return ApiServer.ok(data);
            }
        });
        // URL_GET_VIP_MEAL_DATA: the VIP packages for sale
        server.on("/member/member/vipBuyRule.html", ApiServer.records(store, "vipMeals"));
        // URL_GET_VIP_PREROGATIVE_DATA: the privilege table {column (3 titles), modules (rows)}
        server.on("/member/member/vipPrivilege.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("column", store.records("vipPrivilegeColumns"));
                data.put("modules", store.records("vipPrivilegeModules"));
                return ApiServer.ok(data);
            }
        });
        // URL_VIP_BUY: an unpaid order for a package; the answer's link is the payment page
        server.on("/member/investor/userVip/buyUserVip.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> meal = store.find("vipMeals", "id", request.param("vipConfId"));
                if (meal == null) {
                    return ApiServer.fail("会员套餐不存在");
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderId", String.valueOf(store.nextId()));
                order.put("vipConfId", meal.get("id"));
                order.put("vipPrice", meal.get("vipPrice"));
                order.put("status", "unpaid");
                user.list("vipOrders").add(order);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("link", "http://apkinvest.lending.example/member/pay/vipPay.html?orderId=" + order.get("orderId"));
                return ApiServer.ok(data);
            }
        });
        // URL_GET_VIP_USE_LOG_DATA: the user's VIP periods {currentTime, list: {dataList, total}}, paged
        server.on("/member/investor/userVip/selectVipUseLog.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> records = user.list("vipRecords");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("currentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                data.put("list", ApiServer.paged(records, request));
                return ApiServer.ok(data);
            }
        });
    }

    static void register(ApiServer server) {
        registerCredits(server);
        registerAwardsAndPoints(server);
        registerVip(server);
    }
}
