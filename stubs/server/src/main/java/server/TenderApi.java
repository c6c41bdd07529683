/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of
 * moneymanagement's tenders, bonds and buying.
 *
 * Tenders are the shared "tenders" (list fields), each with more detail in "tenderDetails" (by id:
 * the borrower's userId, texts, and opensInSeconds for a tender whose sale opens later) and its
 * investment records in "tenderRecords" (by borrowId); borrowers are "borrowers" (by userId: the
 * borrower's info, checks and statistics). Credit rights for sale (bonds) are the shared "credits",
 * with more detail in "creditDetails" (by id: copies, prices, the creditor and the original
 * tender), their repayments in "creditRepayments" and their transfers in "creditTransfers" (by
 * creditId). The calculator works on these tenders and, opened from the old systems' details, on
 * "childTenders" and "jsd3Tenders". A purchase is checked (minimum, remaining, balance) and handed
 * to the bank page (a link) as an unpaid order in the user's "tenderOrders" or "creditOrders"; the
 * bank's answer never reaches this server, so an order stays unpaid and the balance and the tender
 * stay as they were.
 */
package server;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.UserApi;

final class TenderApi {
    /** Risk test results the list may filter by, each allowing tenders up to its riskLevel. */
    private static final String RISK_GRADES = "DZG";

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
                    || !riskAllows(request.param("riskLevel"), tender.get("riskLevel"))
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

    /** A risk grade (D 保守型, Z 平衡型, G 进取型) allows riskLevel 1, up to 2, up to 3; other values must equal it. */
    private static boolean riskAllows(String wanted, Object riskLevel) {
        int grade = wanted.length() == 1 ? RISK_GRADES.indexOf(wanted) : -1;
        if (grade < 0) {
            return matches(wanted, "", riskLevel);
        }
        return Integer.parseInt(String.valueOf(riskLevel)) <= grade + 1;
    }

    static BigDecimal num(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    /** An amount the app sent ("500", "500.0", "500.00"), or null when it is not a positive amount. */
    private static BigDecimal amount(String text) {
        if (!text.trim().matches("\\d+(\\.\\d+)?")) {
            return null;
        }
        BigDecimal value = new BigDecimal(text.trim());
        return value.signum() > 0 ? value : null;
    }

    private static Map<String, Object> byId(Store store, String collection, String field, String id) {
        Map<String, Object> record = store.find(collection, field, id);
        return record == null ? new LinkedHashMap<String, Object>() : record;
    }

    private static BigDecimal remaining(Map<String, Object> tender) {
        return num(tender.get("account")).subtract(num(tender.get("accountYes"))).max(BigDecimal.ZERO);
    }

    /** The sale's opening time (millis) while it lies ahead, else 0 (bidding, ServiceApi, asks it too). */
    static long opensAt(Store store, Map<String, Object> tender) {
        Object fixedTime = byId(store, "tenderDetails", "id", String.valueOf(tender.get("id"))).get("fixedTime");
        long at = fixedTime == null ? 0L : Long.parseLong(String.valueOf(fixedTime));
        return at > System.currentTimeMillis() ? at : 0L;
    }

    /** The status text from the state: sold out, not yet on sale, or the tender's own. */
    private static String status(Store store, Map<String, Object> tender) {
        if (remaining(tender).signum() == 0) {
            return "已售罄";
        }
        return opensAt(store, tender) > 0 ? "即将开售" : String.valueOf(tender.get("borrowStatusStr"));
    }

    /** The interest of an investment: by day over 365 days, 等额本息 (style 1) by month, else simple by month. */
    static BigDecimal interest(BigDecimal money, Map<String, Object> tender) {
        BigDecimal rate = num(tender.get("apr")).divide(new BigDecimal("100"), MathContext.DECIMAL64);
        int term = Integer.parseInt(String.valueOf(tender.get("timeLimit")));
        BigDecimal interest;
        if ("1".equals(String.valueOf(tender.get("borrowTimeType")))) {
            interest = money.multiply(rate).multiply(new BigDecimal(term)).divide(new BigDecimal("365"), MathContext.DECIMAL64);
        } else if ("1".equals(String.valueOf(tender.get("style")))) {
            BigDecimal monthly = rate.divide(new BigDecimal("12"), MathContext.DECIMAL64);
            BigDecimal factor = BigDecimal.ONE.add(monthly).pow(term, MathContext.DECIMAL64);
            BigDecimal payment = money.multiply(monthly).multiply(factor).divide(factor.subtract(BigDecimal.ONE), MathContext.DECIMAL64);
            interest = payment.multiply(new BigDecimal(term)).subtract(money);
        } else {
            interest = money.multiply(rate).multiply(new BigDecimal(term)).divide(new BigDecimal("12"), MathContext.DECIMAL64);
        }
        return interest.setScale(2, RoundingMode.DOWN);
    }

    /** What the buy screen's figures come from: the cash red packet (1 yuan per 100) and voucher (5 per 100) this amount may use. */
    private static Map<String, Object> quote(Store.User user, Map<String, Object> tender, BigDecimal money, boolean useVoucher, boolean useRedPacket) {
        BigDecimal hundreds = new BigDecimal(money.divideToIntegralValue(new BigDecimal("100")).toBigInteger());
        BigDecimal srAccount = user.money("sRedPack").min(hundreds).setScale(0, RoundingMode.DOWN);
        BigDecimal mdAccount = user.money("dRedPack").min(hundreds.multiply(new BigDecimal("5"))).setScale(0, RoundingMode.DOWN);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accountBalance", useRedPacket ? money.subtract(srAccount) : money);
        data.put("srAccount", srAccount.intValue());
        data.put("mdAccount", mdAccount);
        data.put("interest", interest(useVoucher ? money.add(mdAccount) : money, tender));
        data.put("petCardAccount", 0);
        return data;
    }

    /** Why the user may not put this amount into the tender, or null when the amount passes. */
    private static String refusal(Store store, Store.User user, Map<String, Object> tender, BigDecimal money, boolean useRedPacket) {
        if (tender.isEmpty()) {
            return "该标不存在";
        }
        BigDecimal remaining = remaining(tender);
        BigDecimal lowest = num(tender.get("lowestAccount"));
        if (remaining.signum() == 0) {
            return "该标已售罄";
        }
        if (opensAt(store, tender) > 0) {
            return "该标尚未开售";
        }
        if (money == null) {
            return "请输入正确的投资金额";
        }
        if (money.compareTo(lowest) < 0 && money.compareTo(remaining) != 0) {
            return "投资金额不能低于起投金额" + lowest.toPlainString() + "元";
        }
        if (money.compareTo(remaining) > 0) {
            return "投资金额不能大于剩余可投金额" + remaining.toPlainString() + "元";
        }
        BigDecimal pay = num(quote(user, tender, money, false, useRedPacket).get("accountBalance"));
        if (pay.compareTo(user.money("usableAccount")) > 0) {
            return "您的可用余额不足";
        }
        return null;
    }

    /** An unpaid order handed to the bank page; answers {link} as the buy screens read it. */
    private static Map<String, Object> order(Request request, Store store, String list, Map<String, Object> order) {
        String orderNo = "T" + store.nextId();
        order.put("orderNo", orderNo);
        order.put("status", "0");
        order.put("statusStr", "待银行确认");
        order.put("addTime", System.currentTimeMillis());
        request.user().list(list).add(order);
        return ApiServer.ok(MoneyApi.link(MoneyApi.bankPage(request, list, orderNo)));
    }

    /** The tender detail as MoneyManage_Bean_TenderDetail reads it (numbers where the bean has numbers). */
    private static Map<String, Object> detail(Store store, Map<String, Object> tender) {
        Map<String, Object> more = byId(store, "tenderDetails", "id", String.valueOf(tender.get("id")));
        Map<String, Object> borrow = new LinkedHashMap<>(more);
        borrow.remove("fixedTime");
        borrow.remove("opensInSeconds");
        borrow.put("id", Integer.parseInt(String.valueOf(tender.get("id"))));
        borrow.put("name", tender.get("name"));
        borrow.put("type", Integer.parseInt(String.valueOf(tender.get("type"))));
        borrow.put("apr", num(tender.get("apr")));
        borrow.put("creditLevel", tender.get("creditLevel"));
        borrow.put("borrowTimeType", Integer.parseInt(String.valueOf(tender.get("borrowTimeType"))));
        borrow.put("timeLimit", Integer.parseInt(String.valueOf(tender.get("timeLimit"))));
        borrow.put("account", num(tender.get("account")));
        borrow.put("accountYes", num(tender.get("accountYes")));
        borrow.put("scales", num(tender.get("accountYes")).multiply(new BigDecimal("100")).divide(num(tender.get("account")), 2, RoundingMode.DOWN));
        borrow.put("lowestAccount", num(tender.get("lowestAccount")));
        borrow.put("repayStr", tender.get("repayStr"));
        borrow.put("isSwingout", tender.get("isSwingout"));
        borrow.put("tenderTimes", String.valueOf(ApiServer.where(store.records("tenderRecords"), "borrowId", String.valueOf(tender.get("id"))).size()));
        borrow.put("borrowStatusStr", status(store, tender));
        long opensAt = opensAt(store, tender);
        borrow.put("fixedTime", opensAt > 0 ? String.valueOf(opensAt) : "");
        borrow.put("currentTime", System.currentTimeMillis());
        return borrow;
    }

    private static Map<String, Object> credit(Store store, String id) {
        Map<String, Object> credit = store.find("credits", "id", id);
        if (credit == null) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<>(credit);
        out.putAll(byId(store, "creditDetails", "id", id));
        return out;
    }

    private static boolean isMortgage(Map<String, Object> credit) {
        String type = String.valueOf(credit.get("borrowType"));
        return type.equals("113") || type.equals("115");
    }

    /** The copies a user may buy: what is left, and for a copies credit what the balance covers. */
    private static int maxCanBuy(Store.User user, Map<String, Object> credit) {
        int left = num(credit.get("creditCopies")).intValue() - num(credit.get("sellCopies")).intValue();
        BigDecimal price = num(credit.get("price"));
        int covered = price.signum() == 0 ? left : user.money("usableAccount").divideToIntegralValue(price).intValue();
        return Math.max(0, isMortgage(credit) ? Math.min(left, covered) : left);
    }

    /** The calculator: {interest} of money in tender id of the collection. */
    private static Api calculator(final Store store, final String tenders) {
        return new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> tender = store.find(tenders, "id", request.param("id"));
                BigDecimal money = amount(request.param("money"));
                if (tender == null) {
                    return ApiServer.fail("该标不存在");
                }
                if (money == null) {
                    return ApiServer.fail("请输入正确的投资金额");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("interest", interest(money, tender).toPlainString());
                return ApiServer.ok(data);
            }
        };
    }

    static void register(ApiServer server) {
        final Store store = server.store;
        // sales that open later: opensInSeconds from the server's start
        for (Map<String, Object> more : store.records("tenderDetails")) {
            if (more.containsKey("opensInSeconds")) {
                more.put("fixedTime", String.valueOf(System.currentTimeMillis() + 1000L * Long.parseLong(String.valueOf(more.get("opensInSeconds")))));
            }
        }
        // Common_HttpPath.URL_INVEST_LIST: filtered, paged tenders, the status from the state
        server.on("/invest/investList.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> tenders = filter(store.records("tenders"), request);
                List<Map<String, Object>> page = new ArrayList<>();
                for (Map<String, Object> tender : ApiServer.page(tenders, request)) {
                    Map<String, Object> item = new LinkedHashMap<>(tender);
                    item.put("remainAccount", remaining(tender).toPlainString());
                    item.put("borrowStatusStr", status(store, tender));
                    page.add(item);
                }
                return ApiServer.ok(ApiServer.dataList(page, tenders.size()));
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
                data.put("caList", ApiServer.paged(credits, request));
                data.put("creditAble", String.valueOf(request.user() != null));
                data.put("tenderCount", "20");
                return ApiServer.ok(data);
            }
        });
        // INVEST_BORROW_DETAIL_LIST: {borrow} of tender id
        server.on("/invest/investBorrowDetailList.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> tender = store.find("tenders", "id", request.param("id"));
                if (tender == null) {
                    return ApiServer.fail("该标不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("borrow", detail(store, tender));
                return ApiServer.ok(data);
            }
        });
        // INVEST_BORROW_USER_INFO: {userInfo, uca} of the borrower of tender bId
        server.on("/invest/getUserInfo.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Object userId = byId(store, "tenderDetails", "id", request.param("bId")).get("userId");
                Map<String, Object> borrower = userId == null ? null : store.find("borrowers", "userId", String.valueOf(userId));
                if (borrower == null) {
                    return ApiServer.fail("未找到借款人信息");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userInfo", borrower.get("userInfo"));
                data.put("uca", borrower.get("uca"));
                return ApiServer.ok(data);
            }
        });
        // INVEST_STATISTIC_INFO: the borrowing and repayment statistics of borrower userId
        server.on("/credit/index/creditStatisticInfo.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> borrower = store.find("borrowers", "userId", request.param("userId"));
                if (borrower == null) {
                    return ApiServer.fail("未找到相关信息");
                }
                Map<String, Object> data = new LinkedHashMap<>(borrower);
                data.remove("userInfo");
                data.remove("uca");
                return ApiServer.ok(data);
            }
        });
        // INVEST_TENDER_LIST: paged investment records of tender id
        server.on("/invest/detailTenderForJson.html", ApiServer.recordsOf(store, "tenderRecords", "borrowId"));
        // INVEST_TENDER_CALCULATE, and for the old systems' tenders INVEST_TENDER_CALCULATE_4 and JSD_3_TENDER_CALCULATE
        server.on("/jsdmobile/project_calc_interest.html", calculator(store, "tenders"));
        server.on("/old/jsdmobile/investCalcInterest.html", calculator(store, "childTenders"));
        server.on("/old3/member/jsdmobile/investCalcInterest.html", calculator(store, "jsd3Tenders"));
        // INVEST_BORROW_DETAIL: the buy screen's {account, borrow, red packet totals} of tender id
        server.on("/invest/borrowDetail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> tender = store.find("tenders", "id", request.param("id"));
                if (tender == null) {
                    return ApiServer.fail("该标不存在");
                }
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("userId", Integer.parseInt(user.get("userId")));
                account.put("accountUsableStr", user.money("usableAccount").setScale(2, RoundingMode.DOWN).toPlainString());
                account.put("rechargeUsable", user.money("usableAccount"));
                Map<String, Object> borrow = new LinkedHashMap<>();
                for (String field : new String[]{"id", "type", "account", "accountYes", "lowestAccount", "borrowTimeType", "timeLimit", "style"}) {
                    borrow.put(field, num(tender.get(field)).intValue());
                }
                borrow.put("name", tender.get("name"));
                borrow.put("apr", num(tender.get("apr")));
                borrow.put("scales", num(tender.get("accountYes")).multiply(new BigDecimal("100")).divide(num(tender.get("account")), 0, RoundingMode.DOWN));
                borrow.put("pwdStatus", 0);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("account", account);
                data.put("borrow", borrow);
                data.put("isLogin", "true");
                data.put("petCardUsable", 0);
                data.put("rpStaticTotal", user.money("sRedPack").intValue());
                data.put("rpDynamicTotal", user.money("dRedPack").intValue());
                return ApiServer.ok(data);
            }
        });
        // INVEST_RP_PET_CARD_MONEY: the payment, red packet, voucher and interest of money in borrowId
        server.on("/invest/tender/rpPetCardMoney.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> tender = byId(store, "tenders", "id", request.param("borrowId"));
                BigDecimal money = amount(request.param("money"));
                boolean useRedPacket = request.param("isUseRpStatic").equals("Y");
                String refusal = refusal(store, user, tender, money, useRedPacket);
                if (refusal != null) {
                    return ApiServer.fail(refusal);
                }
                return ApiServer.ok(quote(user, tender, money, request.param("isUseRpDynamic").equals("Y"), useRedPacket));
            }
        });
        // INVEST_TENDER_BUY: money into tender id, an unpaid order for the bank page
        server.on("/invest/tender.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (!"1".equals(user.get("thirdPartyIsOpen"))) {
                    return ApiServer.fail("请先开通银行存管账户");
                }
                Map<String, Object> tender = byId(store, "tenders", "id", request.param("id"));
                BigDecimal money = amount(request.param("money"));
                boolean useRedPacket = request.param("srAccountUse").equals("Y");
                String refusal = refusal(store, user, tender, money, useRedPacket);
                if (refusal != null) {
                    return ApiServer.fail(refusal);
                }
                Map<String, Object> quote = quote(user, tender, money, request.param("mdAccountUse").equals("Y"), useRedPacket);
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("borrowId", tender.get("id"));
                order.put("borrowName", tender.get("name"));
                order.put("money", money.setScale(2, RoundingMode.DOWN));
                order.put("payMoney", quote.get("accountBalance"));
                order.put("srAccount", useRedPacket ? quote.get("srAccount") : 0);
                order.put("mdAccount", request.param("mdAccountUse").equals("Y") ? quote.get("mdAccount") : BigDecimal.ZERO);
                return order(request, store, "tenderOrders", order);
            }
        });
        // INVEST_ACCOUNT_BY_BID: whether the user's account may invest (type 114 tenders)
        server.on("/invest/getInvestAccountByBid.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                boolean open = "1".equals(user.get("thirdPartyIsOpen"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("canHandle", open);
                data.put("resultMsg", open ? "" : "请先开通银行存管账户");
                return ApiServer.ok(data);
            }
        });
        registerCredits(server);
    }

    private static void registerCredits(ApiServer server) {
        final Store store = server.store;
        // BONDS_TENDER_DETAILS: {creditAble, tenderCount, creditDetail, assignment} of credit id
        server.on("/main/finance/creditIndexDetails.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> credit = credit(store, request.param("id"));
                if (credit == null) {
                    return ApiServer.fail("该债权不存在");
                }
                int total = num(credit.get("creditCopies")).intValue();
                int sold = num(credit.get("sellCopies")).intValue();
                Map<String, Object> assignment = new LinkedHashMap<>(credit);
                assignment.remove("creditor");
                assignment.remove("tender");
                assignment.put("id", Integer.parseInt(String.valueOf(credit.get("id"))));
                assignment.put("remainCopies", String.valueOf(total - sold));
                assignment.put("caScales", sold == total ? "1" : new BigDecimal(sold).divide(new BigDecimal(total), 2, RoundingMode.DOWN).toPlainString());
                Map<String, Object> next = new LinkedHashMap<>();
                next.put("nextRepaymentTime", credit.get("nextRepaymentTime"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("creditAble", request.user() != null);
                data.put("tenderCount", "20");
                data.put("creditDetail", next);
                data.put("assignment", assignment);
                return ApiServer.ok(data);
            }
        });
        // BONDS_JSON_CREDITINFO: the creditor of credit id
        server.on("/credit/index/creditJsonCa.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> credit = credit(store, request.param("id"));
                return credit == null || credit.get("creditor") == null ? ApiServer.fail("该债权不存在") : ApiServer.ok(credit.get("creditor"));
            }
        });
        // BONDS_JSON_TEND: {tender} the original investment of credit id
        server.on("/credit/index/creditJsonTend.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> credit = credit(store, request.param("id"));
                if (credit == null || credit.get("tender") == null) {
                    return ApiServer.fail("该债权不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("tender", credit.get("tender"));
                return ApiServer.ok(data);
            }
        });
        // BONDS_JSON_REPAYMENT: {data: page} of the repayments of credit id
        server.on("/credit/index/creditJsonRepayment.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("data", ApiServer.paged(ApiServer.where(store.records("creditRepayments"), "creditId", request.param("id")), request));
                return ApiServer.ok(data);
            }
        });
        // BONDS_JSON_TRANSFERLIST: paged transfers of credit id
        server.on("/credit/index/creditJsonCreditLog.html", ApiServer.recordsOf(store, "creditTransfers", "creditId"));
        // BONDS_CREDIT_INFO: the buy screens' figures of cops copies of credit id
        server.on("/credit/index/creditBuyJson.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> credit = credit(store, request.param("id"));
                if (credit == null) {
                    return ApiServer.fail("该债权不存在");
                }
                int cops = Math.max(1, request.intParam("cops", 1));
                int left = num(credit.get("creditCopies")).intValue() - num(credit.get("sellCopies")).intValue();
                BigDecimal copies = new BigDecimal(cops);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", Integer.parseInt(String.valueOf(credit.get("id"))));
                data.put("cops", cops);
                data.put("creditCopies", num(credit.get("creditCopies")).intValue());
                data.put("sellCopies", num(credit.get("sellCopies")).intValue());
                data.put("ableCopies", left);
                data.put("maxCpos", left);
                data.put("maxCanBuyCops", maxCanBuy(user, credit));
                data.put("price", num(credit.get("price")));
                data.put("unitPrice", num(credit.get("price")));
                data.put("creditPrice", num(credit.get("price")).multiply(copies));
                data.put("collectionTotal", num(credit.get("collectionTotal")).multiply(copies));
                data.put("haveInsterest", num(credit.get("haveInsterest")).multiply(copies));
                data.put("transferInterest", num(credit.get("haveInsterest")).multiply(copies));
                data.put("usableAccount", user.money("usableAccount"));
                data.put("disaccount", user.money("usableAccount").toPlainString());
                return ApiServer.ok(data);
            }
        });
        // BONDS_CREDIT_BUY: cops copies of credit id, an unpaid order for the bank page
        server.on("/credit/index/creditBuy.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> credit = credit(store, request.param("id"));
                if (credit == null) {
                    return ApiServer.fail("该债权不存在");
                }
                int cops = request.intParam("cops", 0);
                int left = num(credit.get("creditCopies")).intValue() - num(credit.get("sellCopies")).intValue();
                BigDecimal pay = num(credit.get("price")).multiply(new BigDecimal(cops));
                if (!"1".equals(user.get("thirdPartyIsOpen"))) {
                    return ApiServer.fail("请先开通银行存管账户");
                }
                if (left <= 0) {
                    return ApiServer.fail("该债权已售罄");
                }
                if (cops < 1 || cops > left) {
                    return ApiServer.fail("购买份数须在1到" + left + "份之间");
                }
                if (pay.compareTo(user.money("usableAccount")) > 0) {
                    return ApiServer.fail("您的可用余额不足");
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("creditId", credit.get("id"));
                order.put("borrowName", credit.get("borrowName"));
                order.put("copies", cops);
                order.put("money", pay);
                return order(request, store, "creditOrders", order);
            }
        });
    }
}
