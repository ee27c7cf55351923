/*
 * Walks the purchase screens under Robolectric against ApiStubServer, whose billing answers unpaid
 * unless setBillingPaidForTests(true) is called; AppTestBase resets this before each test. Most
 * tests open MainActivity through myTab, switch to its fifth tab and follow a MyFragment button to
 * the screen under test, reading state from activity or fragment fields. List checks lay a
 * RecyclerView out at 5000 by 5000 pixels so its rows get view holders, then find rows by adapter
 * position. Order rows are located by status code through at rather than by a fixed index.
 */
package com.zenvira.babywindows.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenvira.babywindows.AppTestBase;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.ui.expert.SpecialColumnDetailActivity;
import com.zenvira.babywindows.ui.fragment.CourseManageFragment;
import com.zenvira.babywindows.ui.fragment.MyCollectFragment;
import com.zenvira.babywindows.ui.fragment.MyFragment;
import com.zenvira.babywindows.ui.fragment.OrderFragment;
import com.zenvira.babywindows.ui.login.RegisterLoginActivity;
import com.zenvira.babywindows.ui.my.ApplyRefundActivity;
import com.zenvira.babywindows.ui.my.VipCenterActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.babywindows.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import apistub.ApiStubServer;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP centre, pay (billing answers unpaid), my orders, my courses, my collection. */
public class BuyingJobsTest extends AppTestBase {

    /** A guest gets the packages, member info follows login; a package tap; buy opens pay. */
    @Test
    public void vipCentreShowsMemberAndPackagesAndBuyOpensPay() {
        MainActivity main = myTab();
        click(my(main).getContentView().findViewById(R.id.btn_vip_center));
        VipCenterActivity vip = (VipCenterActivity) next(main);
        // Before login, the centre shows a guest name and still lists the three packages.
        assertEquals("未登录", vip.tv_nickname.getText().toString());
        assertEquals(3, vip.mDataList_vip.size());

        login();
        // Logging in while the centre is open makes it reload; the wait ends when the demo user's
        // nickname appears.
        waitUntil(() -> "演示宝妈".equals(vip.tv_nickname.getText().toString()));
        assertEquals("开通会员免费看海量科普文章，享至尊特权", vip.tv_vip_tip.getText().toString());
        assertEquals(3, vip.mDataList_vip.size());
        assertEquals("¥18.00", vip.tv_price_bottom.getText().toString());
        // mDataList_child follows the selected package: two entries for the first package, three
        // once pkg2 is chosen.
        assertEquals(2, vip.mDataList_child.size());

        clickRow(vip.mRecyclerView, 2); // pkg3 cannot be bought
        assertFalse(vip.btn_buy.isClickable());
        clickRow(vip.mRecyclerView, 1); // pkg2
        assertEquals("¥168.00", vip.tv_price_bottom.getText().toString());
        assertEquals(3, vip.mDataList_child.size());
        assertTrue(vip.btn_buy.isClickable());

        click(vip.btn_buy);
        SafePayActivity pay = (SafePayActivity) next(vip);
        assertEquals("年度会员", pay.tv_goods_name.getText().toString());
        assertEquals("¥168.00", pay.tv_need_pay_money.getText().toString());

        // An expert's column page orders (type 5, an expert) the id it was opened with.
        android.content.Intent column = new android.content.Intent(app(), SpecialColumnDetailActivity.class);
        // The column id travels as the columnistId extra and comes back as the order's data id on
        // the pay screen.
        column.putExtra("columnistId", "e1");
        SpecialColumnDetailActivity columnDetail = start(SpecialColumnDetailActivity.class, column);
        click(columnDetail.btn_shopping);
        SafePayActivity columnPay = (SafePayActivity) next(columnDetail);
        assertEquals("e1", columnPay.mOrderEntity.getDataId());
        // The goods name fills in later, from a request the pay screen makes.
        waitUntil(() -> columnPay.tv_goods_name.getText().length() > 0);
    }

