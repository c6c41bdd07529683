/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of moneymanagement's bidding, help, notices, activities, settings and privateequity's funds.
 * Automatic bidding keeps the user's rules (list "autoInvest", one record) and, when they are
 * switched on, bids once on every open tender that fits them (list "autoTenders"); one-click
 * bidding bids on the tenders that the investment list's filters select (one whose sale has not
 * opened yet, or that is full, or whose minimum is above the amount, counts as failed). Each bid is kept as the
 * investment screens read it (the user's "invests" and "fundLogs", the shared "tenderRecords").
 * The private-fund host (fundapp) sees the user signed in on the main host through the session
 * cookie of their parent domain.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.ApiServer.UserApi;

/**
 * Registers every path with server.on, and each handler reads or changes the shared Store. Saving
 * automatic-bidding rules first checks the types, the amount and the ranges. switchOn then counts
 * other users whose status is 11 to set validRank, and it bids through open, fits and bid.
 * investMulti uses the same open and bid steps on the tenders that TenderApi.filter returns, and
 * any tender short of the requested count also counts as failed. A risk evaluation resets its
 * yearly count when the year changes, and bookFund removes the token that refreshToken issued
 * before it books. When input can't be read, number gives null and integer gives the default
 * value.
 */
final class ServiceApi {
    private ServiceApi() {
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** Help question categories (the question list's menu types); "helpCenterAll" lists them all. */
    static final List<String> HELP_NIDS = Arrays.asList("xsrmQuestions", "netBorrowQuestion", "privatePlaceQuestion",
            "crowdFundQuestion", "vipQuestion", "aqbzQuestions");
    /** Risk assessments a user may take per year. */
    static final int EVALUATIONS_PER_YEAR = 3;

    static BigDecimal number(Object value) {
        try {
            return new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int integer(Object value, int defaultValue) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The single record of a user's list, made from defaults when the list is empty. */
    static Map<String, Object> single(Store.User user, String list, Map<String, Object> defaults) {
        if (user.list(list).isEmpty()) {
            user.list(list).add(defaults);
        }
        return user.list(list).get(0);
    }

    static Map<String, Object> autoSet(Store.User user) {
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("id", user.get("userId"));
        set.put("status", "22");
        set.put("tenderAccount", "");
        set.put("borrowStyleEnable", "false");
        set.put("borrowStyle", "");
        for (String limit : new String[]{"timelimitMonth", "timelimitDay", "apr"}) {
            set.put(limit + "Enable", "false");
            set.put(limit + "Down", "0");
            set.put(limit + "Up", "0");
        }
        set.put("borrowTypes", "");
        set.put("validRank", "");
        return single(user, "autoInvest", set);
    }

    static String maxBorrowApr(Store store) {
        List<Map<String, Object>> config = store.records("sysBorrowConfig");
        return config.isEmpty() ? "24" : String.valueOf(config.get(0).get("maxBorrowApr"));
    }

    /** The most bids one one-click bidding may place. */
    static int oneKeyMaxNumber(Store store) {
        List<Map<String, Object>> config = store.records("sysBorrowConfig");
        return config.isEmpty() ? 0 : integer(config.get(0).get("oneKeyMaxNumber"), 0);
    }

    /** Null when down..up is a range inside min..max (both enabled bounds), else the refusal. */
    static String checkRange(Request request, String limit, String name, int min, int max) {
        if (!"true".equals(request.param(limit + "Enable"))) {
            return null;
        }
        int down = integer(request.param(limit + "Down"), 0);
        int up = integer(request.param(limit + "Up"), 0);
        if (down < min || up > max || down >= up) {
            return name + "范围应在" + min + "-" + max + "之间，且上限大于下限";
        }
        return null;
    }

    /**
     * Whether a tender is open for a bid of money (its sale has opened, as TenderApi tells the
     * detail and buy screens; not full; money within its lowest and remaining amounts).
     */
    static boolean open(Store store, Map<String, Object> tender, BigDecimal money) {
        BigDecimal remain = number(tender.get("remainAccount"));
        BigDecimal lowest = number(tender.get("lowestAccount"));
        return TenderApi.opensAt(store, tender) == 0 && remain != null && remain.signum() > 0 && money.compareTo(remain) <= 0
                && (lowest == null || money.compareTo(lowest) >= 0);
    }

    /**
     * Moves money from the user's balance into the tender and records the bid as the other screens
     * read it: the user's "invests" (status 0, frozen until the tender is full) and "fundLogs", and
     * the tender's "tenderRecords".
     */
    static void bid(Store store, Store.User user, Map<String, Object> tender, BigDecimal money, String how) {
        BigDecimal account = number(tender.get("account"));
        BigDecimal yes = number(tender.get("accountYes")).add(money);
        tender.put("accountYes", yes.stripTrailingZeros().toPlainString());
        tender.put("remainAccount", account.subtract(yes).stripTrailingZeros().toPlainString());
        tender.put("scales", yes.multiply(new BigDecimal(100)).divide(account, 0, RoundingMode.DOWN).toPlainString());
        if (account.compareTo(yes) <= 0) {
            tender.put("borrowStatusStr", "已满标");
        }
        user.info.put("usableAccount", user.money("usableAccount").subtract(money).setScale(2, RoundingMode.DOWN));
        boolean days = "1".equals(String.valueOf(tender.get("borrowTimeType")));
        BigDecimal years = new BigDecimal(integer(tender.get("timeLimit"), 0)).divide(new BigDecimal(days ? 365 : 12), 6, RoundingMode.DOWN);
        long now = System.currentTimeMillis();
        Map<String, Object> invest = new LinkedHashMap<>();
        invest.put("id", "T" + store.nextId());
        invest.put("borrowId", tender.get("id"));
        invest.put("borrowName", tender.get("name"));
        invest.put("borrowUserName", tender.containsKey("borrowUserName") ? tender.get("borrowUserName") : "");
        invest.put("addTime", now);
        invest.put("money", money);
        invest.put("interest", money.multiply(number(tender.get("apr"))).multiply(years).divide(new BigDecimal(100), 2, RoundingMode.DOWN));
        invest.put("status", 0);
        invest.put("tenderTypeStr", how);
        user.list("invests").add(0, invest);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("addTime", now);
        log.put("type", "tender");
        log.put("typeName", "投资");
        log.put("paymentsType", 2);
        log.put("money", money);
        log.put("investUseMoney", user.money("usableAccount"));
        user.list("fundLogs").add(log);
        String mobile = user.get("mobilePhone");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("borrowId", tender.get("id"));
        record.put("tenderUserName", ChildUserApi.masked(mobile));
        record.put("account", money);
        record.put("addTime", new SimpleDateFormat(TIME).format(new Date(now)));
        store.records("tenderRecords").add(0, record);
    }

    /** Whether the tender fits the user's automatic bidding rules (its type is one of the chosen autoTenderTypes ids). */
    static boolean fits(Map<String, Object> set, Map<String, Object> tender) {
        boolean typeFits = Arrays.asList(String.valueOf(set.get("borrowTypes")).split(",")).contains(String.valueOf(tender.get("type")));
        boolean days = "1".equals(String.valueOf(tender.get("borrowTimeType")));
        int period = integer(tender.get("timeLimit"), 0);
        String limit = days ? "timelimitDay" : "timelimitMonth";
        double apr = Double.parseDouble(String.valueOf(tender.get("apr")));
        return typeFits
                && (!"true".equals(set.get("borrowStyleEnable"))
                || Arrays.asList(String.valueOf(set.get("borrowStyle")).split(",")).contains(String.valueOf(tender.get("style"))))
                && (!"true".equals(set.get(limit + "Enable"))
                || (period >= integer(set.get(limit + "Down"), 0) && period <= integer(set.get(limit + "Up"), 0)))
                && (!"true".equals(set.get("aprEnable"))
                || (apr >= integer(set.get("aprDown"), 0) && apr <= integer(set.get("aprUp"), 0)));
    }

    /** Switches the rules on: takes a place in the queue and bids once on every open tender that fits. */
    static void switchOn(Store store, Store.User user, Map<String, Object> set) {
        int rank = 0;
        for (Store.User other : store.users.values()) {
            if (other != user && !other.list("autoInvest").isEmpty() && "11".equals(other.list("autoInvest").get(0).get("status"))) {
                rank++;
            }
        }
        set.put("status", "11");
        set.put("validRank", String.valueOf(rank + 1));
        BigDecimal money = number(set.get("tenderAccount"));
        for (Map<String, Object> tender : store.records("tenders")) {
            if (!ApiServer.where(user.list("autoTenders"), "borrowId", String.valueOf(tender.get("id"))).isEmpty()
                    || !fits(set, tender) || !open(store, tender, money) || money.compareTo(user.money("usableAccount")) > 0) {
                continue;
            }
            bid(store, user, tender, money, "自动投标");
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("borrowId", tender.get("id"));
            record.put("addTime", new SimpleDateFormat(TIME).format(new Date()));
            record.put("borrowName", tender.get("name"));
            record.put("money", money.stripTrailingZeros().toPlainString());
            record.put("tenderStatusStr", "投标成功");
            user.list("autoTenders").add(0, record);
        }
    }

    /** One-click bidding: the smallest and largest single amount for a risk level. */
    static int[] oneKeyBounds(String riskLevel) {
        return "D".equals(riskLevel) ? new int[]{100, 500} : new int[]{50, 500};
    }

    /** The risk level (1 保守型 .. 4 激进型) that a questionnaire score gives. */
    static int riskLevel(int score) {
        return score <= 20 ? 1 : score <= 40 ? 2 : score <= 60 ? 3 : 4;
    }

    static Map<String, Object> evaluation(Store.User user) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("complete", false);
        result.put("evaluateYear", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        result.put("evaluateUsed", 0);
        Map<String, Object> evaluation = single(user, "riskEvaluation", result);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        if (!year.equals(evaluation.get("evaluateYear"))) {
            evaluation.put("evaluateYear", year);
            evaluation.put("evaluateUsed", 0);
        }
        return evaluation;
    }

    static void register(ApiServer server) {
        final Store store = server.store;

        // ---- automatic bidding ----
        // Common_HttpPath.URL_AUTOMATIC_BIDDING_SETTING_INFO: the user's rules, the tender types and the balance
        server.on("/member/investor/autoInvest/autodetail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> set = autoSet(user);
                List<String> chosen = Arrays.asList(String.valueOf(set.get("borrowTypes")).split(","));
                List<Map<String, Object>> types = new ArrayList<>();
                for (Map<String, Object> type : store.records("autoTenderTypes")) {
                    Map<String, Object> copy = new LinkedHashMap<>(type);
                    copy.put("enable", chosen.contains(String.valueOf(type.get("id"))) ? "1" : "0");
                    types.add(copy);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("autoSet", set);
                data.put("types", types);
                data.put("usableAmount", user.money("usableAccount").toPlainString());
                return ApiServer.ok(data);
            }
        });
        // URL_SYS_BORROW_CONFIG_DATA: the highest rate a borrow may have
        server.on("/index/sysBorrowConfigData.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("maxBorrowApr", maxBorrowApr(store));
                return ApiServer.ok(data);
            }
        });
        // URL_AUTOMATIC_BIDDING_SETTING_SAVE: checks and keeps the rules; on when the user has signed
        // the bank's password-free bidding, else the bank's signing page (isOpen 1, link)
        server.on("/member/investor/autoInvest/autodetailEdit.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal lowest = BigDecimal.ZERO;
                List<String> types = new ArrayList<>();
                for (String id : request.param("borrowTypes").split(",")) {
                    Map<String, Object> type = store.find("autoTenderTypes", "id", id.trim());
                    if (type == null) {
                        return ApiServer.fail("请至少选择一种投资产品");
                    }
                    types.add(id.trim());
                    lowest = lowest.max(number(type.get("lowestAccount")));
                }
                BigDecimal money = number(request.param("tenderAccount"));
                if (money == null || money.signum() <= 0) {
                    return ApiServer.fail("请输入投资金额");
                }
                if (money.compareTo(user.money("usableAccount")) > 0) {
                    return ApiServer.fail("投资金额超过可用金额");
                }
                if (money.compareTo(lowest) < 0) {
                    return ApiServer.fail("投标金额不能低于" + lowest.toPlainString() + "元");
                }
                if ("true".equals(request.param("borrowStyleEnable"))
                        && !request.param("borrowStyle").matches("[123](,[123])*")) {
                    return ApiServer.fail("请至少选择一种还款方式");
                }
                String refusal = checkRange(request, "timelimitMonth", "月标期限", 1, 36);
                refusal = refusal != null ? refusal : checkRange(request, "timelimitDay", "天标期限", 1, 999);
                refusal = refusal != null ? refusal : checkRange(request, "apr", "参考年回报率", 1, integer(maxBorrowApr(store), 24));
                if (refusal != null) {
                    return ApiServer.fail(refusal);
                }
                Map<String, Object> set = autoSet(user);
                for (String field : new String[]{"borrowStyleEnable", "borrowStyle", "timelimitMonthEnable", "timelimitMonthDown",
                        "timelimitMonthUp", "timelimitDayEnable", "timelimitDayDown", "timelimitDayUp", "aprEnable", "aprDown", "aprUp"}) {
                    set.put(field, request.param(field));
                }
                set.put("tenderAccount", money.stripTrailingZeros().toPlainString());
                set.put("borrowTypes", String.join(",", types));
                set.put("isFirstSet", "false");
                Map<String, Object> result = new LinkedHashMap<>();
                if (Boolean.parseBoolean(user.get("noPwdStatus"))) {
                    switchOn(store, user, set);
                    result.put("isOpen", 0);
                    result.put("link", "");
                } else {
                    result.put("isOpen", 1);
                    result.put("link", "http://bank.lending.example/autoTender/sign.html?userId=" + user.get("userId"));
                }
                return ApiServer.ok(result);
            }
        });
        // URL_AUTOMATIC_BIDDING_SETTING_UPDATA: switches the kept rules off (22) or on again (11)
        server.on("/member/autoInvest/modifyStatus.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (user.list("autoInvest").isEmpty() || !user.list("autoInvest").get(0).containsKey("isFirstSet")) {
                    return ApiServer.fail("您尚未设置自动投标");
                }
                Map<String, Object> set = autoSet(user);
                String status = request.param("status");
                if ("22".equals(status)) {
                    set.put("status", "22");
                    set.put("validRank", "");
                } else if ("11".equals(status) && Boolean.parseBoolean(user.get("noPwdStatus"))) {
                    switchOn(store, user, set);
                } else {
                    return ApiServer.fail("11".equals(status) ? "请先开通免密投标" : "状态有误");
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("link", "");
                return ApiServer.ok(result);
            }
        });
        // URL_AUTOMATIC_BIDDING_DETAILS: the bids the rules made, newest first
        server.on("/member/autoTender/myAutoTenderList.html", ApiServer.userList("autoTenders"));

        // ---- one-click bidding ----
        // URL_ONKEY_INVEST_DETAIL: balance, password-free bidding and the most bids at once
        server.on("/member/invest/onKeyInvestDetail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                int[] bounds = oneKeyBounds(request.param("riskLevel"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accountUsable", user.money("usableAccount"));
                data.put("bottomInvest", bounds[0]);
                data.put("topInvest", bounds[1]);
                data.put("noPwdStatus", Boolean.parseBoolean(user.get("noPwdStatus")));
                data.put("maxNumber", oneKeyMaxNumber(store));
                return ApiServer.ok(data);
            }
        });
        // URL_ONKEY_INVEST_MULTI: one bid of money on each of the first number tenders that the filters select
        server.on("/member/invest/investMulti.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (!Boolean.parseBoolean(user.get("noPwdStatus"))) {
                    return ApiServer.fail("请先开通免密投标");
                }
                BigDecimal money = number(request.param("money"));
                int count = integer(request.param("number"), 0);
                int[] bounds = oneKeyBounds(request.param("riskLevel"));
                if (money == null || money.compareTo(new BigDecimal(bounds[0])) < 0 || money.compareTo(new BigDecimal(bounds[1])) > 0) {
                    return ApiServer.fail("单笔投资金额应在" + bounds[0] + "-" + bounds[1] + "元之间");
                }
                if ("D".equals(request.param("riskLevel")) && money.remainder(new BigDecimal(100)).signum() != 0) {
                    return ApiServer.fail("保守型单笔投资金额为100的整数倍");
                }
                int most = oneKeyMaxNumber(store);
                if (count < 1 || count > most) {
                    return ApiServer.fail("投资数量应在1-" + most + "笔之间");
                }
                if (money.multiply(new BigDecimal(count)).compareTo(user.money("usableAccount")) > 0) {
                    return ApiServer.fail("您的可用余额不足");
                }
                List<Map<String, Object>> tenders = TenderApi.filter(store.records("tenders"), request);
                int success = 0;
                int fail = 0;
                for (Map<String, Object> tender : tenders.subList(0, Math.min(count, tenders.size()))) {
                    if (!open(store, tender, money)) {
                        fail++;
                        continue;
                    }
                    bid(store, user, tender, money, "一键投标");
                    success++;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("successCount", String.valueOf(success));
                data.put("failCount", String.valueOf(fail + count - Math.min(count, tenders.size())));
                return ApiServer.ok(data);
            }
        });
        // URL_BANK_NO_PWD_SET: the bank's page for signing password-free bidding
        server.on("/member/invest/bankNoPwdSet.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("link", "http://bank.lending.example/autoTender/sign.html?userId=" + user.get("userId"));
                return ApiServer.ok(data);
            }
        });

        // ---- articles: notices, help questions (and the hint tips of other screens) ----
        // URL_LIST / HINT_TIP_5: the articles of one kind (nid), paged; notices say whether the user read them
        server.on("/article/list.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                String nid = request.param("nid");
                List<Map<String, Object>> articles = new ArrayList<>();
                Store.User user = request.user();
                for (Map<String, Object> article : store.records("articles")) {
                    String kind = String.valueOf(article.get("nid"));
                    if (kind.equals(nid) || ("helpCenterAll".equals(nid) && HELP_NIDS.contains(kind))) {
                        Map<String, Object> copy = new LinkedHashMap<>(article);
                        copy.put("isRead", user != null && !ApiServer.where(user.list("readArticles"), "id",
                                String.valueOf(article.get("id"))).isEmpty() ? "1" : "0");
                        articles.add(copy);
                    }
                }
                return ApiServer.ok(ApiServer.paged(articles, request));
            }
        });
        // URL_DETAIL: one article; counts the click and marks it read for the signed-in user
        server.on("/article/detail.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> article = store.find("articles", "id", request.param("id"));
                if (article == null) {
                    return ApiServer.fail("文章不存在");
                }
                article.put("clicks", String.valueOf(integer(article.get("clicks"), 0) + 1));
                Store.User user = request.user();
                if (user != null && ApiServer.where(user.list("readArticles"), "id", request.param("id")).isEmpty()) {
                    Map<String, Object> read = new LinkedHashMap<>();
                    read.put("id", request.param("id"));
                    user.list("readArticles").add(read);
                }
                return ApiServer.ok(article);
            }
        });
        // URL_ACTIVE_AREA: the activities, paged
        server.on("/activity/activity_area.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> activities = store.records("activities");
                return ApiServer.ok(ApiServer.paged(activities, request));
            }
        });

        // CHECK_UPDATE (settings): the newest version when it is newer than the app's (guid: versionCode)
        server.on("/index/conVersion.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> newest = null;
                for (Map<String, Object> version : store.records("appVersions")) {
                    if (newest == null || integer(version.get("versionCode"), 0) > integer(newest.get("versionCode"), 0)) {
                        newest = version;
                    }
                }
                if (newest == null || integer(newest.get("versionCode"), 0) <= request.intParam("guid", 0)) {
                    return ApiServer.envelope("0", "当前已是最新版本", null);
                }
                return ApiServer.envelope("true".equals(String.valueOf(newest.get("isMust"))) ? "3" : "1", "有新版本", newest);
            }
        });

        // ---- private funds (host fundapp) ----
        // URL_PRIVATE_BANNER
        server.on("/api/finance/banner.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", store.records("privateBanners"));
                return ApiServer.ok(data);
            }
        });
        // URL_PRIVATE_GOODSLIST: the funds, paged (page, paramInt)
        server.on("/api/finance/goodsList.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> goods = store.records("privateGoods");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", ApiServer.page(goods, request));
                data.put("total", goods.size());
                return ApiServer.ok(data);
            }
        });
        // URL_PRIVATE_GOODS_DETIAL: one fund with its elements, features and manager
        server.on("/api/finance/goodsDetail.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> goods = store.find("privateGoods", "goodsId", request.param("goodsId"));
                return goods == null ? ApiServer.fail("产品不存在") : ApiServer.ok(goods);
            }
        });
        // URL_PRIVATE_IS_INVESTOR: whether the user confirmed being a qualified investor
        server.on("/api/member/isInvestor.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("isInvestor", Boolean.parseBoolean(user.get("privateInvestor")));
                return ApiServer.ok(data);
            }
        });
        // URL_PRIVATE_INVESTOR: the user confirms being a qualified investor
        server.on("/api/member/sureInvestor.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                user.info.put("privateInvestor", "true");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("sureInvestor", true);
                return ApiServer.ok(data);
            }
        });
        // URL_PRIVATE_EVALUATE: the user's risk assessment and the questionnaire's address
        server.on("/api/member/getEvaluate.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> evaluation = evaluation(user);
                Map<String, Object> data = new LinkedHashMap<>(evaluation);
                data.remove("evaluateYear");
                data.remove("evaluateUsed");
                data.put("evaluateCount", EVALUATIONS_PER_YEAR - integer(evaluation.get("evaluateUsed"), 0));
                data.put("totalEvaluateCount", String.valueOf(EVALUATIONS_PER_YEAR));
                data.put("riskAssessmentUrl", "http://fundapp.lending.example/special/riskAssessment/index.html?app=app");
                return ApiServer.ok(data);
            }
        });
        // URL_SET_EVALUATE (sent by the questionnaire page): the answers' score gives the risk level
        server.on("/api/member/setEvaluate.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                int score = integer(request.param("score"), -1);
                if (score < 0 || score > 100) {
                    return ApiServer.fail("请完成全部题目");
                }
                Map<String, Object> evaluation = evaluation(user);
                int used = integer(evaluation.get("evaluateUsed"), 0);
                if (used >= EVALUATIONS_PER_YEAR) {
                    return ApiServer.fail("本年度评测次数已用完");
                }
                int level = riskLevel(score);
                String[] names = {"保守型", "稳健型", "平衡型", "激进型"};
                String[] remarks = {"您的风险承受能力较低，适合投资低风险、收益稳定的产品。",
                        "您能承受一定的风险，适合投资中低风险的产品。",
                        "您能承受中等风险，适合投资风险与收益均衡的产品。",
                        "您能承受较高的风险，适合投资高风险、高收益的产品。"};
                evaluation.put("complete", true);
                evaluation.put("evaluateType", String.valueOf(level));
                evaluation.put("evaluateTypeText", names[level - 1]);
                evaluation.put("remark", remarks[level - 1]);
                evaluation.put("evaluateUsed", used + 1);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("evaluateType", String.valueOf(level));
                data.put("evaluateTypeText", names[level - 1]);
                return ApiServer.ok(data);
            }
        });
        // URL_GET_PRIVATE_TOKEN: a one-time token for the next booking
        server.on("/api/refreshToken.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> token = new LinkedHashMap<>();
                token.put("token", UUID.randomUUID().toString());
                store.records("privateTokens").add(token);
                return ApiServer.ok(token);
            }
        });
        // URL_GET_ABLEBOOK: whether the user may book the fund (the reason in msg when not)
        server.on("/api/member/ableBook.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> goods = store.find("privateGoods", "goodsId", request.param("goodsId"));
                String reason = goods == null ? "产品不存在"
                        : !"1".equals(String.valueOf(goods.get("isSellOut"))) ? "该产品已售罄"
                        : !Boolean.TRUE.equals(evaluation(user).get("complete")) ? "请先完成风险评测"
                        : !ApiServer.where(user.list("fundBookings"), "goodsId", request.param("goodsId")).isEmpty() ? "您已预约过该产品"
                        : null;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("ableBook", reason == null);
                return ApiServer.envelope("1", reason == null ? "可以预约" : reason, data);
            }
        });
        // GET_ACCOUNT_BASE: the name and mobile that prefill the booking
        server.on("/api/member/getAccountBase.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("person", user.get("realName"));
                data.put("mobile", user.get("mobilePhone"));
                return ApiServer.ok(data);
            }
        });
        // BOOK_FUND: books the fund for the user (person, mobile), with a token from URL_GET_PRIVATE_TOKEN
        server.on("/api/member/bookFund.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> tokens = ApiServer.where(store.records("privateTokens"), "token", request.param("token"));
                if (tokens.isEmpty()) {
                    return ApiServer.fail("页面已过期，请重新提交");
                }
                store.records("privateTokens").remove(tokens.get(0));
                Map<String, Object> goods = store.find("privateGoods", "goodsId", request.param("goodsId"));
                if (goods == null || !"1".equals(String.valueOf(goods.get("isSellOut")))) {
                    return ApiServer.fail("该产品已售罄");
                }
                if (request.param("person").length() < 2 || !request.param("mobile").matches("1\\d{10}")) {
                    return ApiServer.fail("请填写正确的姓名和手机号");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                if (!ApiServer.where(user.list("fundBookings"), "goodsId", request.param("goodsId")).isEmpty()) {
                    data.put("book", false);
                    return ApiServer.envelope("1", "您已预约过该产品", data);
                }
                Map<String, Object> booking = new LinkedHashMap<>();
                booking.put("goodsId", request.param("goodsId"));
                booking.put("person", request.param("person"));
                booking.put("mobile", request.param("mobile"));
                booking.put("addTime", new SimpleDateFormat(TIME).format(new Date()));
                user.list("fundBookings").add(booking);
                data.put("book", true);
                return ApiServer.ok(data);
            }
        });
    }
}
