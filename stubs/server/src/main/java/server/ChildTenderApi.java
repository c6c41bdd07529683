/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of the child module's tenders, buying, credit-right transfer and VIP.
 *
 * These are the screens of the old 4.0 system ("old/" paths; VIP also under "old3/" for 3.0), so
 * money is the user's old4UsableAccount (old3UsableAccount) and the 4.0 account record of
 * ChildMoneyApi ("childAccounts": freezeTotal, sRedPack, dRedPack); the trade password is checked
 * as ChildUserApi keeps it.
 *
 * Tenders ("childTenders", by product type "childProductTypes") take their invested amount,
 * progress, count and status text from their investment records ("childTenderRecords"), so a
 * purchase shows in the list, the detail and the record list. A purchase checks the trade
 * password, the minimum and the remaining amount and the balance, then freezes the money (less the
 * red packets used), adds a fund record and the user's investment ("childInvests", status "0"
 * until the tender is full) as ChildMoneyApi lists them. Credits for sale are "childCredits";
 * the user's credit transfers are the lists "childMaySwingoutTenders", "childMaySwingoutCredits"
 * (transferable), "childSwingouts" (under way), "childCreditsOut" and "childCreditsIn" (whose
 * records also hold the detail parts: ca, borrow, tender, creditDetail, log). VIP packages
 * ("childVipRules") are bought from the balance and extend the user's VIP time (the user's
 * "childVipRecords": the latest end is the VIP's end); the privilege table and menu are
 * "childVipPrivilegeColumns", "childVipPrivilegeModules" and "childVipPowers"; points are validScore.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.UserApi;

final class ChildTenderApi {
    private ChildTenderApi() {
    }

    static final String TIME = "yyyy-MM-dd HH:mm";
    /** The balances of the old systems (ChildUserApi): 4.0 ("old/" paths) and 3.0 ("old3/" paths). */
    static final String OLD4_BALANCE = "old4UsableAccount";
    static final String OLD3_BALANCE = "old3UsableAccount";

    /** The investment records of one tender, newest first. */
    static List<Map<String, Object>> records(Store store, String tenderId) {
        return ApiServer.where(store.records("childTenderRecords"), "borrowId", tenderId);
    }

    static BigDecimal number(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    /** A tender as the app's beans read it: its fields with the invested amount, progress, count and status from its records. */
    static Map<String, Object> tender(Store store, Map<String, Object> seeded) {
        Map<String, Object> tender = new LinkedHashMap<>(seeded);
        BigDecimal yes = BigDecimal.ZERO;
        List<Map<String, Object>> records = records(store, String.valueOf(seeded.get("id")));
        for (Map<String, Object> record : records) {
            yes = yes.add(number(record.get("account")));
        }
        BigDecimal account = number(seeded.get("account"));
        tender.put("accountYes", yes);
        tender.put("scales", account.signum() == 0 ? BigDecimal.ZERO : yes.multiply(BigDecimal.valueOf(100)).divide(account, 2, RoundingMode.DOWN));
        tender.put("tenderTimes", String.valueOf(records.size()));
        tender.put("borrowStatusStr", yes.compareTo(account) >= 0 ? "已售罄" : "立即投资");
        return tender;
    }

    /** The amount still open for investment. */
    static BigDecimal remaining(Map<String, Object> tender) {
        return number(tender.get("account")).subtract(number(tender.get("accountYes"))).max(BigDecimal.ZERO);
    }

    /** Interest on money over the tender's term: apr % a year, months of 12 or days of 365. */
    static BigDecimal interest(Map<String, Object> tender, BigDecimal money) {
        BigDecimal yearly = money.multiply(number(tender.get("apr"))).divide(BigDecimal.valueOf(100));
        BigDecimal term = number(tender.get("timeLimit"));
        boolean days = "1".equals(String.valueOf(tender.get("borrowTimeType")));
        return yearly.multiply(term).divide(BigDecimal.valueOf(days ? 365 : 12), 2, RoundingMode.DOWN);
    }

    /**
     * The red packets of a kind ("sRedPack" cash, "dRedPack" coupons) of the user's account of a
     * level ("3", "4") usable on money: all of them, at most money.
     */
    static BigDecimal usablePacket(Store.User user, String level, String field, BigDecimal money) {
        return ChildMoneyApi.num(ChildMoneyApi.account(user, level), field).min(money.max(BigDecimal.ZERO)).setScale(0, RoundingMode.DOWN);
    }

    /**
     * What an amount (money, borrowId: a tender of the list) costs at a level ("3", "4") with or
     * without the red packets (isUseRpStatic cash, isUseRpDynamic coupons, "Y"/"N") and what it earns.
     */
    static Api packetCost(final Store store, final String tenders, final String level) {
        return new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> seeded = store.find(tenders, "id", request.param("borrowId"));
                if (seeded == null) {
                    return ApiServer.fail("标的不存在");
                }
                BigDecimal money;
                try {
                    money = new BigDecimal(request.param("money").trim());
                } catch (NumberFormatException e) {
                    return ApiServer.fail("请输入投资金额");
                }
                BigDecimal sr = usablePacket(user, level, "sRedPack", money);
                BigDecimal md = usablePacket(user, level, "dRedPack", money.subtract(sr));
                BigDecimal pay = money;
                if ("Y".equals(request.param("isUseRpStatic"))) {
                    pay = pay.subtract(sr);
                }
                if ("Y".equals(request.param("isUseRpDynamic"))) {
                    pay = pay.subtract(md);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accountBalance", pay.max(BigDecimal.ZERO));
                data.put("srAccount", sr);
                data.put("mdAccount", md);
                data.put("interest", interest(seeded, money));
                return ApiServer.ok(data);
            }
        };
    }

