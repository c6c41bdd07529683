/*
 * Drives the private-fund screens end to end under Robolectric: each test launches the app, signs
 * in, reaches a screen by tapping a tab or row or by a router address, and then checks view text,
 * started intents, toasts and the server's user record. Two helpers find a row by its visible text
 * and click the nearest clickable ancestor. Another helper stands in for the questionnaire web
 * page by posting a score straight to the evaluation endpoint and blocking until the listener
 * fires. qualifiedInvestor writes to user() and posts as the current session, and the tests call
 * it only after signIn.
 */
package com.rd.zdbao.privateequity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_WebView_Presenter_Javascript_Implement;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_BaseAgentWebX5_View;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jinshangdai.AppTestBase;
import com.rd.zdbao.privateequity.MVP.View.Implement.Activity.PrivateEquity_Act_DetialActivity_View;
import com.rd.zdbao.privateequity.MVP.View.Implement.Activity.PrivateEquity_Act_MainActivity_View;
import com.rd.zdbao.privateequity.MVP.View.Implement.Activity.PrivateEquity_Act_RiskAssessMentResult_View;
import com.rd.zdbao.privateequity.MVP.View.Implement.Activity.PrivateEquity_Act_RiskAssessMent_View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;


/** The private-fund module: its home list (investment tab and main screen), fund details and booking, risk assessment and its result. */
public class PrivateFundTest extends AppTestBase {

