/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of jsdthree, jsdfour and the common web, gesture and payment screens.
 *
 * 3.0 ("old3/" paths): tenders "jsd3Tenders" (by product type "jsd3ProductTypes") take their
 * invested amount, progress, count and status from their investment records "jsd3TenderRecords"
 * (by borrowId). Money is the user's old3UsableAccount and the 3.0 account record of ChildMoneyApi
 * ("childAccounts" level 3: freezeTotal, sRedPack cash red packets, dRedPack coupons); the trade
 * password is checked as ChildUserApi keeps it; a tender with pwdStatus 1 also needs its
 * orientationPwd. A purchase freezes the money paid (the amount less the red packets used), adds a
 * fund record and the user's investment ("childInvests" level 3, as the child module lists them).
 * Bank cards are the user's "childBankCards" of level 3. A recharge is an order in the user's
 * "jsd3Recharges" handed to the payment page (modes "jsd3RechargeModes"); the payment stand-ins
 * never pay, so an order stays "55" (in process). When the bank's notice has marked an order "00"
 * (tests do that in the store), the next result query credits the balance once.
 *
 * 4.0 ("old/" paths, balance old4UsableAccount): credit rights for sale are ChildTenderApi's
 * "childCredits" with their detail in "jsd4CreditDetails" (by id: copies, price and value a copy,
 * periods, texts); their purchases are "jsd4CreditLogs" (by creditId), which give the copies sold.
 * A purchase checks the trade password, the copies left and the balance, takes the price from the
 * balance, adds a fund record, a purchase record and the user's bought credit ("childCreditsIn").
 * The user's transferable credits are ChildTenderApi's "childMaySwingoutTenders" and
 * "childMaySwingoutCredits", with their detail in the user's "jsd4SwingoutDetails" (by id: detail,
 * borrow); selling one at a coefficient of CreditVipApi.DISCOUNTS moves it to the transfers under
 * way ("childSwingouts", with the parts ca (status "00"), borrow, tender, creditDetail and where it
 * came from), and recalling a transfer moves it back. A recharge is an order in the user's
 * "jsd4Recharges" for the bank's web page, which never pays (see above).
 *
 * The payment page (commonmodule's UserRechargeUtils and PayLibrary_Activity): a payment token is
 * handed out once per request (the user's "payTokens") and used up by the recharge order it
 * opens; the order ("walletRecharges": tradeNumber, money, payType, status "0" unpaid) goes to
 * the bank page, which never pays, so it stays unpaid and the balance stays as it was.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.UserApi;

final class WebPayApi {
    static final String OLD3_BALANCE = "old3UsableAccount";
    static final String OLD4_BALANCE = "old4UsableAccount";
    /** The bank's recharge page and the page it returns to when it is done. */
    static final String BANK_RECHARGE_PAGE = "http://bank.depository.example/recharge/gateway.html";
    static final String RECHARGE_RETURN_PAGE = "http://apkinvest.lending.example/old/member/recharge/rechargeReturn.html";
    /** Result states of a recharge order, as the recharge screens read them. */
    static final String PAID = "00";
    static final String IN_PROCESS = "55";
    /** The version of the 3.0 product types ("jsd3ProductTypes"). */
    static final int PRODUCT_TYPES_VERSION = 1;

    private WebPayApi() {
    }

    /** A 3.0 tender as the app's beans read it: invested amount, progress (whole percent), count and status from its records. */
    static Map<String, Object> tender3(Store store, Map<String, Object> seeded) {
        Map<String, Object> tender = new LinkedHashMap<>(seeded);
        tender.remove("orientationPwd");
        BigDecimal yes = BigDecimal.ZERO;
        List<Map<String, Object>> records = ApiServer.where(store.records("jsd3TenderRecords"), "borrowId", String.valueOf(seeded.get("id")));
        for (Map<String, Object> record : records) {
            yes = yes.add(ChildMoneyApi.num(record, "account"));
        }
        BigDecimal account = ChildMoneyApi.num(seeded, "account");
        tender.put("accountYes", yes.intValue());
        tender.put("scales", account.signum() == 0 ? 0 : yes.multiply(BigDecimal.valueOf(100)).divide(account, 0, RoundingMode.DOWN).intValue());
        tender.put("tenderTimes", String.valueOf(records.size()));
        tender.put("borrowStatusStr", yes.compareTo(account) >= 0 ? "已售罄" : "立即投资");
        tender.put("currentTime", System.currentTimeMillis());
        return tender;
    }

    static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The user's recharge order of a list by trade number, or null. */
    static Map<String, Object> order(Store.User user, String list, String tradeNo) {
        List<Map<String, Object>> found = ApiServer.where(user.list(list), "tradeNo", tradeNo);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The order's state; a paid ("00") order credits the balance of its level once. */
    static Map<String, Object> rechargeResult(Store store, Store.User user, Map<String, Object> order, String level) {
        if (PAID.equals(order.get("tradeStatus")) && !"true".equals(String.valueOf(order.get("credited")))) {
            BigDecimal amount = ChildMoneyApi.num(order, "amount");
            ChildMoneyApi.addToUser(user, ChildMoneyApi.usableField(level), amount);
            ChildMoneyApi.fundRecord(store, user, level, "recharge", "充值", 1, amount);
            order.put("credited", "true");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tradeNo", order.get("tradeNo"));
        data.put("tradeStatus", order.get("tradeStatus"));
        return data;
    }

    /** tradeNo -> {tradeStatus} of the user's recharge order of a list and level. */
    static Api rechargeResult(final Store store, final String list, final String level) {
        return new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> order = order(user, list, request.param("tradeNo"));
                return order == null ? ApiServer.fail("订单不存在") : ApiServer.ok(rechargeResult(store, user, order, level));
            }
        };
    }

    /** A money amount cut (not rounded) to two decimals. */
    static BigDecimal cut(BigDecimal value) {
        return value.setScale(2, RoundingMode.DOWN);
    }

    /** The copies of a 4.0 credit sold so far (its purchase records). */
    static int soldCopies(Store store, String creditId) {
        int sold = 0;
        for (Map<String, Object> log : ApiServer.where(store.records("jsd4CreditLogs"), "creditId", creditId)) {
            sold += ChildMoneyApi.num(log, "buyCopies").intValue();
        }
        return sold;
    }

    /** The copies of a credit the user may buy: what is left, at most what the balance pays for. */
    static int maxCopies(Store store, Store.User user, Map<String, Object> detail) {
        int left = ChildMoneyApi.num(detail, "creditCopies").intValue() - soldCopies(store, String.valueOf(detail.get("id")));
        BigDecimal price = ChildMoneyApi.num(detail, "price");
        int covered = price.signum() == 0 ? left : user.money(OLD4_BALANCE).divide(price, 0, RoundingMode.DOWN).intValue();
        return Math.max(0, Math.min(left, covered));
    }

    /** The user's transferable record (original investment or bought credit) with that id, and the list it is in; null when none. */
    static Object[] transferable(Store.User user, String id) {
        for (String list : new String[]{"childMaySwingoutTenders", "childMaySwingoutCredits"}) {
            List<Map<String, Object>> found = ApiServer.where(user.list(list), "id", id);
            if (!found.isEmpty()) {
                return new Object[]{list, found.get(0)};
            }
        }
        return null;
    }

    static void register(ApiServer server) {
        final Store store = server.store;

        // ---- 3.0 tenders ----
        // JSD_3_INVEST_INDEX: the product types, or no data when the app's cached version is the current one
        server.on("/old3/member/invest/dynamicAllocation/investIndex.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                if (request.intParam("version", 0) == PRODUCT_TYPES_VERSION) {
                    return ApiServer.ok(null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("version", PRODUCT_TYPES_VERSION);
                data.put("products", store.records("jsd3ProductTypes"));
                return ApiServer.ok(data);
            }
        });
        // JSD_3_INVEST_LIST: the tenders of one type, paged, with the server's time
        server.on("/old3/member/invest/investList.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                List<Map<String, Object>> tenders = new ArrayList<>();
                for (Map<String, Object> tender : ApiServer.where(store.records("jsd3Tenders"), "type", request.param("type"))) {
                    tenders.add(tender3(store, tender));
                }
                Map<String, Object> data = ApiServer.paged(tenders, request);
                data.put("currentTime", System.currentTimeMillis());
                return ApiServer.ok(data);
            }
        });
        // JSD_3_INVEST_BORROW_DETAIL_LIST: one tender (id) as {borrow}
        server.on("/old3/member/invest/investBorrowDetail.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> tender = store.find("jsd3Tenders", "id", request.param("id"));
                if (tender == null) {
                    return ApiServer.fail("标的不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("borrow", tender3(store, tender));
                return ApiServer.ok(data);
            }
        });
        // JSD_3_DETAIL_TENDER_FOR_JSON: the investment records of one tender (id), paged
        server.on("/old3/member/invest/detailTenderList.html", ApiServer.recordsOf(store, "jsd3TenderRecords", "borrowId"));
        // JSD_3_BORROW_DETAIL: the buy screen's tender (borrowId), the user's balance and red packets
        server.on("/old3/member/invest/investPageData.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> seeded = store.find("jsd3Tenders", "id", request.param("borrowId"));
                if (seeded == null) {
                    return ApiServer.fail("标的不存在");
                }
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("userId", user.get("userId"));
                account.put("accountUsableStr", ChildMoneyApi.money(user.money(OLD3_BALANCE)));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("account", account);
                data.put("borrow", tender3(store, seeded));
                data.put("isLogin", "1");
                data.put("rpStaticTotal", ChildTenderApi.usablePacket(user, "3", "sRedPack", new BigDecimal(Integer.MAX_VALUE)).intValue());
                data.put("rpDynamicTotal", ChildTenderApi.usablePacket(user, "3", "dRedPack", new BigDecimal(Integer.MAX_VALUE)).intValue());
                return ApiServer.ok(data);
            }
        });
        // JSD_3_RP_PET_CARD_MONEY: what an amount costs with or without red packets and what it earns
        server.on("/old3/member/invest/tender/rpPetCardMoney.html", ChildTenderApi.packetCost(store, "jsd3Tenders", "3"));
        // JSD_3_TENDER: buy (id, money, paypwd MD5 upper case, orientationPwd, srAccountUse/mdAccountUse "Y"/"N")
        server.on("/old3/member/invest/tender.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> seeded = store.find("jsd3Tenders", "id", request.param("id"));
                if (seeded == null) {
                    return ApiServer.fail("标的不存在");
                }
                Map<String, Object> tender = tender3(store, seeded);
                BigDecimal money = number(request.param("money"));
                if (money == null) {
                    return ApiServer.fail("请输入投资金额");
                }
                String refusal = ChildTenderApi.takePurchase(store, user, request, "3", seeded, tender, money, true);
                if (refusal != null) {
                    return ApiServer.fail(refusal);
                }
                String mobile = user.get("mobilePhone");
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", String.valueOf(store.nextId()));
                record.put("borrowId", seeded.get("id"));
                record.put("userId", user.get("userId"));
                record.put("tenderUserName", ChildUserApi.masked(mobile));
                record.put("addTime", ChildMoneyApi.now());
                record.put("account", money);
                record.put("tenderType", 1);
                store.records("jsd3TenderRecords").add(0, record);
                ChildTenderApi.addInvestment(store, user, "3", "jsd3ProductTypes", seeded, tender3(store, seeded).get("scales"), money);
                return ChildTenderApi.invested(user, "3", money);
            }
        });

        // ---- 3.0 bank cards and recharge ----
        // JSD_3_BANK_CARD: type "bankList" (or neither type nor id, as the card form asks) lists the user's 3.0 cards;
        // an id without type deletes that card
        server.on("/old3/member/user/myBankCard/bankCardList.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (!"bankList".equals(request.param("type")) && !request.param("id").isEmpty()) {
                    Map<String, Object> card = ChildMoneyApi.byId(user, "childBankCards", "3", request.param("id"));
                    if (card == null) {
                        return ApiServer.fail("银行卡不存在");
                    }
                    user.list("childBankCards").remove(card);
                    return ApiServer.envelope("1", "删除银行卡成功", String.valueOf(ChildMoneyApi.records(user, "childBankCards", "3").size()));
                }
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Map<String, Object> card : ChildMoneyApi.records(user, "childBankCards", "3")) {
                    cards.add(ChildMoneyApi.card(card));
                }
                return ApiServer.ok(cards);
            }
        });
        // JSD_3_RED_USE_RULE: the recharge tip (nid "chongzhi") as {dataList}
        server.on("/old3/article/articleDetail.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                return ApiServer.ok(ChildMoneyApi.tip(store, request.param("nid")));
            }
        });
        // JSD_3_RECHARGE_MODE: the payment modes (client)
        server.on("/old3/recharge/payInterfaceType.html", ApiServer.records(store, "jsd3RechargeModes"));
        // JSD_3_DO_RECHARGE: rechargeAmount, interfaceValue -> a new order and what its payment page needs
        server.on("/old3/member/recharge/doRecharge.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal amount = ChildMoneyApi.amount(request.param("rechargeAmount"));
                if (amount == null) {
                    return ApiServer.fail("充值金额必须大于0");
                }
                String mode = request.param("interfaceValue");
                if (store.find("jsd3RechargeModes", "interfaceValue", mode) == null) {
                    return ApiServer.fail("请选择充值方式");
                }
                List<Map<String, Object>> cards = ChildMoneyApi.records(user, "childBankCards", "3");
                if (cards.isEmpty()) {
                    return ApiServer.fail("请先添加银行卡");
                }
                String tradeNo = "R3" + store.nextId();
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("tradeNo", tradeNo);
                order.put("amount", ChildMoneyApi.money(amount));
                order.put("interfaceValue", mode);
                order.put("tradeStatus", IN_PROCESS);
                order.put("addTime", ChildMoneyApi.now());
                user.list("jsd3Recharges").add(0, order);
                Map<String, Object> data = new LinkedHashMap<>();
                if ("ucfpay".equals(mode)) {
                    data.put("userId", user.get("userId"));
                    data.put("outOrderId", tradeNo);
                    data.put("merchantId", "M3000001");
                    data.put("merchantBankCardNo", ChildMoneyApi.hide(String.valueOf(cards.get(0).get("bankNo"))));
                    data.put("sign", Secrets.md5(tradeNo + amount.toPlainString()));
                } else {
                    data.put("tranCode", "2001");
                    data.put("version", "2.1");
                    data.put("charset", "1");
                    data.put("signType", "1");
                    data.put("merId", "M3000001");
                    data.put("virCardNoIn", "V3000001");
                    data.put("merOrderNum", tradeNo);
                    data.put("tranAmt", ChildMoneyApi.money(amount));
                    data.put("merFeeAmt", "0.00");
                    data.put("currencyType", "156");
                    data.put("returnUrl", "http://apkinvest.lending.example/old3/recharge/return.html");
                    data.put("notifyUrl", "http://apkinvest.lending.example/old3/recharge/notify.html");
                    data.put("tranDateTime", order.get("addTime"));
                    data.put("tranIP", "127.0.0.1");
                    data.put("goodsName", "账户充值");
                    data.put("goodsDetail", "3.0账户充值");
                    data.put("merUserId", user.get("userId"));
                    data.put("phone", user.get("mobilePhone"));
                    data.put("idNumber", user.get("cardNo"));
                    data.put("merRemark", "");
                    data.put("buyerName", user.get("realName"));
                    data.put("cardNo", cards.get(0).get("bankNo"));
                    data.put("signValue", Secrets.md5(tradeNo + amount.toPlainString()));
                }
                return ApiServer.ok(data);
            }
        });
        // JSD_3_GET_RECHARGE_RESULT: tradeNo -> {tradeStatus}
        server.on("/old3/member/recharge/getRechargeResult.html", rechargeResult(store, "jsd3Recharges", "3"));
        // ---- 4.0 credit rights ----
        // CREDIT_INDEX_DETAILS_4: {assignment, creditDetail} of credit id
        server.on("/old/main/finance/creditIndexDetails.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> credit = store.find("childCredits", "id", request.param("id"));
                Map<String, Object> detail = store.find("jsd4CreditDetails", "id", request.param("id"));
                if (credit == null || detail == null) {
                    return ApiServer.fail("该债权不存在");
                }
                Map<String, Object> assignment = new LinkedHashMap<>(credit);
                assignment.putAll(detail);
                assignment.remove("nextRepaymentTime");
                assignment.put("id", Integer.parseInt(String.valueOf(credit.get("id"))));
                assignment.put("caScales", String.valueOf(ChildMoneyApi.num(detail, "creditCopies").intValue() - soldCopies(store, String.valueOf(credit.get("id")))));
                Map<String, Object> next = new LinkedHashMap<>();
                next.put("nextRepaymentTime", detail.get("nextRepaymentTime"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("assignment", assignment);
                data.put("creditDetail", next);
                return ApiServer.ok(data);
            }
        });
        // CREDIT_JSON_CREDIT_LOG_4: the purchases of credit id, paged
        server.on("/old/credit/index/creditJsonCreditLog.html", ApiServer.recordsOf(store, "jsd4CreditLogs", "creditId"));
        // CREDIT_BUY_JSON_4: the buy screen's figures for cops copies of credit id
        server.on("/old/credit/index/creditBuyJson.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> detail = store.find("jsd4CreditDetails", "id", request.param("id"));
                if (detail == null) {
                    return ApiServer.fail("该债权不存在");
                }
                int cops = Math.max(1, request.intParam("cops", 1));
                BigDecimal price = ChildMoneyApi.num(detail, "price");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", Integer.parseInt(String.valueOf(detail.get("id"))));
                data.put("usableAccount", user.money(OLD4_BALANCE));
                data.put("price", price);
                data.put("cops", cops);
                data.put("sellCopies", soldCopies(store, String.valueOf(detail.get("id"))));
                data.put("creditCopies", ChildMoneyApi.num(detail, "creditCopies").intValue());
                data.put("maxCanBuyCops", maxCopies(store, user, detail));
                data.put("haveInsterest", cut(ChildMoneyApi.num(detail, "collectionTotal").subtract(price).multiply(BigDecimal.valueOf(cops))));
                return ApiServer.ok(data);
            }
        });
        // CREDIT_BUY_4: buy cops copies of credit id (paypwd MD5 upper case) from the 4.0 balance
        server.on("/old/credit/index/creditBuy.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> credit = store.find("childCredits", "id", request.param("id"));
                Map<String, Object> detail = store.find("jsd4CreditDetails", "id", request.param("id"));
                if (credit == null || detail == null) {
                    return ApiServer.fail("该债权不存在");
                }
                String id = String.valueOf(detail.get("id"));
                int left = ChildMoneyApi.num(detail, "creditCopies").intValue() - soldCopies(store, id);
                int cops = request.intParam("cops", 0);
                if (left <= 0) {
                    return ApiServer.fail("很遗憾，该产品已售罄！");
                }
                if (!ChildUserApi.payPwdMatches(user, request.param("paypwd"))) {
                    return ApiServer.fail("交易密码错误");
                }
                if (cops < 1) {
                    return ApiServer.fail("请输入购买份数");
                }
                if (cops > left) {
                    return ApiServer.fail("购买份数不能大于剩余份数" + left + "份");
                }
                BigDecimal pay = cut(ChildMoneyApi.num(detail, "price").multiply(BigDecimal.valueOf(cops)));
                if (pay.compareTo(user.money(OLD4_BALANCE)) > 0) {
                    return ApiServer.fail("您的可用余额不足");
                }
                BigDecimal value = cut(ChildMoneyApi.num(detail, "collectionTotal").multiply(BigDecimal.valueOf(cops)));
                ChildMoneyApi.addToUser(user, OLD4_BALANCE, pay.negate());
                ChildMoneyApi.fundRecord(store, user, "4", "credit", "购买债权", 2, pay);
                String mobile = user.get("mobilePhone");
                Map<String, Object> log = new LinkedHashMap<>();
                log.put("creditId", id);
                log.put("buyUserName", ChildUserApi.masked(mobile));
                log.put("buyCopies", String.valueOf(cops));
                log.put("collectionTotal", ChildMoneyApi.money(value));
                log.put("addTime", ChildMoneyApi.now());
                store.records("jsd4CreditLogs").add(0, log);
                long now = System.currentTimeMillis();
                Map<String, Object> bought = new LinkedHashMap<>();
                bought.put("id", store.nextId());
                bought.put("caApr", credit.get("borrowApr"));
                bought.put("buyCopies", cops);
                bought.put("buyAccount", pay);
                bought.put("addTime", now);
                Map<String, Object> buyLog = new LinkedHashMap<>();
                buyLog.put("caApr", credit.get("borrowApr"));
                buyLog.put("creditStartPeriod", ChildMoneyApi.num(detail, "creditStartPeriod").intValue());
                buyLog.put("creditEndPeriod", ChildMoneyApi.num(detail, "creditEndPeriod").intValue());
                buyLog.put("buyAccount", pay);
                buyLog.put("buyValue", value);
                buyLog.put("addTime", now);
                buyLog.put("isSell", 0);
                buyLog.put("buyPrice", detail.get("price"));
                buyLog.put("buyCopies", cops);
                bought.put("log", buyLog);
                Map<String, Object> ca = new LinkedHashMap<>();
                ca.put("clId", id);
                ca.put("haveInsterest", value.subtract(pay));
                ca.put("cipalInterest", value);
                ca.put("creditAccount", pay);
                ca.put("caType", 2);
                ca.put("creditDis", credit.get("creditDis"));
                ca.put("caTypeStr", "债权");
                bought.put("ca", ca);
                Map<String, Object> borrow = new LinkedHashMap<>();
                borrow.put("name", credit.get("borrowName"));
                borrow.put("period", detail.get("timeLimit"));
                borrow.put("borrowTimeType", detail.get("borrowTimeType"));
                borrow.put("timeLimit", String.valueOf(detail.get("timeLimit")));
                bought.put("borrow", borrow);
                Map<String, Object> tender = new LinkedHashMap<>();
                tender.put("addTime", now);
                bought.put("tender", tender);
                Map<String, Object> next = new LinkedHashMap<>();
                next.put("nextRepaymentTime", ChildMoneyApi.millis(detail.get("nextRepaymentTime")));
                bought.put("creditDetail", next);
                user.list("childCreditsIn").add(0, bought);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("cops", cops);
                data.put("money", pay);
                return ApiServer.envelope("1", "购买成功", data);
            }
        });
        // MAY_OUT_CREDIT_4: {detail, borrow} of one of the user's transferable credits (id)
        server.on("/old/member/creditdetail/creditedDetail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> found = ApiServer.where(user.list("jsd4SwingoutDetails"), "id", request.param("id"));
                if (transferable(user, request.param("id")) == null || found.isEmpty()) {
                    return ApiServer.fail("该债权不可转让");
                }
                return ApiServer.ok(ChildTenderApi.parts(found.get(0), "detail", "borrow"));
            }
        });
        // SELL_4: put a transferable credit (id) up for sale at a coefficient (fee) of the allowed ones
        server.on("/old/member/credit/sell.html", new UserApi() {
            @Override
            @SuppressWarnings("unchecked")
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal dis = number(request.param("fee"));
                boolean allowed = false;
                for (String discount : CreditVipApi.DISCOUNTS) {
                    allowed |= dis != null && dis.compareTo(new BigDecimal(discount)) == 0;
                }
                if (!allowed) {
                    return ApiServer.fail("请选择转让系数");
                }
                Object[] from = transferable(user, request.param("id"));
                List<Map<String, Object>> found = ApiServer.where(user.list("jsd4SwingoutDetails"), "id", request.param("id"));
                if (from == null || found.isEmpty()) {
                    return ApiServer.fail("该债权不可转让");
                }
                Map<String, Object> original = (Map<String, Object>) from[1];
                Map<String, Object> detail = (Map<String, Object>) found.get(0).get("detail");
                Map<String, Object> borrow = (Map<String, Object>) found.get(0).get("borrow");
                int period = ChildMoneyApi.num(original, "period").intValue();
                int start = period - ChildMoneyApi.num(original, "residuePeriod").intValue() + 1;
                BigDecimal all = ChildMoneyApi.num(detail, "transAllValue");
                BigDecimal price = cut(all.multiply(dis));
                int copies = ChildMoneyApi.num(detail, "creditCopies").intValue();
                boolean tender = "1".equals(String.valueOf(detail.get("type")));
                long now = System.currentTimeMillis();
                Map<String, Object> sale = new LinkedHashMap<>();
                sale.put("id", store.nextId());
                sale.put("creditStartPeriod", start);
                sale.put("creditEndPeriod", period);
                sale.put("borrowApr", original.get("apr"));
                sale.put("creditPrice", price);
                sale.put("creditCopies", copies);
                sale.put("creditDis", dis);
                Map<String, Object> ca = new LinkedHashMap<>();
                ca.put("id", String.valueOf(sale.get("id")));
                ca.put("tenderId", tender ? detail.get("tenderId") : "");
                ca.put("clId", tender ? "" : detail.get("buyCreditId"));
                ca.put("creditPrice", price);
                ca.put("creditCopies", copies);
                ca.put("creditValue", original.get("cipalInterest"));
                ca.put("creditStartPeriod", start);
                ca.put("creditEndPeriod", period);
                ca.put("haveInsterest", ChildMoneyApi.num(original, "cipalInterest").subtract(all));
                ca.put("creditAccount", all);
                ca.put("caType", tender ? 1 : 2);
                ca.put("sellFee", detail.get("fee"));
                ca.put("buyEndTime", now + 7L * 24 * 3600 * 1000);
                ca.put("creditDis", dis);
                ca.put("borrowApr", original.get("apr"));
                ca.put("status", "00");
                sale.put("ca", ca);
                sale.put("borrow", borrow);
                Map<String, Object> invested = new LinkedHashMap<>();
                invested.put("addTime", found.get(0).get("investTime"));
                sale.put("tender", invested);
                Map<String, Object> next = new LinkedHashMap<>();
                next.put("nextRepaymentTime", found.get(0).get("nextRepaymentTime"));
                sale.put("creditDetail", next);
                sale.put("fromList", from[0]);
                sale.put("from", original);
                user.list((String) from[0]).remove(original);
                user.list("childSwingouts").add(0, sale);
                return ApiServer.envelope("1", "转让申请已提交", null);
            }
        });
        // RE_CALL_4: recall a transfer under way (id); the credit is transferable again
        server.on("/old/member/credit/reCall.html", new UserApi() {
            @Override
            @SuppressWarnings("unchecked")
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> found = ApiServer.where(user.list("childSwingouts"), "id", request.param("id"));
                if (found.isEmpty()) {
                    return ApiServer.fail("该债权转让不存在");
                }
                Map<String, Object> sale = found.get(0);
                user.list("childSwingouts").remove(sale);
                if (sale.get("from") instanceof Map) {
                    user.list(String.valueOf(sale.get("fromList"))).add(0, (Map<String, Object>) sale.get("from"));
                }
                return ApiServer.envelope("1", "撤销成功", null);
            }
        });

        // ---- 4.0 recharge through the bank's web page ----
        // DO_RECHARGE_4: rechargeAmount -> a new order and the bank page's address and parameters
        server.on("/old/member/recharge/doRecharge.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                BigDecimal amount = ChildMoneyApi.amount(request.param("rechargeAmount"));
                if (amount == null) {
                    return ApiServer.fail("充值金额必须大于0");
                }
                String tradeNo = "R4" + store.nextId();
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("tradeNo", tradeNo);
                order.put("amount", ChildMoneyApi.money(amount));
                order.put("tradeStatus", IN_PROCESS);
                order.put("addTime", ChildMoneyApi.now());
                user.list("jsd4Recharges").add(0, order);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("out_trade_no", tradeNo);
                data.put("urlPara", "orderNo=" + tradeNo + "&amount=" + ChildMoneyApi.money(amount) + "&userId=" + user.get("userId")
                        + "&sign=" + Secrets.md5(tradeNo + ChildMoneyApi.money(amount)));
                data.put("urlStr", RECHARGE_RETURN_PAGE);
                data.put("urlStr_android", BANK_RECHARGE_PAGE);
                data.put("return_url", RECHARGE_RETURN_PAGE);
                return ApiServer.ok(data);
            }
        });
        // GET_RECHARGE_RESULT_4: tradeNo -> {tradeStatus}
        server.on("/old/member/recharge/getRechargeResult.html", rechargeResult(store, "jsd4Recharges", "4"));
        // ---- the payment page ----
        // URL_GET_TOKEN: a one-time payment token
        server.on("/api/main/token.do", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String token = Secrets.md5(user.get("userId") + "-" + store.nextId() + "-" + System.nanoTime());
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("token", token);
                user.list("payTokens").add(record);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("token", token);
                return ApiServer.ok(data);
            }
        });
        // URL_USER_INFO_RECHARGE: payTypeId, payType, payMoney, token -> an unpaid order for the pay page
        server.on("/api/member/wallet/recharge.do", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> tokens = ApiServer.where(user.list("payTokens"), "token", request.param("token"));
                if (tokens.isEmpty()) {
                    return ApiServer.fail("支付信息已失效，请重新发起充值");
                }
                user.list("payTokens").remove(tokens.get(0));
                if (request.param("payType").trim().isEmpty()) {
                    return ApiServer.fail("充值类型不可为空");
                }
                BigDecimal money = ChildMoneyApi.amount(request.param("payMoney"));
                if (money == null) {
                    return ApiServer.fail("充值金额必须大于0");
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("tradeNumber", "W" + store.nextId());
                order.put("payTypeId", request.param("payTypeId"));
                order.put("payType", request.param("payType"));
                order.put("money", ChildMoneyApi.money(money));
                order.put("status", "0");
                order.put("addTime", ChildMoneyApi.now());
                user.list("walletRecharges").add(0, order);
                return ApiServer.ok(order);
            }
        });
    }
}