    /**
     * Takes the money of a purchase from a tender of a level ("3", "4") once it passes the checks:
     * not sold out, the trade password (paypwd), where orientation is asked for a tender with
     * pwdStatus 1 its orientationPwd, at least the lowest amount (or what is left), at most what is
     * left, and what it costs (the amount less the red packets asked for with srAccountUse /
     * mdAccountUse "Y") within the level's balance. The cost leaves the balance and stays frozen
     * until the tender is full, the red packets are used up, and a fund record tells of it.
     * Returns the refusal, or null once the money is taken.
     */
    static String takePurchase(Store store, Store.User user, Request request, String level, Map<String, Object> seeded,
                               Map<String, Object> tender, BigDecimal money, boolean orientation) {
        BigDecimal remaining = remaining(tender);
        BigDecimal lowest = number(tender.get("lowestAccount"));
        if (remaining.signum() == 0) {
            return "很遗憾，该产品已售罄！";
        }
        if (!ChildUserApi.payPwdMatches(user, request.param("paypwd"))) {
            return "交易密码错误";
        }
        if (orientation && "1".equals(String.valueOf(seeded.get("pwdStatus")))
                && !String.valueOf(seeded.get("orientationPwd")).equals(request.param("orientationPwd"))) {
            return "定向标密码错误";
        }
        if (money.compareTo(lowest.min(remaining)) < 0) {
            return "投资金额不能低于起投金额" + lowest.toPlainString() + "元";
        }
        if (money.compareTo(remaining) > 0) {
            return "投资金额不能大于剩余可投金额" + remaining.toPlainString() + "元";
        }
        BigDecimal sr = "Y".equals(request.param("srAccountUse")) ? usablePacket(user, level, "sRedPack", money) : BigDecimal.ZERO;
        BigDecimal md = "Y".equals(request.param("mdAccountUse")) ? usablePacket(user, level, "dRedPack", money.subtract(sr)) : BigDecimal.ZERO;
        BigDecimal pay = money.subtract(sr).subtract(md);
        String balance = ChildMoneyApi.usableField(level);
        if (pay.compareTo(user.money(balance)) > 0) {
            return "您的可用余额不足";
        }
        Map<String, Object> account = ChildMoneyApi.account(user, level);
        ChildMoneyApi.addToUser(user, balance, pay.negate());
        ChildMoneyApi.add(account, "freezeTotal", pay);
        ChildMoneyApi.add(account, "sRedPack", sr.negate());
        ChildMoneyApi.add(account, "dRedPack", md.negate());
        ChildMoneyApi.fundRecord(store, user, level, "invest", "投资冻结", 2, pay);
        return null;
    }