    /** Logged out, buy asks for login first; then the order is shown and confirm answers unpaid. */
    @Test
    public void payAsksLoginFirstThenConfirmReportsUnpaid() {
        CourseDetailActivity course = start(CourseDetailActivity.class, courseIntent("c2"));
        // While logged out, the buy button starts RegisterLoginActivity instead of the pay screen.
        click(course.btn_shopping);
        assertEquals(RegisterLoginActivity.class.getName(), nextStartedClass(course));

        // login() runs on its own screen, and the course screen picks up the login state when buy
        // is tapped again.
        login();
        click(course.btn_shopping);
        SafePayActivity pay = (SafePayActivity) next(course);
        assertEquals("孕期营养与体重管理", pay.tv_goods_name.getText().toString());
        assertEquals("¥49.00", pay.tv_vip_price.getText().toString());
        assertEquals("¥99.00", pay.tv_old_price.getText().toString());
        // The pay screen's order number is expected to start with BW.
        assertTrue(pay.orderNumber.startsWith("BW"));

        click(pay.btn_pay_alipay);
        // Choosing a pay method marks its button as selected.
        assertTrue(pay.btn_pay_alipay.isSelected());
        click(pay.findViewById(R.id.btn_confirm_pay));
        // Confirm checks the bill, and an unpaid answer keeps the pay screen open.
        assertEquals("未支付", lastToast());
        assertFalse(pay.isFinishing());
    }

