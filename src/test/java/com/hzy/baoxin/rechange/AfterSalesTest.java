package com.hzy.baoxin.rechange;

import android.content.Intent;

import com.hzy.baoxin.AppTestSupport;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.baoxin.AccountScreens.click;
import static com.hzy.baoxin.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void termsMustBeAgreedBeforeTheApplicationOpens() throws Exception {
        Intent intent = new Intent().putExtra(Contest.ORDER_ID, "3").putExtra(Contest.PRICE, 99.0);
        RchangeAgreeActivity agree = Robolectric.buildActivity(RchangeAgreeActivity.class, intent).setup().get();
        assertEquals("退换方式", text(agree, R.id.tv_toolbar_common_title));
        assertTrue(text(agree, R.id.rechange_agree_frist).contains("48小时内"));
        click(agree, R.id.btn_rechange_next);
        assertNull(shadowOf(agree).getNextStartedActivity());
        click(agree, R.id.iv_rechange_agree);
        click(agree, R.id.btn_rechange_next);
        Intent apply = shadowOf(agree).getNextStartedActivityForResult().intent;
        assertEquals(RechangeApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("3", apply.getStringExtra(Contest.ORDER_ID));
        assertEquals(99.0, apply.getDoubleExtra(Contest.PRICE, 0), 0);
    }

    @Test
    public void remarkAndItemDetailScreensOpenWithoutExtras() throws Exception {
        RechangeRemarkActivity remark = Robolectric.buildActivity(RechangeRemarkActivity.class).setup().get();
        assertEquals("留言", text(remark, R.id.tv_toolbar_common_title));
        click(remark, R.id.iv_toolbar_common_back);
        assertTrue(remark.isFinishing());

        RechangeListItemDetailActivity detail =
                Robolectric.buildActivity(RechangeListItemDetailActivity.class).setup().get();
        assertEquals("退货详情", text(detail, R.id.tv_toolbar_common_title));
        click(detail, R.id.btn_rechange_detail_cancel);
        click(detail, R.id.btn_rechange_detail_remark);
        click(detail, R.id.btn_rechange_detail_twice_rechange);
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