    /**
     * Adds the user's investment of money in a tender of a level (its type's title from the list
     * types) as ChildMoneyApi's lists show it: status "0" until the tender is full.
     */
    static Map<String, Object> addInvestment(Store store, Store.User user, String level, String types, Map<String, Object> tender,
                                             Object scales, BigDecimal money) {
        Map<String, Object> type = store.find(types, "type", String.valueOf(tender.get("type")));
        Map<String, Object> invest = new LinkedHashMap<>();
        invest.put("systemLevel", level);
        invest.put("id", String.valueOf(store.nextId()));
        invest.put("borrowId", tender.get("id"));
        invest.put("borrowName", tender.get("name"));
        invest.put("borrowType", tender.get("type"));
        invest.put("borrowTypeName", type == null ? "" : type.get("title"));
        invest.put("borrowUserName", tender.get("borrowUserName"));
        invest.put("scales", scales);
        invest.put("money", ChildMoneyApi.money(money));
        invest.put("interest", ChildMoneyApi.money(interest(tender, money)));
        invest.put("status", "0");
        invest.put("addTime", ChildMoneyApi.now());
        invest.put("tenderType", "1");
        invest.put("tenderTypeStr", "手动投标");
        user.list("childInvests").add(0, invest);
        return invest;
    }

    /** The answer to a purchase: the amount and the level's balance left. */
    static Map<String, Object> invested(Store.User user, String level, BigDecimal money) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("money", money);
        data.put("accountUsable", user.info.get(ChildMoneyApi.usableField(level)));
        return ApiServer.envelope("1", "投资成功", data);
    }

    /** The end of the user's VIP time in milliseconds (0 when none). */
    static long vipEnd(Store.User user) {
        long end = 0;
        for (Map<String, Object> record : user.list("childVipRecords")) {
            end = Math.max(end, time(String.valueOf(record.get("endTime"))));
        }
        return end;
    }

    static long time(String text) {
        try {
            return new SimpleDateFormat(TIME).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The user's record of a list with the given id, or null. */
    static Map<String, Object> own(Store.User user, String list, String id) {
        List<Map<String, Object>> found = ApiServer.where(user.list(list), "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Only the named parts of a record (a detail answer). */
    static Map<String, Object> parts(Map<String, Object> record, String... names) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String name : names) {
            out.put(name, record.get(name));
        }
        return out;
    }

    /** The user, the balance of one old system and the user's VIP (vipType 2 while a bought time runs, else 1). */
    static Api vipData(final String balance) {
        return new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                long end = vipEnd(user);
                Map<String, Object> vip = new LinkedHashMap<>();
                vip.put("vipType", end > System.currentTimeMillis() ? 2 : 1);
                vip.put("endTime", end == 0 ? null : String.valueOf(end));
                vip.put("vipLevelImg", "http://apkinvest.lending.example/upload/vip/level" + vip.get("vipType") + ".png");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userName", user.get("userName"));
                data.put("nickName", user.get("nickName"));
                data.put("headPortrait", user.get("headPortrait"));
                data.put("accountUsable", user.money(balance));
                data.put("usableScore", user.money("validScore").intValue());
                data.put("userVip", vip);
                return ApiServer.ok(data);
            }
        };
    }

    /** Buys a VIP package (vipConfId, payPwd MD5 upper case) from the balance of one old system. */
    static Api buyVip(final Store store, final String balance) {
        return new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> rule = store.find("childVipRules", "id", request.param("vipConfId"));
                if (rule == null) {
                    return ApiServer.fail("请选择会员套餐");
                }
                if (!ChildUserApi.payPwdMatches(user, request.param("payPwd"))) {
                    return ApiServer.fail("交易密码错误");
                }
                BigDecimal price = number(rule.get("vipPrice"));
                if (price.compareTo(user.money(balance)) > 0) {
                    return ApiServer.fail("您的可用余额不足");
                }
                ChildMoneyApi.addToUser(user, balance, price.negate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Math.max(System.currentTimeMillis(), vipEnd(user)));
                String start = new SimpleDateFormat(TIME).format(calendar.getTime());
                int amount = number(rule.get("vipTime")).intValue();
                String unit = String.valueOf(rule.get("vipTimeUnit"));
                calendar.add("1".equals(unit) ? Calendar.DATE : "2".equals(unit) ? Calendar.MONTH : Calendar.YEAR, amount);
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("vipGainWay", 1);
                record.put("vipPrice", rule.get("vipPrice"));
                record.put("vipTime", rule.get("vipTime"));
                record.put("vipTimeUnit", rule.get("vipTimeUnit"));
                record.put("startTime", start);
                record.put("endTime", new SimpleDateFormat(TIME).format(calendar.getTime()));
                user.list("childVipRecords").add(0, record);
                return ApiServer.envelope("1", "购买成功", null);
            }
        };
    }

    static void register(ApiServer server) {
        final Store store = server.store;

        // Common_HttpPath.INVEST_LIST_TYPE: the product types, one tab each
        server.on("/old/invest/dynamicAllocation/investIndex.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("products", store.records("childProductTypes"));
                return ApiServer.ok(data);
            }
        });
        // INVEST_LIST: the tenders of one type, paged
        server.on("/old/invest/investList.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> tenders = new ArrayList<>();
                for (Map<String, Object> tender : ApiServer.where(store.records("childTenders"), "type", request.param("type"))) {
                    tenders.add(tender(store, tender));
                }
                Map<String, Object> data = ApiServer.paged(tenders, request);
                data.put("currentTime", System.currentTimeMillis());
                return ApiServer.ok(data);
            }
        });
        // CREDIT_INDEX_4: the credit rights for sale, paged
        server.on("/old/main/finance/creditIndex.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> credits = store.records("childCredits");
                Map<String, Object> data = ApiServer.paged(credits, request);
                data.put("currentTime", System.currentTimeMillis());
                return ApiServer.ok(data);
            }
        });
        // INVEST_BORROW_DETAIL_4: one tender (id)
        server.on("/old/invest/investBorrowDetail.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> tender = store.find("childTenders", "id", request.param("id"));
                if (tender == null) {
                    return ApiServer.fail("标的不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("borrow", tender(store, tender));
                return ApiServer.ok(data);
            }
        });
        // INVEST_TENDER_LIST_4: the investment records of one tender (id), paged
        server.on("/old/invest/detailTenderList.html", ApiServer.recordsOf(store, "childTenderRecords", "borrowId"));
        // INVEST_INVEST_PAGE_DATA_4: the buy screen's tender (borrowId), the user's balance and red packets
        server.on("/old/invest/investPageData.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> seeded = store.find("childTenders", "id", request.param("borrowId"));
                if (seeded == null) {
                    return ApiServer.fail("标的不存在");
                }
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("userId", user.get("userId"));
                account.put("accountUsableStr", user.money(OLD4_BALANCE).setScale(2, RoundingMode.DOWN).toPlainString());
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("account", account);
                data.put("borrow", tender(store, seeded));
                data.put("isLogin", "1");
                data.put("rpStaticTotal", ChildMoneyApi.num(ChildMoneyApi.account(user, "4"), "sRedPack").setScale(0, RoundingMode.DOWN));
                data.put("rpDynamicTotal", ChildMoneyApi.num(ChildMoneyApi.account(user, "4"), "dRedPack").setScale(0, RoundingMode.DOWN));
                return ApiServer.ok(data);
            }
        });
        // INVEST_RPPETCARDMONEY_4: what an amount costs with or without red packets and what it earns
        server.on("/old/invest/tender/rpPetCardMoney.html", packetCost(store, "childTenders", "4"));
        // INVEST_TENDER_4: buy (id, money, paypwd MD5 upper case, srAccountUse/mdAccountUse "Y"/"N")
        server.on("/old/invest/tender.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> seeded = store.find("childTenders", "id", request.param("id"));
                if (seeded == null) {
                    return ApiServer.fail("标的不存在");
                }
                Map<String, Object> tender = tender(store, seeded);
                BigDecimal money;
                try {
                    money = new BigDecimal(request.param("money").trim());
                } catch (NumberFormatException e) {
                    return ApiServer.fail("请输入投资金额");
                }
                // the money leaves the 4.0 balance frozen until the tender is full (investment status "0")
                String refusal = takePurchase(store, user, request, "4", seeded, tender, money, false);
                if (refusal != null) {
                    return ApiServer.fail(refusal);
                }
                String mobile = user.get("mobilePhone");
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("borrowId", tender.get("id"));
                record.put("tenderUserName", ChildUserApi.masked(mobile));
                record.put("addTime", new SimpleDateFormat(TIME).format(new Date()));
                record.put("account", money);
                record.put("tenderType", 4);
                store.records("childTenderRecords").add(0, record);
                // the user's investment as ChildMoneyApi's lists show it
                Map<String, Object> invest = addInvestment(store, user, "4", "childProductTypes", tender,
                        ChildMoneyApi.money(number(tender(store, seeded).get("scales"))), money);
                invest.put("tenderTypePicPath", "http://apkinvest.lending.example/upload/tender/type1.png");
                return invested(user, "4", money);
            }
        });

        // MAY_SWING_OUT_TENDER_4 / MAY_SWING_OUT_CREDIT_4 / SWING_OUT_4 / CREDITED_DETAIL / BUY_CREDITED_DETAIL:
        // the user's original investments and bought credits that can be transferred, transfers under
        // way, transferred out and bought in
        server.on("/old/member/credit/maySwingoutTender.html", ApiServer.userList("childMaySwingoutTenders"));
        server.on("/old/member/credit/maySwingoutCredit.html", ApiServer.userList("childMaySwingoutCredits"));
        server.on("/old/member/credit/swingout.html", ApiServer.userList("childSwingouts"));
        server.on("/old/member/credit/creditedDetail.html", ApiServer.userList("childCreditsOut"));
        server.on("/old/member/creditlog/buyCreditedDetail.html", ApiServer.userList("childCreditsIn"));
        // CREDITED_OUT_DETAIL_4: one of the user's credits transferred out or under way (id)
        server.on("/old/member/investor/tenderManage/outDetailCredit.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> credit = own(user, "childCreditsOut", request.param("id"));
                if (credit == null) {
                    credit = own(user, "childSwingouts", request.param("id"));
                }
                return credit == null ? ApiServer.fail("债权不存在") : ApiServer.ok(parts(credit, "ca", "borrow", "tender", "creditDetail"));
            }
        });
        // CREDITED_IN_DETAIL: one of the user's bought-in credits (id)
        server.on("/old/member/investor/tenderManage/inDetailCredit.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> credit = own(user, "childCreditsIn", request.param("id"));
                return credit == null ? ApiServer.fail("债权不存在") : ApiServer.ok(parts(credit, "log", "ca", "borrow", "tender", "creditDetail"));
            }
        });

        // GET_USER_VIP_DATA4 / GET_USER_VIP_DATA (level 3): the user, the balance of that old system and the user's VIP
        server.on("/old/userVip/getUserVipData.html", vipData(OLD4_BALANCE));
        server.on("/old3/member/user/userVip/getUserVipData.html", vipData(OLD3_BALANCE));
        // GET_VIP_BUY_RULE4 / GET_VIP_BUY_RULE: the VIP packages
        Api vipRules = ApiServer.records(store, "childVipRules");
        server.on("/old/member/vipBuyRule.html", vipRules);
        server.on("/old3/member/user/userVip/vipBuyRule.html", vipRules);
        // GET_VIP_PRIVILEGE4 / GET_VIP_PRIVILEGE: the privilege table (header texts and rows)
        Api vipPrivilege = new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("column", store.records("childVipPrivilegeColumns"));
                data.put("modules", store.records("childVipPrivilegeModules"));
                return ApiServer.ok(data);
            }
        };
        server.on("/old/member/vipPrivilege.html", vipPrivilege);
        server.on("/old3/member/user/vipPrivilege.html", vipPrivilege);
        // BUY_USER_VIP4 / BUY_USER_VIP: buy a package (vipConfId, payPwd MD5 upper case) from the balance
        server.on("/old/member/userVip/buyUserVip.html", buyVip(store, OLD4_BALANCE));
        server.on("/old3/member/user/userVip/buyUserVip.html", buyVip(store, OLD3_BALANCE));
        // GET_USER_BUY_VIP_RECORD4 / GET_USER_BUY_VIP_RECORD: the user's VIP records, paged, with the server's time
        Api vipRecords = new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> records = user.list("childVipRecords");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("currentTime", new SimpleDateFormat(TIME).format(new Date()));
                data.put("list", ApiServer.paged(records, request));
                return ApiServer.ok(data);
            }
        };
        server.on("/old/member/userVip/selectVipUseLog.html", vipRecords);
        server.on("/old3/member/user/userVip/selectVipUseLog.html", vipRecords);
        // URL_VIP_POWER (also the VIP centre of userinfomodule): the privilege menu
        server.on("/userVip/getIndexUserVipPowerList.html", ApiServer.records(store, "childVipPowers"));
    }
}
