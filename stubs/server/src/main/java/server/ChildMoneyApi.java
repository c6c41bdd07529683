/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of the child module's bank cards, withdrawal, funds and investment records.
 *
 * The child module shows the user's accounts in the old systems: level 2 (paths under /old2/),
 * level 3 (/old3/) and level 4 (/old/). The balances are the user's fields that ChildUserApi
 * describes (old2AccountTotal, old2AccountUseMoney, old2CanDrawMoney, old2CanTransferMoney,
 * old3UsableAccount, old4UsableAccount, payPwd, videoApplicationStatus, validScore, petCardSum).
 * The rest sits in the user's lists, whose records carry a "systemLevel": "childAccounts" (one
 * record per level: freezeTotal, sRedPack, dRedPack), "childBankCards", "childFundRecords",
 * "childDrawRecords" (level 2), "childInvests" and "childCollections" (the repayments of the
 * investments, status "0" to come, "1" received). Levels 3 and 4 answer in the same shape; level
 * 2 answers with its own field names and second timestamps. Shared seeded lists: "childBanks",
 * "childRegions" (pid "0" for provinces), "childFundRecordTypes" and "articles" (tips by nid).
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChildMoneyApi {
    /** What one withdrawal costs, taken from the amount drawn. */
    static final BigDecimal DRAW_FEE = new BigDecimal("2.00");
    /** The least one withdrawal may draw (the "tixian" tip says so). */
    static final BigDecimal MIN_DRAW = new BigDecimal("100");

    private ChildMoneyApi() {
    }

    /** The system level a path belongs to: "2" for /old2/, "3" for /old3/, else "4". */
    static String level(Request request) {
        return request.path.startsWith("/old2/") ? "2" : request.path.startsWith("/old3/") ? "3" : "4";
    }

    /** The user's records of one list at one level. */
    static List<Map<String, Object>> records(Store.User user, String list, String level) {
        return ApiServer.where(user.list(list), "systemLevel", level);
    }

    /** The user's balances at a level (a record of zeros when the user has none there yet). */
    static Map<String, Object> account(Store.User user, String level) {
        List<Map<String, Object>> found = records(user, "childAccounts", level);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("systemLevel", level);
        user.list("childAccounts").add(account);
        return account;
    }

    static BigDecimal num(Map<String, Object> record, String field) {
        Object value = record.get(field);
        if (value == null || value.toString().trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Adds amount (may be negative) to a money field of a record. */
    static void add(Map<String, Object> record, String field, BigDecimal amount) {
        record.put(field, money(num(record, field).add(amount)));
    }

    /** An amount the app sent, or null when it is no positive number. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time (0 when it is empty or unreadable). */
    static long millis(Object time) {
        if (time == null || time.toString().isEmpty()) {
            return 0L;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.toString()).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Seconds of a time as level 2 sends them ("" when there is none). */
    static String seconds(Object time) {
        long millis = millis(time);
        return millis == 0L ? "" : String.valueOf(millis / 1000L);
    }

    /** The user's field that holds the usable balance of a level. */
    static String usableField(String level) {
        return "2".equals(level) ? "old2AccountUseMoney" : "3".equals(level) ? "old3UsableAccount" : "old4UsableAccount";
    }

    /** Adds amount (may be negative) to a money field of the user. */
    static void addToUser(Store.User user, String field, BigDecimal amount) {
        user.info.put(field, money(user.money(field).add(amount)));
    }

    /** The sum of capital (and interest) of a level's repayments with the given status. */
    static BigDecimal collected(Store.User user, String level, String status, boolean capital, boolean interest) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> collection : ApiServer.where(records(user, "childCollections", level), "status", status)) {
            sum = sum.add(capital ? num(collection, "capital") : BigDecimal.ZERO).add(interest ? num(collection, "interest") : BigDecimal.ZERO);
        }
        return sum;
    }

    /** "6222021001112223334" -> "6222***********3334". */
    static String hide(String bankNo) {
        if (bankNo.length() <= 8) {
            return bankNo;
        }
        StringBuilder out = new StringBuilder(bankNo.substring(0, 4));
        for (int i = 4; i < bankNo.length() - 4; i++) {
            out.append('*');
        }
        return out.append(bankNo.substring(bankNo.length() - 4)).toString();
    }

    /** A record of one of the user's lists by id at a level, or null. */
    static Map<String, Object> byId(Store.User user, String list, String level, String id) {
        for (Map<String, Object> record : records(user, list, level)) {
            if (id.equals(String.valueOf(record.get("id")))) {
                return record;
            }
        }
        return null;
    }

    /** Adds a fund record at a level; paymentsType 1 income, 2 expense. */
    static void fundRecord(Store store, Store.User user, String level, String type, String typeName, int paymentsType, BigDecimal amount) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("systemLevel", level);
        record.put("id", String.valueOf(store.nextId()));
        record.put("addTime", now());
        record.put("type", type);
        record.put("typeName", typeName);
        record.put("paymentsType", String.valueOf(paymentsType));
        record.put("money", money(amount));
        record.put("investUseMoney", money(user.money(usableField(level))));
        user.list("childFundRecords").add(0, record);
    }

    static Map<String, Object> card(Map<String, Object> card) {
        Map<String, Object> out = new LinkedHashMap<>(card);
        out.remove("systemLevel");
        out.remove("bankNo");
        String bankNo = String.valueOf(card.get("bankNo"));
        out.put("hideBankNo", hide(bankNo));
        out.put("encryptBankNo", Secrets.md5(bankNo));
        return out;
    }

    /** The area's record (province when pid is "0"), or null. */
    static Map<String, Object> region(Store store, String id) {
        return id.isEmpty() ? null : store.find("childRegions", "id", id);
    }

    /** The card's fields from the add/update form, or a failure message. */
    static String readCardForm(Store store, Request request, Map<String, Object> card) {
        Map<String, Object> bank = store.find("childBanks", "value", request.param("bank"));
        Map<String, Object> province = region(store, request.param("province"));
        Map<String, Object> city = region(store, request.param("city"));
        if (bank == null) {
            return "请选择银行名称";
        }
        if (request.param("branch").trim().isEmpty()) {
            return "请输入支行名称";
        }
        if (province == null || city == null || !"0".equals(String.valueOf(province.get("pid")))
                || !request.param("province").equals(String.valueOf(city.get("pid")))) {
            return "请选择所在地区";
        }
        card.put("bank", bank.get("value"));
        card.put("bankName", bank.get("name"));
        card.put("branch", request.param("branch").trim());
        card.put("province", province.get("id"));
        card.put("provinceStr", province.get("name"));
        card.put("city", city.get("id"));
        card.put("cityStr", city.get("name"));
        return null;
    }

    static boolean validBankNo(String bankNo) {
        return bankNo.matches("[0-9]{12,19}");
    }

    /**
     * A level's balances (Common_FundManageBean's names): usable from the user's field, frozen
     * from the level's account record, to come and interest received from its repayments; the
     * total is level 2's own field, else usable + frozen + to come.
     */
    static Map<String, Object> summary(Store.User user, String level) {
        Map<String, Object> account = account(user, level);
        BigDecimal usable = user.money(usableField(level));
        BigDecimal freeze = num(account, "freezeTotal");
        BigDecimal toCome = collected(user, level, "0", true, true);
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("accountTotal", money("2".equals(level) ? user.money("old2AccountTotal") : usable.add(freeze).add(toCome)));
        summary.put("interestSum", money(collected(user, level, "1", false, true)));
        summary.put("accountUsable", money(usable));
        summary.put("accountCollectionTotal", money(toCome));
        summary.put("validScore", user.money("validScore").intValue());
        summary.put("sRedPack", money(num(account, "sRedPack")));
        summary.put("dRedPack", money(num(account, "dRedPack")));
        summary.put("petCardSum", money(user.money("petCardSum")));
        summary.put("freezeTotal", money(freeze));
        return summary;
    }

    static Map<String, Object> tip(Store store, String nid) {
        List<Map<String, Object>> list = ApiServer.where(store.records("articles"), "nid", nid);
        return ApiServer.dataList(list, list.size());
    }

    /** A level 3/4 investment as the invested list shows it. */
    static Map<String, Object> invest(Map<String, Object> invest) {
        Map<String, Object> out = new LinkedHashMap<>(invest);
        out.remove("systemLevel");
        return out;
    }

    /** A level 2 investment: the old field names and second times. */
    static Map<String, Object> invest2(Map<String, Object> invest) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", invest.get("id"));
        out.put("borrow_id", invest.get("borrowId"));
        out.put("borrow_name", invest.get("borrowName"));
        out.put("addtime", seconds(invest.get("addTime")));
        out.put("money", invest.get("money"));
        out.put("account", invest.get("money"));
        out.put("status", invest.get("status"));
        out.put("is_auto_tender", invest.get("tenderType"));
        return out;
    }

    /** A level 3/4 repayment as the receiving and received lists show it. */
    static Map<String, Object> collection(Map<String, Object> collection) {
        Map<String, Object> out = new LinkedHashMap<>(collection);
        out.remove("systemLevel");
        out.put("repaymentAccount", money(num(collection, "capital").add(num(collection, "interest"))));
        return out;
    }

    /** A level 2 repayment: the old field names and second times. */
    static Map<String, Object> collection2(Map<String, Object> collection) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", collection.get("id"));
        out.put("borrow_id", collection.get("borrowId"));
        out.put("borrow_name", collection.get("borrowName"));
        out.put("status", collection.get("status"));
        out.put("capital", collection.get("capital"));
        out.put("interest", collection.get("interest"));
        out.put("addtime", seconds(collection.get("tenderTime")));
        out.put("repay_time", seconds(collection.get("repaymentTime")));
        out.put("repay_yestime", seconds(collection.get("repaymentYesTime")));
        return out;
    }

    /**
     * A repayment as the calendar lists it; its state is the status the repayment detail screen
     * takes from it: "1" received, "2" to come.
     */
    static Map<String, Object> calendarItem(Map<String, Object> collection) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", collection.get("id"));
        out.put("name", collection.get("borrowName"));
        out.put("state", "1".equals(String.valueOf(collection.get("status"))) ? "1" : "2");
        out.put("currentPeriod", String.valueOf(Integer.parseInt(String.valueOf(collection.get("period"))) + 1));
        out.put("allPeriods", String.valueOf(Integer.parseInt(String.valueOf(collection.get("borrowPeriod"))) + 1));
        out.put("interestMoney", collection.get("interest"));
        out.put("capitalMoney", collection.get("capital"));
        return out;
    }

    /** The repayments of a level due in the given year, month and (when not empty) day. */
    static List<Map<String, Object>> due(Store.User user, String level, String year, String month, String day) {
        String prefix = year + "-" + month + "-" + day;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> collection : records(user, "childCollections", level)) {
            if (String.valueOf(collection.get("repaymentTime")).startsWith(prefix)) {
                out.add(collection);
            }
        }
        return out;
    }

    /** One page of a level's list as its screens read it: {list} at level 2, else {dataList, total}. */
    static Map<String, Object> levelPage(String level, List<Map<String, Object>> list, int total) {
        if ("2".equals(level)) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ApiServer.ok(data);
        }
        return ApiServer.ok(ApiServer.dataList(list, total));
    }

    static void on(ApiServer server, Api api, String... paths) {
        for (String path : paths) {
            server.on(path, api);
        }
    }

    /** A handler for a signed-in user that also gets the system level of its path. */
    abstract static class LevelApi extends ApiServer.UserApi {
        @Override
        Map<String, Object> handle(Request request, Store.User user) {
            return handle(request, user, level(request));
        }

        abstract Map<String, Object> handle(Request request, Store.User user, String level);
    }

    static void register(ApiServer server) {
        final Store store = server.store;

        // ---- bank cards (level 4) ----
        // GET_USER_BANK_LIST4: the user's cards
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Map<String, Object> card : records(user, "childBankCards", level)) {
                    cards.add(card(card));
                }
                return ApiServer.ok(cards);
            }
        }, "/old/member/user/myBankCard/bank_card.html");
        // GET_BANK_LIST4: the banks a card may belong to
        on(server, new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("dictList", store.records("childBanks"));
                return ApiServer.ok(data);
            }
        }, "/old/member/user/bank_card_add.html");
        // GET_AREA_INFO4 / URL_GET_REGION_LIST: provinces without pId, else the cities of pId
        on(server, new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                String pId = request.param("pId");
                List<Map<String, Object>> areas = new ArrayList<>();
                for (Map<String, Object> area : ApiServer.where(store.records("childRegions"), "pid", pId.isEmpty() ? "0" : pId)) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("id", area.get("id"));
                    out.put("name", area.get("name"));
                    areas.add(out);
                }
                return ApiServer.ok(areas);
            }
        }, "/old/region/regionList.html");
        // GET_MSG_CODE_ADD_BANK4 / GET_MSG_DRAW_CODE4: an SMS code to the user's mobile (GET_MSG_CODE is in ChildUserApi)
        on(server, ChildUserApi.codeToMobile(store), "/old/member/cash/addBankGetCode.html", "/old/member/cash/sendMsg.html");
        // REQUEST_ADD_EDIT_BANK4: bank, bankNo, branch, province, city, verifyCode
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                List<Map<String, Object>> cards = records(user, "childBankCards", level);
                String bankNo = request.param("bankNo").trim();
                Map<String, Object> card = new LinkedHashMap<>();
                String error = readCardForm(store, request, card);
                if (error != null) {
                    return ApiServer.fail(error);
                }
                if (!validBankNo(bankNo)) {
                    return ApiServer.fail("银行卡号格式不正确");
                }
                if (cards.size() >= 3) {
                    return ApiServer.fail("最多只能绑定3张银行卡");
                }
                if (!ApiServer.where(cards, "bankNo", bankNo).isEmpty()) {
                    return ApiServer.fail("该银行卡已绑定");
                }
                if (!store.checkSmsCode(user.get("mobilePhone"), request.param("verifyCode"))) {
                    return ApiServer.fail("短信验证码错误");
                }
                Map<String, Object> added = new LinkedHashMap<>();
                added.put("systemLevel", level);
                added.put("id", String.valueOf(store.nextId()));
                added.put("userName", user.get("realName"));
                added.put("bankNo", bankNo);
                added.put("bankColor", String.valueOf(cards.size() % 3 + 1));
                added.putAll(card);
                user.list("childBankCards").add(added);
                return ApiServer.envelope("1", "添加银行卡成功", null);
            }
        }, "/old/member/cash/addBank.html");
        // UPDATE_BANK4: bankId and the add form; a bankNo equal to the masked number keeps the old number
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                Map<String, Object> card = byId(user, "childBankCards", level, request.param("bankId"));
                if (card == null) {
                    return ApiServer.fail("银行卡不存在");
                }
                String bankNo = request.param("bankNo").trim();
                String oldNo = String.valueOf(card.get("bankNo"));
                if (bankNo.equals(hide(oldNo))) {
                    bankNo = oldNo;
                }
                Map<String, Object> form = new LinkedHashMap<>();
                String error = readCardForm(store, request, form);
                if (error != null) {
                    return ApiServer.fail(error);
                }
                if (!validBankNo(bankNo)) {
                    return ApiServer.fail("银行卡号格式不正确");
                }
                if (!store.checkSmsCode(user.get("mobilePhone"), request.param("verifyCode"))) {
                    return ApiServer.fail("短信验证码错误");
                }
                card.put("bankNo", bankNo);
                card.putAll(form);
                return ApiServer.envelope("1", "修改银行卡成功", null);
            }
        }, "/old/member/cash/updateBank.html");
        // DELETE_BANK: id
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                Map<String, Object> card = byId(user, "childBankCards", level, request.param("id"));
                if (card == null) {
                    return ApiServer.fail("银行卡不存在");
                }
                user.list("childBankCards").remove(card);
                return ApiServer.envelope("1", "删除银行卡成功", null);
            }
        }, "/old/member/investor/deleteBank.html");

        // ---- withdrawal (levels 3 and 4) ----
        // USER_DRAW_INFO / USER_DRAW_INFO4: balances and the card to draw to
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                String usable = money(user.money(usableField(level)));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accountUsable", usable);
                data.put("4".equals(level) ? "canCashMoney" : "drawTotal", usable);
                data.put("videoApplicationStatus", user.get("videoApplicationStatus"));
                List<Map<String, Object>> cards = records(user, "childBankCards", level);
                if (!cards.isEmpty()) {
                    Map<String, Object> bank = new LinkedHashMap<>();
                    bank.put("bankId", cards.get(0).get("id"));
                    bank.put("bankName", cards.get(0).get("bankName"));
                    bank.put("hideBankNo", hide(String.valueOf(cards.get(0).get("bankNo"))));
                    data.put("accountBank", bank);
                }
                return ApiServer.ok(data);
            }
        }, "/old3/member/user/getMemberDrawAccount.html", "/old/member/user/capitalManage/account_withdraw.html");
        // GET_DRAW_FEE / GET_DRAW_FEE4: drawAmount -> the fee ("draeFee", as the app reads it) and what arrives
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                BigDecimal amount = amount(request.param("drawAmount"));
                if (amount == null) {
                    return ApiServer.fail("请输入正确的提现金额");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("draeFee", money(DRAW_FEE));
                data.put("actualDrawAmount", money(amount.subtract(DRAW_FEE).max(BigDecimal.ZERO)));
                return ApiServer.ok(data);
            }
        }, "/old3/member/user/accountWithdraw/actualAccountFee.html", "/old/member/cash/drawMoneyFee.html");
        // REQUEST_DRAW / REQUEST_DRAW4: bankId, drawAmount, payPwd (MD5), verifyCode; the amount moves from usable to frozen
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                BigDecimal amount = amount(request.param("drawAmount"));
                if (byId(user, "childBankCards", level, request.param("bankId")) == null) {
                    return ApiServer.fail("请选择提现银行卡");
                }
                if (amount == null || amount.compareTo(MIN_DRAW) < 0) {
                    return ApiServer.fail("单笔提现金额不能少于" + MIN_DRAW + "元");
                }
                if (amount.compareTo(user.money(usableField(level))) > 0) {
                    return ApiServer.fail("提现金额不能大于可提现金额");
                }
                if (!ChildUserApi.payPwdMatches(user, request.param("payPwd"))) {
                    return ApiServer.fail("交易密码错误");
                }
                if (!store.checkSmsCode(user.get("mobilePhone"), request.param("verifyCode"))) {
                    return ApiServer.fail("短信验证码错误");
                }
                addToUser(user, usableField(level), amount.negate());
                add(account(user, level), "freezeTotal", amount);
                fundRecord(store, user, level, "cash", "提现冻结", 2, amount);
                return ApiServer.envelope("1", "提现申请已提交", null);
            }
        }, "/old3/member/user/investor/drawOperate.html", "/old/member/investor/capitalManage/drawOperate.html");
        // HINT_TIP / RED_USE_RULE_4: the tips of one nid, {dataList: [{content}]}
        on(server, new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                return ApiServer.ok(tip(store, request.param("nid")));
            }
        }, "/old3/member/article/list.html", "/old/article/articleDetail.html");

        // ---- level 2: moving the balance to 3.0 (GET_USER_ACCOUNT_AMOUNT_2 is in ChildUserApi), draw records ----
        // TRANSFER_TO_3: money, payPwd (MD5), verifyCode
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                BigDecimal amount = amount(request.param("money"));
                if (amount == null) {
                    return ApiServer.fail("请输入正确的转出金额");
                }
                if (amount.compareTo(user.money("old2CanTransferMoney")) > 0 || amount.compareTo(user.money("old2AccountUseMoney")) > 0) {
                    return ApiServer.fail("转出金额不能大于可转出金额");
                }
                if (!ChildUserApi.payPwdMatches(user, request.param("payPwd"))) {
                    return ApiServer.fail("交易密码错误");
                }
                if (!store.checkSmsCode(user.get("mobilePhone"), request.param("verifyCode"))) {
                    return ApiServer.fail("短信验证码错误");
                }
                for (String field : new String[]{"old2AccountTotal", "old2AccountUseMoney", "old2CanTransferMoney"}) {
                    addToUser(user, field, amount.negate());
                }
                user.info.put("old2CanDrawMoney", money(user.money("old2CanDrawMoney").min(user.money("old2AccountUseMoney"))));
                addToUser(user, "old3UsableAccount", amount);
                fundRecord(store, user, "2", "transfer", "转出至3.0", 2, amount);
                fundRecord(store, user, "3", "transfer", "2.0转入", 1, amount);
                return ApiServer.envelope("1", "转出成功", null);
            }
        }, "/old2/member/account/accountOldtrans.html");
        // DRAW_RECORD_2: page -> {list}
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> draw : ApiServer.page(records(user, "childDrawRecords", "2"), request)) {
                    Map<String, Object> out = new LinkedHashMap<>(draw);
                    out.remove("systemLevel");
                    out.put("addtime", seconds(draw.get("addtime")));
                    list.add(out);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                return ApiServer.ok(data);
            }
        }, "/old2/member/user/capitalManage/old_account_cash.html");

        // ---- fund overview and fund records ----
        // GET_USER_FUN_MANAGE_2/3/4: the level's balances; what is to come and what came in follow its repayments
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                Map<String, Object> summary = summary(user, level);
                Map<String, Object> data = new LinkedHashMap<>();
                if ("2".equals(level)) {
                    Map<String, Object> totals = new LinkedHashMap<>();
                    totals.put("accountTotal", summary.get("accountTotal"));
                    totals.put("yes_interest", summary.get("interestSum"));
                    totals.put("accountUseMoney", summary.get("accountUsable"));
                    data.put("summary", totals);
                    data.put("collectTotalMoney", summary.get("accountCollectionTotal"));
                    data.put("scoreUsable", summary.get("validScore"));
                    data.put("ygAbleMoney", summary.get("petCardSum"));
                    data.put("no_use_money", summary.get("freezeTotal"));
                    return ApiServer.ok(data);
                }
                data.putAll(summary);
                data.remove("freezeTotal");
                data.put("3".equals(level) ? "investFreezeTotal" : "freezeTotal", summary.get("freezeTotal"));
                return ApiServer.ok(data);
            }
        }, "/old2/member/account/userAccountStatistics.html", "/old3/member/user/bill/electronicBillDetail.html",
                "/old/member/bill/electronicBillDetail.html");
        // GET_INVEST_LOG_TYPE_3 (an array) / GET_INVEST_LOG_TYPE_4 ({accountTypeList})
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                List<Map<String, Object>> types = store.records("childFundRecordTypes");
                if ("3".equals(level)) {
                    return ApiServer.ok(types);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accountTypeList", types);
                return ApiServer.ok(data);
            }
        }, "/old3/member/user/investTransactionLogType.html", "/old/member/user/capitalManage/capital_detail.html");
        // GET_INVEST_LOG_2 (page -> {list}, each with the account's totals) / GET_INVEST_LOG_3/4 (page, pageSize, type -> {dataList})
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                List<Map<String, Object>> records = records(user, "childFundRecords", level);
                String type = request.param("type");
                if (!"2".equals(level) && !type.isEmpty() && !"fund".equals(type)) {
                    records = ApiServer.where(records, "type", type);
                }
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> summary = summary(user, level);
                for (Map<String, Object> record : ApiServer.page(records, request)) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    if ("2".equals(level)) {
                        out.put("addTime", seconds(record.get("addTime")));
                        out.put("typename", record.get("typeName"));
                        out.put("money", record.get("money"));
                        out.put("total", summary.get("accountTotal"));
                        out.put("use_money", summary.get("accountUsable"));
                        out.put("no_use_money", summary.get("freezeTotal"));
                        out.put("collection", summary.get("accountCollectionTotal"));
                    } else {
                        out.putAll(record);
                        out.remove("systemLevel");
                        out.put("addTime", millis(record.get("addTime")));
                    }
                    list.add(out);
                }
                return levelPage(level, list, records.size());
            }
        }, "/old2/member/account/accountAmountLog.html", "/old3/member/user/investTransactionLog.html", "/old/member/investTransactionLog.html");

        // ---- investments and their repayments ----
        // GET_INVEST_LIST_2 ({list}) / _3 / _4 ({dataList}): page, size
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                List<Map<String, Object>> invests = records(user, "childInvests", level);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> invest : ApiServer.page(invests, request)) {
                    list.add("2".equals(level) ? invest2(invest) : invest(invest));
                }
                return levelPage(level, list, invests.size());
            }
        }, "/old2/member/invest/userInvestLog.html", "/old3/member/user/invest/myInvestList.html", "/old/member/getTenderAndInterestList.html");
        // GET_INVEST_COLLECTION_LIST_2/3/4: page, size, status ("0" to receive, "1" received)
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                List<Map<String, Object>> collections = ApiServer.where(records(user, "childCollections", level), "status",
                        "1".equals(request.param("status")) ? "1" : "0");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> collection : ApiServer.page(collections, request)) {
                    list.add("2".equals(level) ? collection2(collection) : collection(collection));
                }
                return levelPage(level, list, collections.size());
            }
        }, "/old2/member/invest/collectionList.html", "/old3/member/user/invest/getCollectionList.html", "/old/member/invest/collectionList.html");
        // GET_INVEST_TENDER_DETAIL_2 (tid -> {borrowTender}) / _3 / _4 (tenderId)
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                boolean old = "2".equals(level);
                Map<String, Object> invest = byId(user, "childInvests", level, request.param(old ? "tid" : "tenderId"));
                if (invest == null) {
                    return ApiServer.fail("投资记录不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                if (old) {
                    Map<String, Object> tender = new LinkedHashMap<>();
                    tender.put("id", invest.get("id"));
                    tender.put("borrow_id", invest.get("borrowId"));
                    tender.put("name", invest.get("borrowName"));
                    tender.put("type", invest.get("borrowType"));
                    tender.put("typeStr", invest.get("borrowTypeName"));
                    tender.put("username", invest.get("borrowUserName"));
                    tender.put("borrow_scal", invest.get("scales"));
                    tender.put("isTenderClient", invest.get("tenderTypeStr"));
                    tender.put("addtime", seconds(invest.get("addTime")));
                    tender.put("interest", invest.get("interest"));
                    tender.put("money", invest.get("money"));
                    tender.put("status", invest.get("status"));
                    tender.put("is_auto_tender", invest.get("tenderType"));
                    data.put("borrowTender", tender);
                    return ApiServer.ok(data);
                }
                data.put("id", invest.get("borrowId"));
                for (String field : new String[]{"borrowName", "borrowType", "borrowTypeName", "borrowUserName", "scales", "tenderTypeStr"}) {
                    data.put(field, invest.get(field));
                }
                Map<String, Object> tender = new LinkedHashMap<>();
                for (String field : new String[]{"id", "addTime", "money", "interest", "status", "tenderType"}) {
                    tender.put(field, invest.get(field));
                }
                data.put("tender", tender);
                return ApiServer.ok(data);
            }
        }, "/old2/member/invest/userTenderDetail.html", "/old3/member/user/tenderDetailJson.html", "/old/member/tenderDetailJson.html");
        // GET_INVEST_TENDER_DETAIL_COLLECTION_LIST_2 ({collectionList}) / _3 / _4 ({dataList}): tenderId, page, size
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                List<Map<String, Object>> collections = ApiServer.where(records(user, "childCollections", level), "tenderId", request.param("tenderId"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> collection : ApiServer.page(collections, request)) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("status", collection.get("status"));
                    if ("2".equals(level)) {
                        out.put("repay_yesaccount", money(num(collection, "capital").add(num(collection, "interest"))));
                        out.put("repay_time", seconds(collection.get("repaymentTime")));
                        out.put("repay_yestime", seconds(collection.get("repaymentYesTime")));
                    } else {
                        out.put("repaymentAccount", money(num(collection, "capital").add(num(collection, "interest"))));
                        out.put("repaymentTime", collection.get("repaymentTime"));
                        out.put("repaymentYesTime", millis(collection.get("repaymentYesTime")));
                    }
                    list.add(out);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                if ("2".equals(level)) {
                    data.put("collectionList", list);
                    return ApiServer.ok(data);
                }
                return ApiServer.ok(ApiServer.dataList(list, collections.size()));
            }
        }, "/old2/member/invest/userTenderDetailList.html", "/old3/member/user/tenderDetail/collectionList.html", "/old/member/tenderDetailCollectionList.html");
        // GET_INVEST_COLLECTION_DETAIL_2 (borrowId, cid -> {collection}) / _3 / _4 (id)
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                boolean old = "2".equals(level);
                Map<String, Object> collection = byId(user, "childCollections", level, request.param(old ? "cid" : "id"));
                if (collection == null || (old && !request.param("borrowId").equals(String.valueOf(collection.get("borrowId"))))) {
                    return ApiServer.fail("回款记录不存在");
                }
                String total = money(num(collection, "capital").add(num(collection, "interest")));
                if (old) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("id", collection.get("id"));
                    out.put("borrowId", collection.get("borrowId"));
                    out.put("borrow_name", collection.get("borrowName"));
                    out.put("username", collection.get("borrowUserName"));
                    out.put("repay_account", total);
                    out.put("capital", collection.get("capital"));
                    out.put("interest", collection.get("interest"));
                    out.put("extension_interest", collection.get("lateInterest"));
                    out.put("repay_time", seconds(collection.get("repaymentTime")));
                    if (!String.valueOf(collection.get("repaymentYesTime")).isEmpty() && collection.get("repaymentYesTime") != null) {
                        out.put("repay_yestime", seconds(collection.get("repaymentYesTime")));
                    }
                    out.put("status", collection.get("status"));
                    out.put("order", collection.get("period"));
                    out.put("borrow_style", collection.get("borrowStyle"));
                    out.put("time_limit", Integer.parseInt(String.valueOf(collection.get("borrowPeriod"))) + 1);
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("collection", out);
                    return ApiServer.ok(data);
                }
                Map<String, Object> data = collection(collection);
                data.put("repaymentAccount", total);
                return ApiServer.ok(data);
            }
        }, "/old2/member/invest/collectionDetail.html", "/old3/member/user/myCollection/collectionDetail.html", "/old/member/myCollection/collectionDetail.html");

        // ---- repayment calendar (levels 3 and 4) ----
        // GET_INVEST_CALENDA_MONTH_3/4: year, month, size -> the month's days with their first size repayments
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                int size = request.intParam("size", 5);
                BigDecimal should = BigDecimal.ZERO;
                BigDecimal already = BigDecimal.ZERO;
                Map<String, Map<String, Object>> days = new LinkedHashMap<>();
                List<Map<String, Object>> month = due(user, level, request.param("year"), request.param("month"), "");
                month.sort((a, b) -> String.valueOf(a.get("repaymentTime")).compareTo(String.valueOf(b.get("repaymentTime"))));
                for (Map<String, Object> collection : month) {
                    BigDecimal sum = num(collection, "capital").add(num(collection, "interest"));
                    if ("1".equals(String.valueOf(collection.get("status")))) {
                        already = already.add(sum);
                    } else {
                        should = should.add(sum);
                    }
                    String day = String.valueOf(collection.get("repaymentTime")).substring(8, 10);
                    Map<String, Object> entry = days.get(day);
                    if (entry == null) {
                        entry = new LinkedHashMap<>();
                        entry.put("day", day);
                        entry.put("allMoney", "0.00");
                        entry.put("dayInfo", new ArrayList<Map<String, Object>>());
                        days.put(day, entry);
                    }
                    add(entry, "allMoney", sum);
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> dayInfo = (List<Map<String, Object>>) entry.get("dayInfo");
                    if (dayInfo.size() < size) {
                        dayInfo.add(calendarItem(collection));
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", new ArrayList<>(days.values()));
                data.put("shouldReturnMoney", money(should));
                data.put("alreadyReturnMoney", money(already));
                return ApiServer.ok(data);
            }
        }, "/old3/member/user/invest/collectionCalendar.html", "/old/user/invest/collectionCalendar.html");
        // GET_INVEST_CALENDA_DAY_3/4: year, month, day, page, size -> {list}
        on(server, new LevelApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user, String level) {
                List<Map<String, Object>> day = due(user, level, request.param("year"), request.param("month"), request.param("day"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> collection : ApiServer.page(day, request)) {
                    list.add(calendarItem(collection));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                return ApiServer.ok(data);
            }
        }, "/old3/member/user/invest/collectionCalendarDay.html", "/old/user/invest/collectionCalendarDay.html");
    }
}