    /** Orders by status; cancel, delete, refund through its reason list (none chosen: refused). */
    @Test
    public void myOrdersCancelDeleteAndRefundWithReason() {
        login();
        MainActivity main = myTab();
        click(my(main).getContentView().findViewById(R.id.btn_my_order));
        Activity host = next(main);
        OrderFragment orders = (OrderFragment) fragment(host);
        // The demo user has seven orders, one for each status label checked below.
        waitUntil(() -> orders.mDataList.size() == 7);
        RecyclerView rv = orders.mRecyclerView;
        layout(rv);
        String listed = String.join("|", texts(rv));
        for (String label : new String[]{"待付款", "交易成功", "交易取消", "退款中", "退款审核中", "退款审核不通过", "已退款"}) {
            assertTrue(label, listed.contains(label));
        }
        // Status "1" is the unpaid order, which offers pay but no delete.
        int unpaid = at(orders, "1");
        assertEquals(View.VISIBLE, row(rv, unpaid, R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, row(rv, unpaid, R.id.btn_delete_order).getVisibility());

        // Cancel the unpaid order, then delete it.
        confirm(row(rv, unpaid, R.id.btn_cancel_order));
        assertEquals("订单已取消", lastToast());
        // Status "3" after the cancel is what makes the delete button appear, so the rows are laid
        // out again before deleting.
        waitUntil(() -> "3".equals(orders.mDataList.get(unpaid).getOrderStatus()));
        layout(rv);
        confirm(row(rv, unpaid, R.id.btn_delete_order));
        assertEquals("订单已删除", lastToast());
        // Delete removes the row and leaves six orders, so positions from at are looked up again
        // afterwards.
        waitUntil(() -> orders.mDataList.size() == 6);

        // Refund the paid order.
        layout(rv);
        // Status "2" is the paid order, the one that offers a refund.
        int paid = at(orders, "2");
        ApplyRefundActivity refund = openRefund(host, row(rv, paid, R.id.btn_apply_refund));
        click(refund.findViewById(R.id.btn_submit));
        // Submitting with no reason is refused locally, and the screen stays open.
        assertEquals("请选择退款原因", lastToast());
        assertFalse(refund.isFinishing());

        chooseReason(refund, 1);
        assertEquals("买错了", refund.tv_refund_reason.getText().toString());
        click(refund.findViewById(R.id.btn_submit));
        assertEquals("退款申请已提交，请等待审核", lastToast());
        assertTrue(refund.isFinishing());
        // The order list changes to status "5" once the refund is filed.
        waitUntil(() -> "5".equals(orders.mDataList.get(paid).getOrderStatus()));
    }

    /** Pay again: the list order opens pay; unpaid keeps it open; a paid answer (tests only) closes it. */
    @Test
    public void payAgainFromOrdersAndPaidAnswerClosesPay() {
        login();
        MainActivity main = myTab();
        click(my(main).getContentView().findViewById(R.id.btn_my_order));
        Activity host = next(main);
        OrderFragment orders = (OrderFragment) fragment(host);
        waitUntil(() -> orders.mDataList.size() == 7);
        layout(orders.mRecyclerView);
        int unpaid = at(orders, "1");
        click(row(orders.mRecyclerView, unpaid, R.id.btn_pay));
        SafePayActivity pay = (SafePayActivity) next(host);
        // Paying again reuses the listed order's number instead of creating a new order.
        assertEquals(orders.mDataList.get(unpaid).getOrderNumber(), pay.orderNumber);
        assertEquals("¥69.00", pay.tv_need_pay_money.getText().toString());
        // This order shows no old price, and INVISIBLE keeps that space in the layout.
        assertEquals(View.INVISIBLE, pay.llyt_old_price.getVisibility());

        click(pay.findViewById(R.id.btn_confirm_pay));
        assertEquals("未支付", lastToast());
        assertFalse(pay.isFinishing());

        // From here billing answers paid, so the same confirm now closes the pay screen.
        ApiStubServer.setBillingPaidForTests(true);
        click(pay.findViewById(R.id.btn_confirm_pay));
        assertEquals("支付成功", lastToast());
        assertTrue(pay.isFinishing());
        // The order list changes to status "2" once the pay screen closes.
        waitUntil(() -> "2".equals(orders.mDataList.get(unpaid).getOrderStatus()));

        // The order just paid can be refunded.
        layout(orders.mRecyclerView);
        ApplyRefundActivity refund = openRefund(host, row(orders.mRecyclerView, unpaid, R.id.btn_apply_refund));
        chooseReason(refund, 4); // 其它原因: the explanation is sent instead
        refund.et_refund_explain.setText("不小心买了两次");
        click(refund.findViewById(R.id.btn_submit));
        assertTrue(refund.isFinishing());
        waitUntil(() -> "5".equals(orders.mDataList.get(unpaid).getOrderStatus()));
    }

    /** After a paid package (tests only), the VIP centre reloads on the pay result and shows the membership. */
    @Test
    public void paidPackageMakesMemberInVipCentre() {
        login();
        MainActivity main = myTab();
        click(my(main).getContentView().findViewById(R.id.btn_vip_center));
        VipCenterActivity vip = (VipCenterActivity) next(main);
        click(vip.btn_buy);
        SafePayActivity pay = (SafePayActivity) next(vip);
        // Billing answers paid before the confirm, and the VIP centre then reloads when the pay
        // result arrives.
        ApiStubServer.setBillingPaidForTests(true);
        click(pay.findViewById(R.id.btn_confirm_pay));
        assertTrue(pay.isFinishing());
        // The tip switches to a validity date, and the tag shows the name of the package bought.
        waitUntil(() -> vip.tv_vip_tip.getText().toString().startsWith("有效期至："));
        assertEquals("月度会员", vip.tv_vip_tag.getText().toString());
    }

    /** My courses from getUserCourseList; a row opens its course. */
    @Test
    public void myCoursesListAndOpenCourse() {
        login();
        MainActivity main = myTab();
        click(my(main).getContentView().findViewById(R.id.btn_my_course));
        Activity host = next(main);
        CourseManageFragment courses = (CourseManageFragment) fragment(host);
        // Four courses come from getUserCourseList, with c1 first.
        waitUntil(() -> courses.mDataList.size() == 4);
        assertEquals("c1", courses.mDataList.get(0).getCourseId());
        layout(courses.mRecyclerView);
        assertTrue(texts(courses.mRecyclerView).contains("宝宝辅食添加全攻略"));

        clickRow(courses.mRecyclerView, 0);
        CourseDetailActivity course = (CourseDetailActivity) next(host);
        // A row opens CourseDetailActivity with its id as the courseId extra.
        assertEquals("c1", course.getIntent().getStringExtra("courseId"));
    }

    /** My collection: its own ten rows, edit mode, check, check all, delete confirm. */
    @Test
    public void myCollectionEditAndDelete() {
        MyCollectFragment.getInstance(0).setEditState(true); // before its view exists
        MainActivity main = myTab();
        click(my(main).getContentView().findViewById(R.id.btn_my_collect));
        Activity host = next(main);
        MyCollectFragment collect = (MyCollectFragment) fragment(host);
        // Ten rows are there straight away, with no wait for a request.
        assertEquals(10, collect.mDataList.size());
        RecyclerView rv = collect.mRecyclerView;
        layout(rv);
        assertTrue(texts(rv).contains("如何轻松改善脱发？"));
        clickRow(rv, 0);
        // Outside edit mode, a row opens its course; the first row's course id is "123".
        assertEquals("123", shadowOf(host).getNextStartedActivity().getStringExtra("courseId"));

        // The title bar's right text switches edit mode.
        click(host.findViewById(R.id.btn_right));
        assertEquals(View.VISIBLE, collect.rlyt_bottom_del.getVisibility());
        click(collect.btn_delete);
        // Delete with nothing checked only shows a toast.
        assertEquals("请选择您需要删除的收藏记录", lastToast());
        layout(rv);
        click(row(rv, 0, R.id.btn_check));
        // The delete label counts checked rows: one after the first row's check box.
        assertEquals("删除( 1 )", collect.btn_delete.getText().toString());
        clickRow(rv, 1); // rows do not open anything while editing
        // getNextStartedActivity already consumed the intent from the earlier row click, so null
        // here means the edit-mode click started nothing.
        assertEquals(null, nextStartedClass(host));
        click(collect.btn_check_all);
        // Check all brings the count to all ten rows.
        assertEquals("删除( 10 )", collect.btn_delete.getText().toString());
        confirm(collect.btn_delete);
        assertEquals("编辑成功", lastToast());
        assertEquals(10, collect.mDataList.size());
    }

    // ---- helpers ----

    /** Main screen on its "my" tab (agreement accepted, start permissions allowed). */
    private MainActivity myTab() {
        // Accepts the user agreement and grants the app's dangerous permissions before the start,
        // so the main screen does not ask for them.
        SPUtil.put(app(), "is_agree_user_agreement", true);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(com.zenvira.babywindows.util.PermissionUtil.APP_DANGEROUS_PERMISSION_LIST);
        MainActivity main = start(MainActivity.class, null);
        // Five modules mean the tab row is built. The fifth child of its first child is the tab
        // whose fragment is mFragmentMap entry 4.
        waitUntil(() -> main.moduleList.size() == 5);
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(4).performClick();
        settle();
        return main;
    }

    private ApplyRefundActivity openRefund(Activity host, View refundButton) {
        click(refundButton);
        ApplyRefundActivity refund = (ApplyRefundActivity) next(host);
        // Fills the contact phone that each refund form needs; the caller chooses the reason.
        refund.et_phone_num.setText(DEMO_PHONE);
        return refund;
    }

    /** Picks a reason from the refund popup (R.array.refund_reason, five reasons). */
    private void chooseReason(ApplyRefundActivity refund, int position) {
        click(refund.tv_refund_reason);
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView reasons = popup.getContentView().findViewById(R.id.mRecyclerView);
        // The position is an adapter index into these five reasons, and picking one closes the
        // popup.
        assertEquals(5, reasons.getAdapter().getItemCount());
        clickRow(reasons, position);
        assertFalse(popup.isShowing());
    }

    /** Position of the first listed order with that status. */
    private static int at(OrderFragment orders, String status) {
        for (int i = 0; i < orders.mDataList.size(); i++) {
            if (status.equals(orders.mDataList.get(i).getOrderStatus())) return i;
        }
        // A missing status fails the test instead of returning -1.
        throw new AssertionError("no order with status " + status);
    }

    private static MyFragment my(MainActivity main) {
        // Entry 4 of mFragmentMap is the fragment behind the fifth tab.
        return (MyFragment) main.mFragmentMap.get(4);
    }

    private static android.support.v4.app.Fragment fragment(Activity host) {
        // Host screens keep their fragment in R.id.fragment_container, which is looked up through
        // the support manager.
        return ((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    /**
     * buildActivity supplies the component, so only the courseId extra is set here.
     */
    private static android.content.Intent courseIntent(String id) {
        android.content.Intent i = new android.content.Intent();
        i.putExtra("courseId", id);
        return i;
    }

    private static void layout(RecyclerView rv) {
        // Laying out at 5000 by 5000 pixels gives the rows in these lists view holders, which
        // findViewHolderForAdapterPosition needs. Callers repeat it after the data changes.
        rv.measure(makeMeasureSpec(5000, EXACTLY), makeMeasureSpec(5000, EXACTLY));
        rv.layout(0, 0, 5000, 5000);
    }

    private static View row(RecyclerView rv, int position, int id) {
        // Throws a NullPointerException if the row has no view holder, so the list must be laid
        // out first.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void clickRow(RecyclerView rv, int position) {
        layout(rv);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Clicks a view that asks for confirmation and confirms. */
    private void confirm(View v) {
        click(v);
        // Confirms through the latest AlertDialog's positive button, so the first click must open
        // one.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