    /**
     * Casts the view found by id to TextView, so an id missing from the layout, or a view that is
     * not a TextView, fails the test right here.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child index order for the first TextView whose whole text equals the
     * given text exactly; it returns null when no view in the tree matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity activity, String text) {
        // Walks up from the matched label to the nearest ancestor that has a click listener,
        // because a list row usually carries the listener rather than its label. If the text is
        // not found, view stays null and the click throws, which fails the test.
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** What the questionnaire page does: sends the answers' score (URL_SET_EVALUATE) and tells the app. */
    private Common_RequestBean answerQuestionnaire(Activity from, int score) {
        // A one-element array lets the anonymous listener store the bean that this method reads
        // afterwards, since a captured local variable cannot be reassigned.
        final Common_RequestBean[] answer = new Common_RequestBean[1];
        Map<String, Object> params = new HashMap<>();
        params.put("score", score);
        // Sends the score as the only request parameter, from the given activity, to the same
        // endpoint the web page would use.
        new Common_Base_HttpRequest_Implement().requestData(from, Common_HttpPath.URL_SET_EVALUATE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                answer[0] = request_bean;
            }
        }, false, Common_HttpRequestMethod.POST);
        // onResult stores the bean whether or not isSucc is true, so refused answers come back
        // too; the tests read getMsg from those (score 101, and the fourth try in a year).
        waitUntil("the assessment", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        return answer[0];
    }

    /** A user who confirmed being a qualified investor and passed the risk assessment (as 平衡型). */
    private void qualifiedInvestor(Activity from) {
        // Marks the confirmation on the stored user so the home list skips its panel. Score 50
        // must be accepted with code "1", otherwise the later screens would show no assessment.
        user().info.put("privateInvestor", "true");
        assertEquals("1", answerQuestionnaire(from, 50).getCode());
    }

    @Test
    public void homeListAsksForTheInvestorConfirmationAndTheRiskAssessmentFirst() {
        final Activity main = launch();
        signIn(main);
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabInvestment)).performClick();
        main.findViewById(com.rd.zdbao.moneymanagement.R.id.rbPrivateEquity).performClick();
        idle();
        final View confirm = main.findViewById(R.id.lyConfirm);
        waitUntil("the investor confirmation", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return confirm.getVisibility() == View.VISIBLE;
            }
        });
        // the statement must be ticked
        main.findViewById(R.id.lyCheckBoxConfirm).performClick();
        main.findViewById(R.id.tvBtnConfirm).performClick();
        assertEquals("请阅读并勾选合格投资者认定书", latestToast());
        // The first tap left the box unticked, as the refusal toast shows, so this second tap
        // ticks it before confirming.
        main.findViewById(R.id.lyCheckBoxConfirm).performClick();
        main.findViewById(R.id.tvBtnConfirm).performClick();
        waitUntil("the risk assessment", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking does not consume the started intent, so follow(main) can still pick it
                // up below.
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        assertEquals("true", user().get("privateInvestor"));
        final Activity assessment = follow(main);
        assertTrue(assessment instanceof PrivateEquity_Act_RiskAssessMent_View);

        // the questionnaire is the server's web page
        waitUntil("the questionnaire's address", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button is tapped on every poll, so the wait ends on the first tap that
                // starts an activity; taps that start nothing are harmless.
                assessment.findViewById(R.id.tvBtnConfirm).performClick();
                return shadowOf(assessment).peekNextStartedActivity() != null;
            }
        });
        // Unlike peek, getNextStartedActivity removes the intent, leaving nothing pending on the
        // assessment screen.
        Intent page = shadowOf(assessment).getNextStartedActivity();
        assertEquals(Common_Act_BaseAgentWebX5_View.class.getName(), page.getComponent().getClassName());
        assertEquals("http://fundapp.lending.example/special/riskAssessment/index.html?app=app", page.getStringExtra("url"));
        // Score 35, posted as the page would post it, must come back with this level text in the
        // data JSON.
        assertEquals("稳健型", ((Map<?, ?>) com.alibaba.fastjson.JSON.parse(answerQuestionnaire(assessment, 35).getData().toString())).get("evaluateTypeText"));
        // Calls the JavaScript bridge as the page does when it finishes, reporting success with
        // type 2; the assessment screen has to finish in response.
        new Common_WebView_Presenter_Javascript_Implement(assessment, null).setRiskEvaluationResult(true, 2);
        idle();
        assertTrue(assessment.isFinishing());
        // back on the home list, the funds show
        waitForText(main, "稳盈一号私募基金");
        waitForText(main, "成长二号股权基金");
        // Once the funds load, the confirmation panel that was shown earlier must be hidden again.
        assertEquals(View.GONE, confirm.getVisibility());
    }

    @Test
    public void mainScreenListsTheFundsAndTheDetailShowsElementsAndBooks() {
        Activity main = launch();
        signIn(main);
        qualifiedInvestor(main);
        // Opens the fund main screen by its router address instead of the tab, so the investor
        // flag and the assessment must already be in place.
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://privateEquity/mainActivity");
        Activity funds = follow(main);
        assertTrue(funds instanceof PrivateEquity_Act_MainActivity_View);
        waitForText(funds, "稳盈一号私募基金");
        assertTrue(texts(funds.getWindow().getDecorView()).contains("私募"));

        tapRow(funds, "稳盈一号私募基金");
        Activity detail = follow(funds);
        assertTrue(detail instanceof PrivateEquity_Act_DetialActivity_View);
        waitForText(detail, "示例资产管理有限公司");
        assertEquals("稳盈一号私募基金", text(detail, R.id.goods_title));
        // The detail fields come from the server's record for the fund tapped above; the title
        // must match the row that was tapped.
        assertEquals("100", text(detail, R.id.goodsPrice));
        assertEquals("5000万", text(detail, R.id.fundscale));
        assertEquals("资产优质:AAA级企业债权", text(detail, R.id.assetQuality));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("专题介绍"));

        detail.findViewById(R.id.appointment_online).performClick();
        // The latest dialog has to be showing and has to contain the name field, so other dialogs
        // the screen may show first do not end the wait.
        waitUntil("the booking form", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.name) != null;
            }
        });
        Dialog form = ShadowDialog.getLatestDialog();
        // The form is prefilled with masked values, while the booking the server stores holds the
        // full name and mobile.
        assertEquals("张*", ((EditText) form.findViewById(R.id.name)).getText().toString());
        assertEquals("138****8000", ((EditText) form.findViewById(R.id.phone)).getText().toString());
        form.findViewById(R.id.confirm).performClick();
        waitUntil("the booking", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !user().list("fundBookings").isEmpty();
            }
        });
        Map<String, Object> booking = user().list("fundBookings").get(0);
        assertEquals("6001", booking.get("goodsId"));
        assertEquals("张三", booking.get("person"));
        assertEquals("13800138000", booking.get("mobile"));

        // a second booking is refused by the server
        detail.findViewById(R.id.appointment_online).performClick();
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "您已预约过该产品".equals(latestToast());
            }
        });
        // The refused second booking must not add a record.
        assertEquals(1, user().list("fundBookings").size());
    }

    @Test
    public void soldOutFundCannotBeBookedAndBookingNeedsTheRiskAssessment() {
        Activity main = launch();
        signIn(main);
        // The bundle is reused: putString below overwrites goodsId, so the second route opens the
        // other fund.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", "6002");
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://privateEquity/detialActivity", bundle);
        Activity soldOut = follow(main);
        waitForText(soldOut, "成长二号股权基金");
        // For the sold-out fund the sold-out marker replaces the booking button.
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.sell_out).getVisibility());
        assertEquals(View.GONE, soldOut.findViewById(R.id.appointment_online).getVisibility());

        bundle.putString("goodsId", "6001");
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://privateEquity/detialActivity", bundle);
        Activity detail = follow(main);
        waitForText(detail, "稳盈一号私募基金");
        detail.findViewById(R.id.appointment_online).performClick();
        // This test never calls qualifiedInvestor, so the booking is refused with the assessment
        // toast and no booking is stored.
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请先完成风险评测".equals(latestToast());
            }
        });
        assertTrue(user().list("fundBookings").isEmpty());
    }

    @Test
    public void riskAssessmentResultShowsTheLevelAndTheTriesLeft() {
        Activity main = launch();
        signIn(main);
        qualifiedInvestor(main);
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://moneyManagement/riskAssessmentResultActivity");
        Activity result = follow(main);
        assertTrue(result instanceof PrivateEquity_Act_RiskAssessMentResult_View);
        waitForText(result, "您能承受中等风险，适合投资风险与收益均衡的产品。");
        // After the one assessment made in qualifiedInvestor, two tries are left, which fits the
        // three accepted answers in the last test before the yearly limit.
        assertEquals("2", text(result, R.id.tvRiskAssessResultCount));
        result.findViewById(R.id.tvBtnRiskAssessResultRetry).performClick();
        // With tries left, the retry button opens the questionnaire web view again.
        assertEquals(Common_Act_BaseAgentWebX5_View.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void questionnaireScoreGivesTheRiskLevelWithinTheTriesOfAYear() {
        Activity main = launch();
        signIn(main);
        // Score 101 is refused with the incomplete-answers message; the three answers that follow
        // are still accepted, so this refusal uses up no try.
        assertEquals("请完成全部题目", answerQuestionnaire(main, 101).getMsg());
        String[] levels = new String[3];
        // The scores are chosen at the boundaries: 20 gives type 1 and 21 gives type 2, so the
        // first two levels split between them, and 61 gives type 4.
        int[] scores = {20, 21, 61};
        for (int i = 0; i < scores.length; i++) {
            Map<?, ?> data = (Map<?, ?>) com.alibaba.fastjson.JSON.parse(answerQuestionnaire(main, scores[i]).getData().toString());
            // Each result is joined as "type text", for example "2 稳健型" for score 21.
            levels[i] = data.get("evaluateType") + " " + data.get("evaluateTypeText");
        }
        assertEquals("1 保守型", levels[0]);
        assertEquals("2 稳健型", levels[1]);
        assertEquals("4 激进型", levels[2]);
        // A fourth answer in the same year is refused, and the app shows the same message as a
        // toast.
        Common_RequestBean fourth = answerQuestionnaire(main, 50);
        assertEquals("本年度评测次数已用完", fourth.getMsg());
        assertEquals("本年度评测次数已用完", latestToast());
        // The stored evaluation keeps type 4 from score 61; the refused 50 changed nothing.
        assertEquals("4", user().list("riskEvaluation").get(0).get("evaluateType"));

        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://moneyManagement/riskAssessmentResultActivity");
        Activity result = follow(main);
        waitForText(result, "您能承受较高的风险，适合投资高风险、高收益的产品。");
        // With no tries left, the count row is hidden, the button text reports it, and a tap
        // starts no activity.
        assertEquals(View.GONE, result.findViewById(R.id.tvRiskAssessResultCountLayout).getVisibility());
        assertTrue(text(result, R.id.tvBtnRiskAssessResultRetry).startsWith("测评次数已用完"));
        result.findViewById(R.id.tvBtnRiskAssessResultRetry).performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
